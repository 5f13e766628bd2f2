// Stand-in for Fabric API's ServerPlayNetworking: hands payloads to the stand-in players.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class ServerPlayNetworking {
    public static boolean canSend(class_3222 player, class_2960 id) {
        return player.accepted.contains(id);
    }

    public static void send(class_3222 player, Object payload) {
        player.received.add(payload);
    }
}
