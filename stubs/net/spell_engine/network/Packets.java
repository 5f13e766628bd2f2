// Stand-in for Spell Engine's Packets: the particle batches payload.
package net.spell_engine.network;

import java.util.List;

import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.spell_engine.api.spell.fx.ParticleBatch;

public class Packets {
    public record ParticleBatches(SourceType sourceType, float countMultiplier, List<Spawn> spawns) {
        public static final class_2960 ID = class_2960.method_60655("spell_engine", "particle_batches");

        public enum SourceType {
            COORDINATE
        }

        public record Spawn(int sourceEntityId, float yaw, float pitch, class_243 sourceLocation, ParticleBatch batch) {
        }
    }
}
