// Stand-in for Spell Engine's SpellRegistry: reads each spell from data/<namespace>/spell/<path>.json when first asked for.
package net.spell_engine.api.spell.registry;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.stream.Stream;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.spell_engine.api.spell.ExternalSpellSchools;
import net.spell_engine.api.spell.Spell;
import net.spell_power.api.SpellSchool;
import net.spell_power.api.SpellSchools;

/**
 * Ignores the world and reads each spell from the classpath when first asked, unlike Spell Engine,
 * which loads them from data packs; a missing file gives null.
 */
public class SpellRegistry {
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(SpellSchool.class, (JsonDeserializer<SpellSchool>) (json, type, context) ->
            Stream.of(SpellSchools.ARCANE, SpellSchools.FIRE, SpellSchools.FROST, ExternalSpellSchools.PHYSICAL_MELEE)
                    .filter(school -> school.id.toString().equals(json.getAsString())).findFirst().orElseThrow()).create();

    private static final class_2378<Spell> SPELLS = new class_2378<>("spell") {
        @Override
        public Spell method_10223(class_2960 id) {
            return entries.computeIfAbsent(id, SpellRegistry::read);
        }
    };

    public static class_2378<Spell> from(class_1937 world) {
        return SPELLS;
    }

    private static Spell read(class_2960 id) {
        try (InputStream in = SpellRegistry.class.getResourceAsStream("/data/" + id.namespace() + "/spell/" + id.path() + ".json")) {
            return in == null ? null : GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Spell.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
