/*
 * Supplies the geometry, texture and animation resource paths used to render a Dragon. The
 * geometry and animation paths are fixed, while the texture follows the entity's spell schools.
 */
package com.midadex.dungeons_dragon.client.model.entity;

import com.midadex.dungeons_dragon.DungeonsDragon;
import com.midadex.dungeons_dragon.entity.Dragon;

import mod.azure.azurelib.common.api.client.model.GeoModel;

import net.minecraft.class_2960;
import net.spell_power.api.SpellSchools;

public class DragonModel<T extends Dragon> extends GeoModel<T> {
    private static final class_2960 DEFAULT_LOCATION = class_2960.method_60655(DungeonsDragon.MOD_ID, "textures/entity/dragon.texture.png");
    @Override
    public class_2960 getModelResource(T animatable) {
        return class_2960.method_60655(DungeonsDragon.MOD_ID, "geo/dragon.model.geo.json");
    }

    @Override
    public class_2960 getTextureResource(T animatable) {
        class_2960 identifier = DEFAULT_LOCATION;
        // The checks run in order and both exclude ARCANE. [FIRE] gives the fire texture and
        // [FROST] the frost one. [FIRE, FROST] gives fire because fire is tested first, and [FIRE,
        // ARCANE] falls through to DEFAULT_LOCATION.
        if(animatable.spellSchools.contains(SpellSchools.FIRE)&& !animatable.spellSchools.contains(SpellSchools.ARCANE)){
            identifier = class_2960.method_60655(DungeonsDragon.MOD_ID, "textures/entity/dragon.texture.fire.png");

        }
        else if(animatable.spellSchools.contains(SpellSchools.FROST)&& !animatable.spellSchools.contains(SpellSchools.ARCANE)){
            identifier = class_2960.method_60655(DungeonsDragon.MOD_ID, "textures/entity/dragon.texture.frost.png");

        }
        return identifier;
    }

    @Override
    public class_2960 getAnimationResource(T animatable) {
        // This is the same path as DragonAnimator.ANIMATIONS, so changing one without the other
        // points them at different files.
        return class_2960.method_60655(DungeonsDragon.MOD_ID, "animations/dragon.animation.geo.json");
    }
}
