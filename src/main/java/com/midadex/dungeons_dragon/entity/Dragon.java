/*
 * Implements a boss mob that switches between ground and flight. On each AI call, method_5958 runs
 * a prioritized else-if chain that picks at most one action, and handleForState then casts the
 * spell that matches the chosen state. The inner DragonMoveControl holds the timers delay and
 * currentMove and the pending-gravity flag. The chooser sets them, and method_6240 counts both
 * timers down by one per call, toggles gravity when a change is due, and steers toward the wanted
 * point. Damage builds up in damageTaken. Enough of it while grounded sets the synced STUNNED
 * flag, which freezes the chooser until the get-up time. Particle batches go out through
 * sendBatches, placed by origin and launchPoint.
 */
package com.midadex.dungeons_dragon.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mod.azure.azurelib.common.api.common.animatable.GeoEntity;
import mod.azure.azurelib.common.internal.common.util.AzureLibUtil;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.Animation;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.AnimationState;
import mod.azure.azurelib.core.animation.RawAnimation;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.rewrite.util.MoveAnalysis;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1333;
import net.minecraft.class_1335;
import net.minecraft.class_1347;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1560;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2183;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_8111;
import net.spell_engine.api.spell.ExternalSpellSchools;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.fx.ParticleBatch;
import net.spell_engine.api.spell.fx.Sound;
import net.spell_engine.api.spell.registry.SpellRegistry;
import net.spell_engine.fx.ParticleHelper;
import net.spell_engine.internals.SpellHelper;
import net.spell_engine.internals.target.SpellTarget;
import net.spell_engine.network.Packets;
import net.spell_engine.utils.SoundHelper;
import net.spell_engine.utils.TargetHelper;
import net.spell_power.api.SpellPower;
import net.spell_power.api.SpellSchool;
import net.spell_power.api.SpellSchools;

/**
 * Boss mob whose actions are picked in method_5958 and whose spells run in handleForState.
 * Cooldowns count down by one per tick, and an action becomes eligible once its cooldown is below
 * zero.
 */
public class Dragon extends class_1588 implements GeoEntity
{

    public final DragonDispatcher dispatcher;
    /**
     * Decides which spells handleForState may run: a spell whose school is not in this list, other
     * than PHYSICAL_MELEE, is skipped. It also chooses between fire and frost variants and whether
     * ground pound can become ARCANE_SLAM.
     */
    public final List<SpellSchool> spellSchools;
    /**
     * handleForState reads this field, not its parameter. The field returns to IDLE when
     * currentMove passes exactly 0, or on knockdown and get-up.
     */
    public DragonState state = DragonState.IDLE;
    /**
     * Counts calls since the current state was chosen. It is 0 on the first handleForState call
     * after a choice because it is incremented after that call. handleForState compares it with
     * channel_ticks and with 20 times the cast duration.
     */
    private int stateTick  ;
    /**
     * Starts at 80 and must fall below zero, so the first fly-by is possible only after 81
     * decrements.
     */
    private int flybycooldown = 80;
    /**
     * Set by the two takeoff branches. It blocks the ordinary liftoff and landing branches until
     * one of the fire-breath, hover-fire, fly-by or flight-chase branches clears it. Ground pound
     * does not clear it, so the dragon cannot land again before one of those airborne or breath
     * attacks.
     */
    private boolean justTookOff ;




    public boolean method_5947() {
        return true;
    }

    /**
     * Running total of damage, kept only when method_8608() is false. It resets to zero on
     * knockdown and is compared with 30% of method_6063(). For example, if method_6063() returns
     * 1000, more than 300 accumulated damage is needed.
     */
    public float damageTaken=0;
    /**
     * World time (method_8510) of the last knockdown. Another knockdown needs more than 600 ticks
     * to pass, and getting up needs more than 320.
     */
    public long stunnedTime=0;


    /**
     * Adds every incoming amount to damageTaken, except sources matching class_8111.field_42345,
     * before deciding on a knockdown. The knockdown check runs before super, so it can fire even
     * if the super call later rejects the hit.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {

        // These sources return false straight away, without reaching super or touching
        // damageTaken.
        if(source.method_49708(class_8111.field_42345)){
            return false;
        }
        // Grounded means method_5740() is false, the same test used throughout the class.
        boolean isOnGround= !this.method_5740();
        if(!this.method_37908().method_8608()) {
            if(!this.method_5841().method_12789(STUNNED)){
                damageTaken += amount;
            }
            else{
                // While stunned, only a fifth of each hit counts: a 50 hit adds 10. Damage taken
                // during a stun still counts toward the next knockdown once the 600-tick gap has
                // passed.
                damageTaken+= amount*0.2F;

            }
        }

        // Enough damage taken on the ground knocks the dragon down for a while
        if(isOnGround && stunnedTime+600<this.method_37908().method_8510() && damageTaken > this.method_6063()*0.3&&!this.method_37908().method_8608()) {
            // On knockdown, currentMove 40 holds the chooser, and resetting state and stateTick
            // stops any breath or slam in progress. Without the reset, handleForState would keep
            // casting the old spell.
            this.method_5841().method_12778(STUNNED,true);
            stunnedTime=this.method_37908().method_8510();
            damageTaken=0;
            this.triggerAnim("knockdown","knockdown");
            ((DragonMoveControl)this.field_6207).currentMove=40;
            this.state = DragonState.IDLE;
            stateTick = 0;
        }

        // The inherited damage handling decides the return value; the bookkeeping above does not
        // change it.
        return super.method_5643(source, amount);
    }

    /**
     * Attribute builder based on class_1308.method_26828 with seven overridden base values,
     * including 8.0 for each of the three spell-school attribute entries.
     */
    public static class_5132.class_5133 createHostileAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23718, 10.0)
                .method_26868(class_5134.field_23721, 10.0)
                .method_26868(class_5134.field_23716, 1200.0)
                .method_26868(class_5134.field_23717, 32.0)
                .method_26868(SpellSchools.ARCANE.attributeEntry, 8.0)
                .method_26868(SpellSchools.FROST.attributeEntry, 8.0)
                .method_26868(SpellSchools.FIRE.attributeEntry, 8.0);
    }

    /**
     * Updated once per AI call in method_5958, after the stun gate and before the action chooser.
     */
    public final MoveAnalysis moveAnalysis;

    /**
     * Both constructors must install DragonMoveControl into field_6207, because the class casts
     * field_6207 to it in many places. Any other move control would make those casts throw
     * ClassCastException. This constructor enables all three schools.
     */
    public Dragon(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6206 = new Dragon.DragonLookControl(this);

        this.dispatcher = new DragonDispatcher(this);
        this.moveAnalysis =  new MoveAnalysis(this);
        this.field_6207 = new DragonMoveControl(this);
        this.spellSchools = List.of(SpellSchools.ARCANE,SpellSchools.FIRE,SpellSchools.FROST);
    }
    /**
     * Variant with a chosen school list. For example, without FIRE the FIRE_BREATH state casts
     * frost_aura, and without FROST the FLY state casts fire_breath instead of frost_blizzard.
     */
    public Dragon(class_1299<? extends class_1588> entityType, class_1937 world, List<SpellSchool> spellSchools) {
        super(entityType, world);
        this.field_6206 = new Dragon.DragonLookControl(this);

        this.dispatcher = new DragonDispatcher(this);
        this.moveAnalysis =  new MoveAnalysis(this);
        this.field_6207 = new DragonMoveControl(this);
        this.spellSchools = spellSchools;
    }

    // While airborne the hitbox is raised by two blocks and made four blocks taller
    @Override
    public class_238 method_5830() {
        if(this.method_5740()){
            // For example, a box of height 6 becomes height 10, with its centre 2 blocks higher.
            // The two box overrides below apply the same transform, so all three stay in
            // agreement.
            return class_238.method_30048(super.method_5830().method_1005().method_1031(0,2,0),super.method_5830().method_17939(),super.method_5830().method_17940()+4,super.method_5830().method_17941());
        }
        else {
            return super.method_5830();
        }
    }

    @Override
    protected class_238 method_33332() {
        // Same airborne transform as method_5830 above, applied to the inherited method_33332 box.
        if(this.method_5740()){
            return class_238.method_30048(super.method_33332().method_1005().method_1031(0,2,0),super.method_33332().method_17939(),super.method_33332().method_17940()+4,super.method_33332().method_17941());
        }
        else {
            return super.method_33332();
        }
    }


    /**
     * Airborne: Y plus 5 times method_55693() times method_17825(); with both factors at 1 that is
     * Y+5. Grounded: Y plus 0.85 of method_17682(). launchHeight and origin read this value.
     */
    @Override
    public double method_23320() {
        if(this.method_5740()){
            return this.method_23318()+5.0F*this.method_55693()*this.method_17825();
        }
        else {
            return this.method_23318()+ this.method_17682()*0.85;
        }
    }

    @Override
    public class_238 method_24833(class_4050 pose) {
        // Same two-block lift and four-block height increase, applied to the per-pose box.
        if(this.method_5740()){
            return class_238.method_30048(super.method_24833(pose).method_1005().method_1031(0,2,0),super.method_24833(pose).method_17939(),super.method_24833(pose).method_17940()+4,super.method_24833(pose).method_17941());
        }
        else {
            return super.method_24833(pose);
        }
    }

	public boolean method_5810() {
		return false;
	}

    /**
     * Adds class_1347 at priority 0 to field_6201, and class_1399 and class_1400 (for class_1657)
     * at priorities 1 and 3 to field_6185, after the inherited goals.
     */
    @Override
    protected void method_5959() {
        super.method_5959();
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(3, new class_1400(this, class_1657.class, true));

    }

	/**
	 * The looping clips are chosen by basePredicate on the "base" controller. The play-once clips
	 * play only when triggerAnim names their controller and key, as registered in
	 * registerControllers.
	 */
	public static final RawAnimation FLY = RawAnimation.begin().then("animation.dragon_fly_move", Animation.LoopType.PLAY_ONCE);
	public static final RawAnimation IDLE = RawAnimation.begin().then("animation.dragon_idle", Animation.LoopType.LOOP);

	public static final RawAnimation LIFTOFF = RawAnimation.begin().then("animation.dragon_liftoff", Animation.LoopType.PLAY_ONCE);
	public static final RawAnimation LAND = RawAnimation.begin().then("animation.dragon_land",Animation.LoopType.PLAY_ONCE);
	public static final RawAnimation HOVER = RawAnimation.begin().then("animation.dragon_hover",Animation.LoopType.LOOP);


	public static final RawAnimation DOWN = RawAnimation.begin().then("animation.dragon_down",Animation.LoopType.LOOP);
	public static final RawAnimation LIFTOFF_HIGH = RawAnimation.begin().then("animation.dragon_liftoff_high",Animation.LoopType.PLAY_ONCE);

	public static final RawAnimation FLY_STOP = RawAnimation.begin().then("animation.dragon_fly_stop",Animation.LoopType.PLAY_ONCE);
    public static final RawAnimation KNOCKDOWN = RawAnimation.begin().then("animation.dragon_knockdown",Animation.LoopType.PLAY_ONCE);
    public static final RawAnimation GET_UP = RawAnimation.begin().then("animation.dragon_get_up",Animation.LoopType.PLAY_ONCE);
    public static final RawAnimation GET_UP_MIRROR = RawAnimation.begin().then("animation.dragon_get_up_mirror",Animation.LoopType.PLAY_ONCE);
    public static final RawAnimation KNOCKDOWN_MIRROR = RawAnimation.begin().then("animation.dragon_knockdown_mirror",Animation.LoopType.PLAY_ONCE);
	public static final RawAnimation HOVER_FIRE = RawAnimation.begin().then("animation.dragon_hover_fire",Animation.LoopType.PLAY_ONCE);
    public static final RawAnimation GROUND_POUND = RawAnimation.begin().then("animation.dragon_ground_pound",Animation.LoopType.PLAY_ONCE);
    public static final RawAnimation FIRE = RawAnimation.begin().then("animation.dragon_fire",Animation.LoopType.PLAY_ONCE);
    public static final RawAnimation DOWN_MIRROR = RawAnimation.begin().then("dragon_down_mirror",Animation.LoopType.LOOP);

	/**
	 * Synced boolean registered against Dragon.class. It is written only when method_8608() is
	 * false and read by basePredicate for the DOWN pose, by method_5773 and by the stun gate in
	 * method_5958.
	 */
	private static final class_2940<Boolean> STUNNED =
			class_2945.method_12791(Dragon.class, class_2943.field_13323);
	private static final class_2940<Boolean> DIRECTION =
			class_2945.method_12791(Dragon.class, class_2943.field_13323);

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // Each tracked key needs its default here. Both start false, so a new dragon is not
        // stunned.
        super.method_5693(builder);
        builder.method_56912(STUNNED, false);
        builder.method_56912(DIRECTION, false);
    }

    /**
     * Empty body, so nothing the inherited method_5697 did runs for this mob.
     */
    public void method_5697(class_1297 entity) {
    }

	/**
	 * Grounded and stunned gives DOWN, grounded gives IDLE, and airborne gives HOVER whatever
	 * STUNNED holds. method_5773 forces grounded while stunned, so DOWN is what shows during a
	 * stun.
	 */
	private PlayState basePredicate(AnimationState<Dragon> state) {
		boolean isOnGround = !this.method_5740();
		boolean down = this.method_5841().method_12789(STUNNED);

		if(isOnGround){
			if(down){
				return state.setAndContinue(DOWN);
			}
			return state.setAndContinue(IDLE);
		}
		else{
			return state.setAndContinue(HOVER);
		}
	}

	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// "base" has transition 0 and is driven by basePredicate. Every other controller just
		// returns CONTINUE and plays only when triggerAnim names it, so those names must match the
		// strings used in method_5643 and method_5958.
		controllers.add(new AnimationController(this, "base", 0, this::basePredicate));
		controllers.add(new AnimationController<>(this, "fly", event -> PlayState.CONTINUE).triggerableAnim("fly", FLY));
		controllers.add(new AnimationController<>(this, "liftoff", event -> PlayState.CONTINUE).triggerableAnim("liftoff", LIFTOFF));
		controllers.add(new AnimationController<>(this, "land", event -> PlayState.CONTINUE).triggerableAnim("land", LAND));
		controllers.add(new AnimationController<>(this, "liftoff_high", event -> PlayState.CONTINUE).triggerableAnim("liftoff_high", LIFTOFF_HIGH));
		controllers.add(new AnimationController<>(this, "fly_stop", event -> PlayState.CONTINUE).triggerableAnim("fly_stop", FLY_STOP));
		controllers.add(new AnimationController<>(this, "hover_fire", event -> PlayState.CONTINUE).triggerableAnim("hover_fire", HOVER_FIRE));
		controllers.add(new AnimationController<>(this, "ground_pound", event -> PlayState.CONTINUE).triggerableAnim("ground_pound", GROUND_POUND));
		controllers.add(new AnimationController<>(this, "fire", event -> PlayState.CONTINUE).triggerableAnim("fire", FIRE));
		controllers.add(new AnimationController<>(this, "knockdown", event -> PlayState.CONTINUE).triggerableAnim("knockdown", KNOCKDOWN));
        controllers.add(new AnimationController<>(this, "knockdown_mirror", event -> PlayState.CONTINUE).triggerableAnim("knockdown_mirror", KNOCKDOWN_MIRROR));
        controllers.add(new AnimationController<>(this, "get_up", event -> PlayState.CONTINUE).triggerableAnim("get_up", GET_UP));
        controllers.add(new AnimationController<>(this, "get_up_mirror", event -> PlayState.CONTINUE).triggerableAnim("get_up_mirror", GET_UP_MIRROR));
    }
    /**
     * Built in a field initializer, which runs after the super constructor and before either
     * constructor body.
     */
    public AnimatableInstanceCache instanceCache = AzureLibUtil.createInstanceCache(this);

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return instanceCache;
    }



	/**
	 * Inner, non-static class, so it can reach the outer dragon through Dragon.this. Its public
	 * fields are read and written directly by the chooser in method_5958, by the knockdown and
	 * get-up code, and by handleForState.
	 */
	private class DragonMoveControl extends class_1335 {
        /**
         * Wind-up timer, decremented on every method_6240 call. A pending gravity toggle waits for
         * it to reach 0, steering waits for it to go below 0, handleForState starts casting once
         * it is at most 0, and method_5958 keeps aiming while it is above 30.
         */
        public int delay = 0;
        /**
         * The chooser acts only once this reaches -20 or less. After it is set to 80, the next
         * choice comes 100 decrements later. When it passes exactly 0, the state drops back to
         * IDLE.
         */
        public  int currentMove = 0;
        public boolean landing=false;
        public boolean changedGravity = false;
		public DragonMoveControl(final Dragon owner) {
            super(owner);
		}

        /**
         * The gravity toggle flips method_5740() through method_5875 once delay is at most 0. For
         * example, liftoff_high sets delay 6, so the flip happens on the seventh call, when delay
         * has dropped to 0. Liftoff sets delay 0, so it flips on the next call.
         */
        public void method_6240() {
                // Toggle gravity once the pending takeoff or landing delay has run out
                if(delay <=0 && changedGravity){
                    this.field_6371.method_5875(!this.field_6371.method_5740());
                    changedGravity=false;
                }
            // Steering needs delay strictly below 0. After the fly-by sets delay 30, the dragon
            // starts moving toward the wanted point only 31 calls later.
            if (this.field_6374 == class_1335.class_1336.field_6378 && delay < 0) {
                class_243 toWanted = new class_243(this.field_6370 - Dragon.this.method_23317(), this.field_6369 - Dragon.this.method_23318(), this.field_6367 - Dragon.this.method_23321());
                double distance = toWanted.method_1033();
                // Arrival is when the remaining length is under method_995() of the bounding box.
                // It switches field_6374 to field_6377 and halves the velocity, so leftover speed
                // dies away rather than stopping dead.
                if (distance < Dragon.this.method_5829().method_995()) {
                    this.field_6374 = class_1335.class_1336.field_6377;
                    Dragon.this.method_18799(Dragon.this.method_18798().method_1021(0.5));
                } else {
                    // Adds a vector along toWanted of length min(field_6372, 8) × 0.05. A speed of
                    // 4 adds 0.2 per call, and any speed of 8 or more adds 0.4. Velocity keeps
                    // building until arrival.
                    Dragon.this.method_18799(Dragon.this.method_18798().method_1019(toWanted.method_1021(Math.min(this.field_6372, 8.0) * 0.05 / distance)));
                    if (Dragon.this.method_5968() == null) {
                        class_243 velocity = Dragon.this.method_18798();
                        // With no target, the dragon faces the way it is moving. method_15349 of
                        // the x and z velocity is turned into degrees by 57.295776 (180/π), and
                        // the body yaw field_6283 is set to match.
                        Dragon.this.method_36456(-((float) class_3532.method_15349(velocity.field_1352, velocity.field_1350)) * 57.295776F);
                        Dragon.this.field_6283 = Dragon.this.method_36454();
                    } else {
                        // With a target, the dragon faces the target horizontally instead, so
                        // during a fly-by it keeps looking at its prey while moving past.
                        double dx = Dragon.this.method_5968().method_23317() - Dragon.this.method_23317();
                        double dz = Dragon.this.method_5968().method_23321() - Dragon.this.method_23321();
                        Dragon.this.method_36456(-((float)class_3532.method_15349(dx, dz)) * 57.295776F);
                        Dragon.this.field_6283 = Dragon.this.method_36454();
                    }
                }
            }
                // Both timers are decremented on every call, whatever the operation state, so they
                // keep going negative while the dragon idles. The chooser relies on this, since
                // its thresholds are at most 0 or at most -20.
                delay--;
                currentMove--;

        }
	}

    @Override
    public void method_5773() {
        // Forces method_5875(false) before each super call while stunned. Even if a pending
        // gravity toggle flips it during the tick, the next call grounds the dragon again.
        if(this.method_5841().method_12789(STUNNED)){
            this.method_5875(false);
        }
        super.method_5773();


    }

    public void turnHead(class_2183.class_2184 anchorPoint, class_243 target) {
        // Runs the same aim as turnHeadLook; anchorPoint is not read by either method.
        turnHeadLook(anchorPoint,target);
        this.field_6259 = this.field_6241;

    }
    public void turnHeadLook(class_2183.class_2184 anchorPoint, class_243 target) {
        // The aim origin is method_33571() pushed forward along the horizontal part of
        // method_5720() by a quarter of method_17681(). For example, a width of 8 puts it 2 blocks
        // ahead.
        class_243 aimFrom = this.method_33571().method_1019(this.method_5720().method_1023(0.0, this.method_5720().method_10214(), 0.0).method_1029().method_1021(this.method_17681()/4.0F));
        double dx = target.field_1352 - aimFrom.field_1352;
        double dy = target.field_1351 - aimFrom.field_1351;
        double dz = target.field_1350 - aimFrom.field_1350;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        // Pitch is minus the angle of dy over the horizontal distance, and yaw is the angle of dz
        // over dx minus 90, both in degrees and wrapped by method_15393.
        this.method_36457(class_3532.method_15393((float)(-(class_3532.method_15349(dy, horizontal) * 57.2957763671875D))));
        this.method_36456(class_3532.method_15393((float)(class_3532.method_15349(dz,dx) * 57.2957763671875D) - 90));
        this.method_5847(this.method_36454());
        // field_6004 and field_5982 are set to the new pitch and yaw, so they equal the current
        // angles with no leftover difference.
        this.field_6004 = this.method_36455();
        this.field_5982 = this.method_36454();
        this.field_6259 = this.field_6241;


    }

    /**
     * Same aim as turnHeadLook, but it also copies field_6241 into field_6283 and field_6220.
     * method_5958 calls it with the target's method_33571().
     */
    public void method_5702(class_2183.class_2184 anchorPoint, class_243 target) {
            class_243 aimFrom = this.method_33571().method_1019(this.method_5720().method_1023(0.0, this.method_5720().method_10214(), 0.0).method_1029().method_1021(this.method_17681()/4.0F));
            double dx = target.field_1352 - aimFrom.field_1352;
            double dy = target.field_1351 - aimFrom.field_1351;
            double dz = target.field_1350 - aimFrom.field_1350;
            double horizontal = Math.sqrt(dx * dx + dz * dz);
            this.method_36457(class_3532.method_15393((float)(-(class_3532.method_15349(dy, horizontal) * 57.2957763671875D))));
            this.method_36456(class_3532.method_15393((float)(class_3532.method_15349(dz,dx) * 57.2957763671875D) - 90));
            this.method_5847(this.method_36454());
            this.field_6004 = this.method_36455();
            this.field_5982 = this.method_36454();
            this.field_6259 = this.field_6241;
            this.field_6283 = this.field_6241;
            this.field_6220 = this.field_6283;

    }



    /**
     * handleForState maps FIRE_BREATH, FROST_BREATH, ARCANE_BREATH, SLAM, ARCANE_SLAM and FLY to
     * spell ids. HOVER and IDLE map to no spell, so nothing is cast in them.
     */
    public enum DragonState{
        FIRE_BREATH,
        FROST_BREATH,
        ARCANE_BREATH,
        SLAM,
        ARCANE_SLAM,
        HOVER,
        FLY,
        IDLE,
        ;
    }
    public int liftoffCooldown;
    public int takeoffCooldown;
    public int landCooldown;

    {
        takeoffCooldown = 20;
        liftoffCooldown = 80;
        landCooldown = 20;
    }


    /**
     * roarCooldown gates the grounded fire breath and flyRoarCooldown the airborne one. Both are
     * reset to 120 when used.
     */
    public int roarCooldown = 80;
    public int flyRoarCooldown = 80;

    /**
     * Reset to 180 after a slam, or to 320 when it becomes ARCANE_SLAM.
     */
    public int groundPoundCooldown = 180;
    @Override
    public void method_5958() {

        class_1937 world = this.method_37908();
        boolean isOnGround = !this.method_5740();
        if (this.method_5968() != null) {
            // The aim follows the target while idle (currentMove at most 0) and during the opening
            // of wind-ups longer than 30. Fire breath's delay of 40 tracks for about 10 calls and
            // then locks the heading while the breath goes off.
            if (((DragonMoveControl)this.field_6207).currentMove <= 0|| ((DragonMoveControl)this.field_6207).delay > 30) {
                this.method_5702(class_2183.class_2184.field_9851, this.method_5968().method_33571());
            }
        }
        super.method_5958();
        class_2338.class_2339 pos = new class_2338.class_2339( this.method_23317(),this.method_23318(),this.method_23321());
        // Walks down from the feet until a block whose method_51366() is true, or until
        // method_31607(). If the walk reaches the bottom, blockState is that bottom block and may
        // still fail the test.
        while (pos.method_10264() > world.method_31607() && !world.method_8320(pos).method_51366()) {
            pos.method_10098(class_2350.field_11033);
        }
        class_2680 blockState = world.method_8320(pos);
        // A stunned dragon returns here. That skips the chooser, handleForState and every cooldown
        // decrement until 320 ticks have passed. It then gets up and waits 60 more ticks (40 down
        // to -20) before choosing again.
        if(!this.method_37908().method_8608() && this.method_5841().method_12789(STUNNED)){

            if( this.method_37908().method_8510()> stunnedTime+320){
                this.method_5841().method_12778(STUNNED,false);
                this.triggerAnim("get_up","get_up");

                state=DragonState.IDLE;
                stateTick = 0;
                ((DragonMoveControl)this.field_6207).currentMove=40;
            }else{
                // The early return skips moveAnalysis.update as well.
                return;
            }
        }

        this.moveAnalysis.update();

        // Grounded fire breath: timers ready, target closer than 16, move control's method_6241()
        // false, and look·direction above 0.8 (within about 37°). delay 40 versus currentMove 80
        // means casting starts when currentMove is 40 and ends 40 decrements later, at 0.
        if(((DragonMoveControl)this.field_6207).currentMove<=-20&&((DragonMoveControl)this.field_6207).delay<=0&&this.method_5968() != null&&this.method_5968().method_19538().method_1020(this.method_19538()).method_1033()<16&&!this.field_6207.method_6241()&&isOnGround&&this.method_5720().method_1026((this.method_5968().method_19538().method_1020(this.method_19538()).method_1029()))>0.8F&&roarCooldown<0) {
            this.triggerAnim("fire","fire");
            this.state=DragonState.FIRE_BREATH;
            justTookOff=false;
            ((DragonMoveControl)this.field_6207).currentMove=80;
            ((DragonMoveControl)this.field_6207).delay=40;
            roarCooldown=120;
            stateTick = 0;

        }

        else
            if(((DragonMoveControl)this.field_6207).currentMove<=-20&&((DragonMoveControl)this.field_6207).delay<=0&&this.method_5968() != null&&this.method_5968().method_19538().method_1020(this.method_19538()).method_1033()<16&&!this.field_6207.method_6241()&&!isOnGround&&this.method_5720().method_1026((this.method_5968().method_19538().method_1020(this.method_19538()).method_1029()))>0.8F&&flyRoarCooldown<0) {
            // Airborne version with flyRoarCooldown. delay 50 versus currentMove 80 leaves 30
            // decrements of casting. handleForState picks fire_breath when airborne and
            // fire_breath_wide when grounded.
            this.triggerAnim("hover_fire","hover_fire");
            this.state=DragonState.FIRE_BREATH;
            ((DragonMoveControl)this.field_6207).currentMove=80;
            ((DragonMoveControl)this.field_6207).delay=50;
            flyRoarCooldown=120;
            justTookOff=false;
            stateTick = 0;

        }

        else
        if(((DragonMoveControl)this.field_6207).currentMove<=-20&&((DragonMoveControl)this.field_6207).delay<=0&&this.method_5968() != null&& this.method_5968().method_5739(this)>8&&this.method_23318()>4+this.method_5968().method_23318()&&!this.field_6207.method_6241()&&!isOnGround&&flybycooldown<0) {
            // Fly-by needs the target farther than 8, the dragon more than 4 above it, and the
            // dragon airborne. It heads for the target's X and Z at its own height with speed
            // 1.5×distance/3.5: at distance 14 that is 6, adding 0.3 per steering step.
            this.triggerAnim("fly","fly");
            ((DragonMoveControl)this.field_6207).method_6239(this.method_5968().method_23317(),this.method_23318(),this.method_5968().method_23321(),1.5*this.method_5968().method_5739(this)/3.5);
            ((DragonMoveControl)this.field_6207).delay=30;
            flybycooldown=120;
            justTookOff=false;
            ((DragonMoveControl)this.field_6207).currentMove=80;
            state=DragonState.FLY;
            stateTick = 0;

        }
        else
        if(((DragonMoveControl)this.field_6207).currentMove<=-20&&((DragonMoveControl)this.field_6207).delay<=0&&this.method_5968() != null&&this.method_5968().method_5739(this)>16&&!this.field_6207.method_6241()&&!isOnGround&&takeoffCooldown<0) {
            // Air chase toward a target farther than 16. The wanted Y is max(target Y+2, own Y−8),
            // so it descends at most 8 per chase: own Y 100 with target Y 70 gives 92.
            this.triggerAnim("fly","fly");
            ((DragonMoveControl)this.field_6207).method_6239(this.method_5968().method_23317(),Math.max(this.method_5968().method_23318()+2,this.method_23318()-8),this.method_5968().method_23321(),this.method_5968().method_5739(this)/3.5F);
            ((DragonMoveControl)this.field_6207).delay=30;
            takeoffCooldown=80;
            justTookOff=false;
            ((DragonMoveControl)this.field_6207).currentMove=80;
            state=DragonState.FLY;
            stateTick = 0;

        }
        else
            if(((DragonMoveControl)this.field_6207).currentMove<=-20&&((DragonMoveControl)this.field_6207).delay<=0&&this.method_5968() != null&&this.method_5968().method_5739(this)>8&&!this.field_6207.method_6241()&&isOnGround&&takeoffCooldown<0) {
            // Grounded launch at a target farther than 8, aimed 3 above the target's
            // method_23320(). Gravity flips after the 6-call delay. landCooldown 160 and
            // justTookOff hold off landing. Fire breath is checked first, so between 8 and 16 an
            // aligned target gets breath when roarCooldown allows.
            this.triggerAnim("liftoff_high","liftoff_high");
            ((DragonMoveControl)this.field_6207).method_6239(this.method_5968().method_23317(),this.method_5968().method_23320()+3,this.method_5968().method_23321(),this.method_5968().method_5739(this)/3.5F);
            ((DragonMoveControl)this.field_6207).delay=6;
            takeoffCooldown=160;
            justTookOff=true;
            ((DragonMoveControl)this.field_6207).changedGravity=true;
            ((DragonMoveControl)this.field_6207).landing=false;
            ((DragonMoveControl)this.field_6207).currentMove=30;
            state=DragonState.FLY;
            stateTick = 0;
            landCooldown=160;

        }
        else
            if(((DragonMoveControl)this.field_6207).currentMove<=-20&&((DragonMoveControl)this.field_6207).delay<=0&&this.method_5968() != null&&this.method_5968().method_19538().method_1020(this.method_19538()).method_37267()<16&&!this.field_6207.method_6241()&&isOnGround&&groundPoundCooldown<0) {
                // Distance here uses method_37267 of the offset, not the method_1033 length used
                // by the breath branches. delay 43 against currentMove 70 gives 27 calls with
                // delay at most 0 before the state resets.
                this.triggerAnim("ground_pound","ground_pound");
                this.state=DragonState.SLAM;
                ((DragonMoveControl)this.field_6207).delay=43;
                ((DragonMoveControl)this.field_6207).currentMove=70;
                groundPoundCooldown=180;
                // With ARCANE enabled, a 0 from method_43048(4) turns the slam into ARCANE_SLAM
                // with the longer 320 cooldown.
                if (spellSchools.contains(SpellSchools.ARCANE)&&this.method_59922().method_43048(4)==0) {
                    this.state=DragonState.ARCANE_SLAM;
                    groundPoundCooldown=320;
                }
                stateTick = 0;

            }
            else
            if(!justTookOff &&((DragonMoveControl)this.field_6207).currentMove<=-20&&((DragonMoveControl)this.field_6207).delay<=0&&this.method_5968() != null&&(this.method_5968().method_5739(this)>16||this.method_5720().method_1026((this.method_5968().method_19538().method_1020(this.method_19538()).method_1029()))<0.7F)&&isOnGround&&liftoffCooldown<0) {
                // Vertical liftoff when the target is farther than 16 or outside the 0.7 look
                // cone. It rises 2 plus method_43048(4) blocks above the current Y with speed 1.
                // delay 0 flips gravity on the next method_6240 call.
                this.triggerAnim("liftoff","liftoff");
                ((DragonMoveControl)this.field_6207).method_6239(this.method_23317(),this.method_23318()+2+this.method_59922().method_43048(4),this.method_23321(),1);
                ((DragonMoveControl)this.field_6207).delay=0;
                ((DragonMoveControl)this.field_6207).landing=false;
                ((DragonMoveControl)this.field_6207).changedGravity=true;
                state=DragonState.IDLE;
                ((DragonMoveControl)this.field_6207).currentMove=50;
                landCooldown=160;
                justTookOff=true;
                // The state is IDLE, so the 160 here has no spell to time in handleForState.
                stateTick = 160;

                liftoffCooldown=160;
            }
            else
            if(!justTookOff &&((DragonMoveControl)this.field_6207).currentMove<=-20&&((DragonMoveControl)this.field_6207).delay<=0&&blockState.method_51366()&&landCooldown<=0&&!isOnGround) {
                // Landing needs the block found below to pass method_51366() and landCooldown at
                // most 0, not below 0 as the other gates require. Gravity flips after 30 calls,
                // and the chooser waits 60 decrements (40 down to −20).
                this.triggerAnim("land","land");
                ((DragonMoveControl)this.field_6207).changedGravity=true;
                ((DragonMoveControl)this.field_6207).landing=true;
                ((DragonMoveControl)this.field_6207).delay=30;
                ((DragonMoveControl)this.field_6207).currentMove=40;
                state=DragonState.IDLE;
                landCooldown=160;
                liftoffCooldown=160;
                stateTick = 0;

            }
            else
            if(!blockState.method_51366()&&isOnGround&&((DragonMoveControl)this.field_6207).currentMove<=-20) {
                // Fallback when grounded yet no block found below passes method_51366(). It
                // ignores target, delay, cooldowns and justTookOff, and lifts 2 blocks.
                this.triggerAnim("liftoff","liftoff");
                ((DragonMoveControl)this.field_6207).method_6239(this.method_23317(),this.method_23318()+2,this.method_23321(),1);
                ((DragonMoveControl)this.field_6207).delay=0;
                ((DragonMoveControl)this.field_6207).landing=false;
                ((DragonMoveControl)this.field_6207).changedGravity=true;
                ((DragonMoveControl)this.field_6207).currentMove=50;
                landCooldown=160;
                state=DragonState.IDLE;
                liftoffCooldown=160;
                stateTick = 0;

            }
        // Every branch sets currentMove positive, and it falls by one per call, so it passes 0
        // exactly once per action. The state then goes to IDLE, giving 20 idle decrements before
        // the next choice at −20.
        if(((DragonMoveControl)this.field_6207).currentMove==0) {
                state=DragonState.IDLE;
                stateTick = 0;

        }


        // Casting, stateTick and cooldowns advance only when method_8608() is false.
        if (!this.method_37908().method_8608()) {

            this.handleForState(state);
            stateTick++;

            if (!isOnGround){
                takeoffCooldown--;
                landCooldown--;
            }
            else {
                liftoffCooldown--;
            }
            flybycooldown--;
            groundPoundCooldown--;
            flyRoarCooldown--;
            roarCooldown--;

        }
    }



    /**
     * Resolves the state to a spell by id from SpellRegistry, then sends release particles on the
     * first call. During the wind-up it plays the cast effects only for non-channelled spells.
     * Once delay is at most 0, it applies channelled impacts every channel_ticks; a one-shot spell
     * hits on the call where stateTick equals 20 times the cast duration.
     */
    public void handleForState(Dragon.DragonState state) {

        Spell spell = null;
        class_6880<Spell> spellEntry = null;
        if(this.state == DragonState.ARCANE_BREATH){
            spell = SpellRegistry.from(this.method_37908()).method_10223(class_2960.method_60655("dungeons-dragon","arcane_breath"));
            spellEntry = SpellRegistry.from(this.method_37908()).method_55841(class_2960.method_60655("dungeons-dragon","arcane_breath")).get();

        }
        if(this.state == DragonState.FIRE_BREATH){
            if(spellSchools.contains(SpellSchools.FIRE)) {
                if(this.method_5740()) {
                    spell = SpellRegistry.from(this.method_37908()).method_10223(class_2960.method_60655("dungeons-dragon", "fire_breath"));
                    spellEntry = SpellRegistry.from(this.method_37908()).method_55841(class_2960.method_60655("dungeons-dragon", "fire_breath")).get();
                }
                else{
                    spell = SpellRegistry.from(this.method_37908()).method_10223(class_2960.method_60655("dungeons-dragon", "fire_breath_wide"));
                    spellEntry = SpellRegistry.from(this.method_37908()).method_55841(class_2960.method_60655("dungeons-dragon", "fire_breath_wide")).get();
                }
            }else{
                spell = SpellRegistry.from(this.method_37908()).method_10223(class_2960.method_60655("dungeons-dragon","frost_aura"));
                spellEntry = SpellRegistry.from(this.method_37908()).method_55841(class_2960.method_60655("dungeons-dragon","frost_aura")).get();
            }
        }
        if(this.state == DragonState.FROST_BREATH){
            spell = SpellRegistry.from(this.method_37908()).method_10223(class_2960.method_60655("dungeons-dragon","frost_breath"));
            spellEntry = SpellRegistry.from(this.method_37908()).method_55841(class_2960.method_60655("dungeons-dragon","frost_breath")).get();
        }
        if(this.state == DragonState.SLAM){
            spell = SpellRegistry.from(this.method_37908()).method_10223(class_2960.method_60655("dungeons-dragon", "slam"));
            spellEntry = SpellRegistry.from(this.method_37908()).method_55841(class_2960.method_60655("dungeons-dragon","slam")).get();

        }
        if(this.state == DragonState.ARCANE_SLAM){
            spell = SpellRegistry.from(this.method_37908()).method_10223(class_2960.method_60655("dungeons-dragon", "arcane_launch"));
            spellEntry = SpellRegistry.from(this.method_37908()).method_55841(class_2960.method_60655("dungeons-dragon","arcane_launch")).get();

        }
        if(this.state == DragonState.FLY){
            if(this.spellSchools.contains(SpellSchools.FROST)) {
                spell = SpellRegistry.from(this.method_37908()).method_10223(class_2960.method_60655("dungeons-dragon","frost_blizzard"));
                spellEntry = SpellRegistry.from(this.method_37908()).method_55841(class_2960.method_60655("dungeons-dragon","frost_blizzard")).get();
            }
            else{
                spell = SpellRegistry.from(this.method_37908()).method_10223(class_2960.method_60655("dungeons-dragon","fire_breath"));
                spellEntry = SpellRegistry.from(this.method_37908()).method_55841(class_2960.method_60655("dungeons-dragon","fire_breath")).get();
            }

        }
        // Stops when the state has no spell, or when the spell's school is not in spellSchools
        // unless it is PHYSICAL_MELEE.
        if(spell == null || (spell.school != ExternalSpellSchools.PHYSICAL_MELEE && !this.spellSchools.contains(spell.school))){
            return;
        }

        // Release particles go out only on the first call after a choice, when stateTick is 0.
        if(stateTick==0 && spell.release != null){
            ParticleHelper.sendBatches(this, spell.release.particles);
        }

        if(spell.active == null || spell.active.cast == null){
            return;
        }
        // Channelled spells hit every channel_ticks; the others hit once when the cast duration is reached
        if(((DragonMoveControl)this.method_5962()).delay <=0 || stateTick == 20*spell.active.cast.duration) {
            sendBatches(this, spell.active.cast.particles);
            if(spell.active.cast.sound != null){
                SoundHelper.playSound(method_37908(), this, new Sound(spell.active.cast.sound.id()));
            }
            if(spell.active.cast.channel_ticks != 0) {
                // With channel_ticks 5 and a 40-call delay, hits land on stateTick 40, 45, 50 and
                // so on, until the state resets.
                if (stateTick % spell.active.cast.channel_ticks == 0) {
                    if (spell.target != null && spell.target.area != null) {
                        // Targets come from the spell's area within spell.range, excluding the
                        // dragon itself and any class_1560.
                        List<class_1297> entities = TargetHelper.targetsFromArea(this, spell.range, spell.target.area,

                                (entity) -> {
                                    return entity != this&& !(entity instanceof class_1560);

                                }
                        );
                        for(class_1297 target : entities) {
                            var sourceLocation = origin(this, ParticleBatch.Origin.LAUNCH_POINT);
                                // The first ImpactContext value is 0.05 × channel_ticks: 5 gives
                                // 0.25 and 20 gives 1.0, matching the 1 used by one-shot spells.
                                // The second value is the distance from the launch point to that
                                // target.
                                SpellHelper.performImpacts(
                                        method_37908(), this, target, target,
                                        spellEntry,
                                        spell.impacts,
                                        new SpellHelper.ImpactContext(0.05F * spell.active.cast.channel_ticks, (float) (sourceLocation.method_1022(target.method_19538())), this.method_19538(), SpellPower.getSpellPower(spell.school, this), SpellTarget.FocusMode.DIRECT, 0));
                        }
                    }
                    if (spell.deliver != null) {
                        if (spell.deliver.meteor != null&&stateTick % spell.active.cast.channel_ticks == 0) {
                            // Same downward walk as in method_5958; the meteor falls onto the
                            // centre of the first block found that passes method_51366().
                            class_2338.class_2339 pos = new class_2338.class_2339( this.method_23317(),this.method_23318(),this.method_23321());
                            while (pos.method_10264() > method_37908().method_31607() && !method_37908().method_8320(pos).method_51366()) {
                                pos.method_10098(class_2350.field_11033);
                            }
                            var sourceLocation = origin(this, ParticleBatch.Origin.FEET);
                            SpellHelper.fallProjectile(
                                    method_37908(), this,
                                    null,
                                    pos.method_46558(), spellEntry,
                                    new SpellHelper.ImpactContext(1.0F, 1, sourceLocation, SpellPower.getSpellPower(spell.school, this), SpellTarget.FocusMode.DIRECT, 0));
                        }
                        if (spell.deliver.clouds != null&&stateTick % spell.active.cast.channel_ticks == 0) {
                            class_2338.class_2339 pos = new class_2338.class_2339( this.method_23317(),this.method_23318(),this.method_23321());
                            while (pos.method_10264() > method_37908().method_31607() && !method_37908().method_8320(pos).method_51366()) {
                                pos.method_10098(class_2350.field_11033);
                            }
                            var sourceLocation = origin(this, ParticleBatch.Origin.FEET);
                            // The cloud is placed at the FEET origin; the block found by the walk
                            // is not passed to placeCloud.
                            SpellHelper.placeCloud(
                                    method_37908(), this, null, sourceLocation, spellEntry,
                                    new SpellHelper.ImpactContext(1.0F, 1, sourceLocation, SpellPower.getSpellPower(spell.school, this), SpellTarget.FocusMode.DIRECT, 0
                                    ));
                        }

                    }
                }
            }
            else if (stateTick == 20*spell.active.cast.duration) {
                    // One-shot hit: area impacts, then release particles and sound, all only on
                    // the call where stateTick equals 20 times the duration.
                    if (spell.target != null && spell.target.area != null) {
                        List<class_1297> entities = TargetHelper.targetsFromArea(this, spell.range, spell.target.area,

                                (entity) -> {
                                    return entity != this&& !(entity instanceof class_1560);

                                }
                        );
                        for(class_1297 target : entities) {
                            var sourceLocation = origin(this, ParticleBatch.Origin.LAUNCH_POINT);
                                SpellHelper.performImpacts(
                                        method_37908(), this, target, target,
                                        spellEntry,
                                        spell.impacts,
                                        new SpellHelper.ImpactContext(1, (float) (sourceLocation.method_1022(target.method_19538())), this.method_19538(), SpellPower.getSpellPower(spell.school, this), SpellTarget.FocusMode.DIRECT, 0));
                        }
                        if(spell.release != null){
                            sendBatches(this, spell.release.particles);
                            SoundHelper.playSound(method_37908(), this, new Sound(spell.release.sound.id()));
                        }
                    }
                // The meteor and cloud delivery runs whether or not the spell has an area target.
                if (spell.deliver != null) {
                    if (spell.deliver.meteor != null) {
                        class_2338.class_2339 pos = new class_2338.class_2339( this.method_23317(),this.method_23318(),this.method_23321());
                        while (pos.method_10264() > method_37908().method_31607() && !method_37908().method_8320(pos).method_51366()) {
                            pos.method_10098(class_2350.field_11033);
                        }
                        var sourceLocation = origin(this, ParticleBatch.Origin.FEET);
                        SpellHelper.fallProjectile(
                                method_37908(), this,
                                null,
                                pos.method_46558(), spellEntry,
                                new SpellHelper.ImpactContext(1.0F, 1, sourceLocation, SpellPower.getSpellPower(spell.school, this), SpellTarget.FocusMode.DIRECT, 0));
                    }
                    if (spell.deliver.clouds != null) {
                        class_2338.class_2339 pos = new class_2338.class_2339( this.method_23317(),this.method_23318(),this.method_23321());
                        while (pos.method_10264() > method_37908().method_31607() && !method_37908().method_8320(pos).method_51366()) {
                            pos.method_10098(class_2350.field_11033);
                        }
                        var sourceLocation = origin(this, ParticleBatch.Origin.FEET);
                        SpellHelper.placeCloud(
                                method_37908(), this, null, sourceLocation, spellEntry,
                                new SpellHelper.ImpactContext(1.0F, 1, sourceLocation, SpellPower.getSpellPower(spell.school, this), SpellTarget.FocusMode.DIRECT, 0
                                ));
                    }

                }
            }
        }
        else if(spell.active.cast.channel_ticks == 0) {
            sendBatches(this, spell.active.cast.particles);
            if(spell.active.cast.sound != null){
                SoundHelper.playSound(method_37908(), this, new Sound(spell.active.cast.sound.id()));
            }
        }
    }

    /**
     * Overload chain. The defaults are count multiplier 1.0, the players from
     * PlayerLookup.tracking, and including the entity id.
     */
    public static void sendBatches(class_1297 trackedEntity, ParticleBatch[] batches) {
        sendBatches(trackedEntity, batches, true);
    }

    public static void sendBatches(class_1297 trackedEntity, ParticleBatch[] batches, boolean includeSourceEntity) {
        sendBatches(trackedEntity, batches, 1.0F, PlayerLookup.tracking(trackedEntity), includeSourceEntity);
    }

    public static void sendBatches(class_1297 trackedEntity, ParticleBatch[] batches, float countMultiplier, Collection<class_3222> trackers) {
        sendBatches(trackedEntity, batches, countMultiplier, trackers, true);
    }

    public static void sendBatches(class_1297 trackedEntity, ParticleBatch[] batches, float countMultiplier, Collection<class_3222> trackers, boolean includeSourceEntity) {
        // A null or empty batch array sends nothing.
        if (batches != null && batches.length != 0) {
            int sourceEntityId = trackedEntity.method_5628();
            // sourceType is fixed at COORDINATE, so each batch's location is computed here with
            // origin.
            Packets.ParticleBatches.SourceType sourceType = Packets.ParticleBatches.SourceType.COORDINATE;
            ArrayList<Packets.ParticleBatches.Spawn> spawns = new ArrayList<>();
            for (ParticleBatch batch : batches) {
                class_243 sourceLocation = class_243.field_1353;
                switch (sourceType) {
                    case COORDINATE:
                        sourceLocation = origin(trackedEntity, batch.origin);
                        break;
                    default:
                        break;
                }
                // Entity id 0 is sent when includeSourceEntity is false. Yaw comes from
                // method_5791() and pitch from method_36455().
                spawns.add(new Packets.ParticleBatches.Spawn(includeSourceEntity ? sourceEntityId : 0, trackedEntity.method_5791(), trackedEntity.method_36455(), sourceLocation, batch));
            }
            // All batches share one packet.
            Packets.ParticleBatches packet = new Packets.ParticleBatches(sourceType, countMultiplier, spawns);
            // A class_3222 source also gets the packet directly. Each receiver is checked with
            // canSend first, so players without the channel are skipped.
            if (trackedEntity instanceof class_3222 serverPlayer && ServerPlayNetworking.canSend(serverPlayer, Packets.ParticleBatches.ID)) {
                ServerPlayNetworking.send(serverPlayer, packet);
            }
            trackers.forEach(tracker -> {
                if (ServerPlayNetworking.canSend(tracker, Packets.ParticleBatches.ID)) {
                    ServerPlayNetworking.send(tracker, packet);
                }
            });
        }
    }

    /**
     * Maps a batch origin to a world point. LAUNCH_POINT uses launchPoint for class_1309 entities
     * and otherwise adds method_23320() to the Y of the position. GROUND uses the solid block
     * found by findSolidBelow with −2.0, falling back to 0.1 above the position.
     */
    private static class_243 origin(class_1297 entity, ParticleBatch.Origin origin) {
        switch (origin) {
            case FEET:
                // FEET sits 10% of the box height above the position, and CENTER sits 50%.
                return entity.method_19538().method_1031(0.0, entity.method_5830().method_17940() * 0.1F, 0.0);
            case CENTER:
                return entity.method_19538().method_1031(0.0, entity.method_5830().method_17940() * 0.5, 0.0);
            case LAUNCH_POINT:
                if (entity instanceof class_1309 livingEntity) {
                    return launchPoint(livingEntity);
                }
                return entity.method_19538().method_1031(0.0, entity.method_23320(), 0.0);
            case GROUND: {
                class_243 position = TargetHelper.findSolidBelow(entity, entity.method_19538(), entity.method_37908(), -2.0F);
                if (position != null) {
                    return new class_243(entity.method_23317(), position.method_10214() + 0.1F, entity.method_23321());
                }
                return entity.method_19538().method_1031(0.0, 0.1F, 0.0);
            }
            default:
                return entity.method_19538();
        }
    }

    public static class_243 launchPoint(class_1309 caster) {
        // Reach is 3 when method_5740() is true and 5 otherwise, before scaling by method_17825().
        return launchPoint(caster, caster.method_5740() ? 3.0F : 5.0F);
    }

    public static class_243 launchPoint(class_1309 caster, float forward) {
        // Adds method_5720() times forward × method_17825() to method_33571(). For example,
        // grounded with scale 2, the point is 10 units along the look vector.
        class_243 look = caster.method_5720().method_1021(forward * caster.method_17825());
        return caster.method_33571().method_1019(look);
    }

    public static float launchHeight(class_1309 livingEntity) {
        double eyeHeight = livingEntity.method_23320();
        double shoulderDistance = livingEntity.method_5830().method_17939() * 0.15;
        // For example, with method_23320() at 12, a box X-length of 8 and scale 1: 12 − 1.2 =
        // 10.8.
        return (float) ((eyeHeight - shoulderDistance) * livingEntity.method_17825());
    }


    /**
     * Both Dragon constructors install it into field_6206. Its only change is that method_20433
     * returns false.
     */
    private  class DragonLookControl extends class_1333 {
        public DragonLookControl(class_1308 entity) {
            super(entity);
        }

        protected boolean method_20433() {
            return false;
        }
    }

}
