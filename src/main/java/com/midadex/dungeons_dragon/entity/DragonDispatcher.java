/*
 * Wraps fifteen named animation commands for one Dragon, each with a single-call method that sends
 * its command for the stored entity. Every command targets the "base_controller" controller that
 * DragonAnimator registers. Each also names an animation that must exist in the file that animator
 * loads. Three commands loop (IDLE_GROUND, DOWN and HOVER), and the rest play once.
 */
package com.midadex.dungeons_dragon.entity;

import mod.azure.azurelib.rewrite.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.rewrite.animation.play_behavior.AzPlayBehaviors;

public class DragonDispatcher {
    /**
     * The commands are instance fields, so each dispatcher creates its own fifteen objects instead
     * of sharing one set across dragons.
     */
    public final AzCommand IDLE_GROUND = AzCommand.create("base_controller", "animation.dragon_idle", AzPlayBehaviors.LOOP);
    public final AzCommand FIRE = AzCommand.create("base_controller", "animation.dragon_fire", AzPlayBehaviors.PLAY_ONCE);
    public final AzCommand DOWN = AzCommand.create("base_controller", "animation.dragon_down", AzPlayBehaviors.LOOP);
    public final AzCommand HOVER = AzCommand.create("base_controller", "animation.dragon_hover", AzPlayBehaviors.LOOP);
    public final AzCommand LIFTOFF = AzCommand.create("base_controller", "animation.dragon_liftoff", AzPlayBehaviors.PLAY_ONCE);
    public final AzCommand LAND = AzCommand.create("base_controller", "animation.dragon_land", AzPlayBehaviors.PLAY_ONCE);
    public final AzCommand LIFTOFF_HIGH = AzCommand.create("base_controller", "animation.dragon_liftoff_high", AzPlayBehaviors.PLAY_ONCE);
    public final AzCommand FLY_MOVE = AzCommand.create("base_controller", "animation.dragon_fly_move", AzPlayBehaviors.PLAY_ONCE);
    public final AzCommand FLY_STOP = AzCommand.create("base_controller", "animation.dragon_fly_stop", AzPlayBehaviors.PLAY_ONCE);
    public final AzCommand KNOCKDOWN = AzCommand.create("base_controller", "animation.dragon_knockdown", AzPlayBehaviors.PLAY_ONCE);
    public AzCommand KNOCKDOWN_MIRROR = AzCommand.create("base_controller", "animation.dragon_knockdown_mirror", AzPlayBehaviors.PLAY_ONCE);
    public final AzCommand GET_UP = AzCommand.create("base_controller", "animation.dragon_get_up", AzPlayBehaviors.PLAY_ONCE);
    public final AzCommand GET_UP_MIRROR = AzCommand.create("base_controller", "animation.dragon_get_up_mirror", AzPlayBehaviors.PLAY_ONCE);
    public final AzCommand HOVER_FIRE = AzCommand.create("base_controller", "animation.dragon_hover_fire", AzPlayBehaviors.PLAY_ONCE);
    public final AzCommand GROUND_POUND = AzCommand.create("base_controller", "animation.dragon_ground_pound", AzPlayBehaviors.PLAY_ONCE);

    /**
     * Set once by the constructor, and every method sends to this entity, so a dispatcher serves
     * only the dragon it was built with.
     */
    public final Dragon dragon;

    public DragonDispatcher(Dragon animatable) {
        this.dragon = animatable;
    }
    /**
     * Each method sends exactly one command and returns. Choosing which animation fits the
     * dragon's current state is left to the caller.
     */
    public void groundPound() {
        GROUND_POUND.sendForEntity(this.dragon);
    }
    public void hoverFire() {
        HOVER_FIRE.sendForEntity(this.dragon);
    }
    /**
     * The mirror methods send their own animation names, distinct from the ones getUp and
     * knockdown send.
     */
    public void getUpMirror() {
        GET_UP_MIRROR.sendForEntity(this.dragon);
    }
    public void getUp() {
        GET_UP.sendForEntity(this.dragon);
    }
    public void knockDownMirror() {
        KNOCKDOWN_MIRROR.sendForEntity(this.dragon);
    }
    public void knockdown() {
        KNOCKDOWN.sendForEntity(this.dragon);
    }
    public void flyStop() {
        FLY_STOP.sendForEntity(this.dragon);
    }
    public void flyMove() {
        FLY_MOVE.sendForEntity(this.dragon);
    }
    public void liftoffHigh() {
        LIFTOFF_HIGH.sendForEntity(this.dragon);
    }
    public void liftoff() {
        LIFTOFF.sendForEntity(this.dragon);
    }
    public void land() {
        LAND.sendForEntity(this.dragon);
    }
    public void down() {
        DOWN.sendForEntity(this.dragon);
    }
    public void hover() {
        HOVER.sendForEntity(this.dragon);
    }
    public void fire() {
        FIRE.sendForEntity(this.dragon);
    }
    /**
     * Sent with LOOP behavior, so unlike most methods here the animation it starts keeps
     * repeating.
     */
    public void idle() {
        IDLE_GROUND.sendForEntity(this.dragon);
    }
}
