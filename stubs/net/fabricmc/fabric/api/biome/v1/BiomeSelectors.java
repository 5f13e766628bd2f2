// Stand-in for Fabric API's BiomeSelectors: a biome is known here by its set of tags.
package net.fabricmc.fabric.api.biome.v1;

import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.class_6862;

public class BiomeSelectors {
    public static Predicate<Set<class_6862>> tag(class_6862 tag) {
        return tags -> tags.contains(tag);
    }
}
