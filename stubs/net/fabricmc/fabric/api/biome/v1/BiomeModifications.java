// Stand-in for Fabric API's BiomeModifications: keeps the natural spawn entries added.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_6862;

public class BiomeModifications {
    public static final List<Spawn> SPAWNS = new ArrayList<>();

    /**
     * This stub only records the entry, while Fabric API adds the spawn to the spawn settings of
     * each matching biome.
     */
    public static void addSpawn(Predicate<Set<class_6862>> selector, class_1311 group, class_1299<?> type, int weight, int minGroupSize, int maxGroupSize) {
        SPAWNS.add(new Spawn(selector, group, type, weight, minGroupSize, maxGroupSize));
    }

    public record Spawn(Predicate<Set<class_6862>> selector, class_1311 group, class_1299<?> type, int weight, int minGroupSize, int maxGroupSize) {
    }
}
