package com.midadex.dungeons_dragon;

import java.util.List;

import com.midadex.dungeons_dragon.entity.Dragon;
import mod.azure.azurelib.common.api.client.renderer.GeoEntityRenderer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5617;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.registry.SpellRegistry;
import net.spell_engine.network.Packets;

/**
 * Starts the mod once, as the game does, and lays out stand-in worlds for the tests.
 */
final class Game {
    static {
        new DungeonsDragon().onInitialize();
        new DungeonsDragonClient().onInitializeClient();
    }

    // Calling any method here runs the entrypoints above once.
    static void start() {
    }

    // Solid ground below y 64, at a time long after the world began.
    static class_1937 world() {
        class_1937 world = new class_1937(false, 64);
        world.time = 24000;
        return world;
    }

    static Dragon dragon(class_1937 world, class_1299<Dragon> type) {
        Dragon dragon = type.method_5883(world);
        dragon.method_5814(0, 64, 0);
        world.method_8649(dragon);
        return dragon;
    }

    // A player the given distance in front of a dragon at the origin.
    static class_3222 player(class_1937 world, double distance, boolean acceptsParticles) {
        class_3222 player = new class_3222(world);
        player.method_5814(0, 64, distance);
        if (acceptsParticles) {
            player.accepted.add(Packets.ParticleBatches.ID);
        }
        world.method_8649(player);
        return player;
    }

    @SuppressWarnings("unchecked")
    static GeoEntityRenderer<Dragon> renderer(class_1299<Dragon> type) {
        return (GeoEntityRenderer<Dragon>) ((class_5617<Dragon>) EntityRendererRegistry.FACTORIES.get(type)).create(new class_5617.class_5618());
    }

    static List<String> render(Dragon dragon) {
        return renderer(DungeonsDragon.DRAGON).render(dragon);
    }

    static class_2960 id(String path) {
        return class_2960.method_60655(DungeonsDragon.MOD_ID, path);
    }

    static Spell spell(String path) {
        return SpellRegistry.from(null).method_10223(id(path));
    }
}
