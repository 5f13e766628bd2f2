/*
 * Starts the mod and checks what ended up in the registries. It covers the item group under the id
 * generic, and three entity types with their size, tracking range and base attributes. It also
 * checks each type's spawn egg, with its colours and its place in the group.
 */
package com.midadex.dungeons_dragon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1320;
import net.minecraft.class_1761;
import net.minecraft.class_1826;
import net.minecraft.class_4048;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.spell_power.api.SpellSchools;
import org.junit.jupiter.api.Test;

class RegistrationTest {
    @Test
    void registersTypesEggsGroupAndAttributes() {
        // Start runs here rather than in a static block, but still before the group's listeners
        // are read.
        Game.start();
        class_1761.class_7704 entries = new class_1761.class_7704();
        ItemGroupEvents.modifyEntriesEvent(DungeonsDragon.KEY).listeners.forEach(listener -> listener.modifyEntries(entries));
        assertSame(DungeonsDragon.DRAGONS, class_7923.field_44687.method_10223(Game.id("generic")));

        List<String> names = List.of("ender_dragon", "fire_dragon", "frost_dragon");
        // One row per name, in the same order. Each row holds the egg's colour for index 0 and
        // then for index 1.
        int[][] colours = {{1842204, 14711290}, {16711680, 16711680}, {65535, 65535}};
        for (int i = 0; i < 3; i++) {
            class_1299<?> type = class_7923.field_41177.method_10223(Game.id(names.get(i)));
            assertEquals(new class_4048(4.5F, 3.0F), type.dimensions);
            assertEquals(128, type.trackingRange);
            class_1826 egg = (class_1826) class_7923.field_41178.method_10223(Game.id(names.get(i) + "_spawn_egg"));
            assertSame(type, egg.method_8015(null));
            assertEquals(colours[i][0], egg.method_8016(0));
            assertEquals(colours[i][1], egg.method_8016(1));
            assertSame(egg, entries.items.get(i));
            Map<class_6880<class_1320>, Double> attributes = type.attributes.values;
            assertEquals(1200.0, attributes.get(class_5134.field_23716));
            assertEquals(32.0, attributes.get(class_5134.field_23717));
            // All three dragons have a spell power of 8 in each school, which the damage checks in
            // FightTest build on.
            for (var school : List.of(SpellSchools.ARCANE, SpellSchools.FIRE, SpellSchools.FROST)) {
                assertEquals(8.0, attributes.get(school.attributeEntry));
            }
        }
        assertEquals(3, entries.items.size());
    }
}
