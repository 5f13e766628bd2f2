// Stand-in for Spell Engine's SoundHelper: the world keeps each sound played and where.
package net.spell_engine.utils;

import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.spell_engine.api.spell.fx.Sound;

public class SoundHelper {
    public static void playSound(class_1937 world, class_1297 entity, Sound sound) {
        world.sounds.add(Map.entry(sound.id(), entity.method_19538()));
    }
}
