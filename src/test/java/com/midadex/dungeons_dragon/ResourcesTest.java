/*
 * Checks the mod's source and manifest against what loads at runtime. Every spell id that
 * Dragon.java names must load with usable values, and every entrypoint class must implement its
 * interface. Dragon.java is read through a relative path, so the test must run from the project
 * root.
 */
package com.midadex.dungeons_dragon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.spell_engine.api.spell.Spell;
import org.junit.jupiter.api.Test;

class ResourcesTest {
    // Every spell id that Dragon names must load, with a school and ticks that its cast can reach.
    @Test
    void everySpellTheDragonNamesLoads() throws Exception {
        // Counts only literal "dungeons-dragon", "id" pairs, with at most one space between them.
        // Ids built in any other way are missed.
        Matcher ids = Pattern.compile("\"dungeons-dragon\", ?\"(\\w+)\"").matcher(Files.readString(Path.of("src/main/java/com/midadex/dungeons_dragon/entity/Dragon.java")));
        Set<String> loaded = new HashSet<>();
        while (ids.find()) {
            Spell spell = Game.spell(ids.group(1));
            assertNotNull(spell, ids.group(1));
            assertNotNull(spell.school, ids.group(1));
            assertEquals(Spell.Impact.Action.Type.DAMAGE, spell.impacts[0].action.type);
            // The cast duration times 20 must be a whole number of ticks. For example, 1.5 gives
            // 30 and passes, while 1.33 gives 26.6 and fails.
            assertEquals(Math.round(20 * spell.active.cast.duration), 20 * spell.active.cast.duration, ids.group(1));
            // A spell may have no release at all, but a release it does have needs a sound.
            assertTrue(spell.release == null || spell.release.sound != null, ids.group(1));
            loaded.add(ids.group(1));
        }
        // The set merges repeated ids, so this counts 8 different spells, not 8 matches.
        assertEquals(8, loaded.size());
    }

    @Test
    void entrypointsNameClassesOfTheirInterfaces() throws Exception {
        JsonObject entrypoints;
        try (var reader = new InputStreamReader(getClass().getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        Map<String, Class<?>> kinds = Map.of("main", ModInitializer.class, "client", ClientModInitializer.class, "fabric-datagen", DataGeneratorEntrypoint.class);
        // The manifest must list exactly these three kinds, with none missing and none extra.
        assertEquals(kinds.keySet(), entrypoints.keySet());
        for (String kind : kinds.keySet()) {
            for (var name : entrypoints.getAsJsonArray(kind)) {
                // Class.forName loads and initialises each named class, which must be that kind's
                // interface or implement it.
                assertTrue(kinds.get(kind).isAssignableFrom(Class.forName(name.getAsString())), name.getAsString());
            }
        }
    }
}
