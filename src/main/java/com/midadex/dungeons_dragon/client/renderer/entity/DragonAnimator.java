/*
 * Provides AzureLib's entity animator for Dragon. It names the animation file and registers the
 * controllers that commands address by name.
 */
package com.midadex.dungeons_dragon.client.renderer.entity;

import com.midadex.dungeons_dragon.entity.Dragon;

import mod.azure.azurelib.rewrite.animation.controller.AzAnimationController;
import mod.azure.azurelib.rewrite.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.rewrite.animation.impl.AzEntityAnimator;

import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

public class DragonAnimator extends AzEntityAnimator<Dragon> {
    private static final class_2960 ANIMATIONS = class_2960.method_60655("dungeons-dragon", "animations/dragon.animation.geo.json");

    /**
     * Controllers are matched by their string names. Every command in DragonDispatcher names
     * "base_controller", so renaming it here breaks all of them.
     */
    public void registerControllers(AzAnimationControllerContainer<Dragon> animationControllerContainer) {
        animationControllerContainer.add(AzAnimationController.builder(this, "base_controller").build());
        animationControllerContainer.add(AzAnimationController.builder(this, "triggered").build());
    }

    @Override
    @NotNull
    public class_2960 getAnimationLocation(Dragon animatable) {
        return ANIMATIONS;
    }
}
