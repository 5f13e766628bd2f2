// Stand-in for Spell Engine's ParticleHelper: sends particle batches to the players tracking the source whose client accepts them.
package net.spell_engine.fx;

import java.util.Arrays;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_3222;
import net.spell_engine.api.spell.fx.ParticleBatch;
import net.spell_engine.network.Packets;

public class ParticleHelper {
    public static void sendBatches(class_1297 source, ParticleBatch[] batches) {
        if (batches == null || batches.length == 0) {
            return;
        }
        var spawns = Arrays.stream(batches).map(batch -> new Packets.ParticleBatches.Spawn(source.method_5628(), source.method_5791(), source.method_36455(), source.method_19538(), batch)).toList();
        var packet = new Packets.ParticleBatches(Packets.ParticleBatches.SourceType.COORDINATE, 1, spawns);
        for (class_3222 player : PlayerLookup.tracking(source)) {
            if (ServerPlayNetworking.canSend(player, Packets.ParticleBatches.ID)) {
                ServerPlayNetworking.send(player, packet);
            }
        }
    }
}
