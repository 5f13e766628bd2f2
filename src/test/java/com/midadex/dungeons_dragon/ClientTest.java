package com.midadex.dungeons_dragon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.midadex.dungeons_dragon.entity.Dragon;
import com.midadex.dungeons_dragon.entity.DragonDispatcher;
import mod.azure.azurelib.common.api.client.model.GeoModel;
import mod.azure.azurelib.core.animation.RawAnimation;
import mod.azure.azurelib.rewrite.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.rewrite.animation.play_behavior.AzPlayBehaviors;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3222;
import net.minecraft.class_6862;
import net.minecraft.class_6908;
import net.minecraft.class_9169;
import org.junit.jupiter.api.Test;

class ClientTest {
    static {
        // Touching Game runs its static initializer. The entrypoints therefore run only once, even
        // when several test classes load.
        Game.start();
    }

    @Test
    void fireAndFrostSpawnNaturallyOnSolidGround() {
        Map<class_1299<Dragon>, class_6862> tags = Map.of(DungeonsDragon.FIREDRAGON, class_6908.field_36496, DungeonsDragon.FROSTDRAGON, class_6908.field_36499);
        assertEquals(2, BiomeModifications.SPAWNS.size());
        for (BiomeModifications.Spawn spawn : BiomeModifications.SPAWNS) {
            class_6862 tag = tags.get(spawn.type());
            assertTrue(spawn.selector().test(Set.of(tag)));
            // Each selector must reject the other dragon's tag, so the fire and frost biome sets
            // never overlap.
            assertFalse(spawn.selector().test(Set.of(tag == class_6908.field_36496 ? class_6908.field_36499 : class_6908.field_36496)));
            // Each spawn uses group class_1311.field_6302, weight 1, and groups of exactly one
            // dragon.
            assertEquals(List.of(class_1311.field_6302, 1, 1, 1), List.of(spawn.group(), spawn.weight(), spawn.minGroupSize(), spawn.maxGroupSize()));
        }
        class_1937 world = Game.world();
        for (class_1299<Dragon> type : tags.keySet()) {
            class_1317.Entry<?> restriction = class_1317.RESTRICTIONS.get(type);
            assertEquals(class_9169.field_48745, restriction.location());
            assertEquals(class_2902.class_2903.field_13203, restriction.heightmap());
            // The point at y 64 sits on the world's ground and passes. The point six blocks
            // higher, at y 70, must fail. Null is passed for the two other arguments.
            assertTrue(class_1317.method_20638(type, world, null, new class_2338(0, 64, 0), null));
            assertFalse(class_1317.method_20638(type, world, null, new class_2338(0, 70, 0), null));
        }
        assertNull(class_1317.RESTRICTIONS.get(DungeonsDragon.DRAGON));
    }

    @Test
    void eachTypeRendersWithItsSchoolsTexture() {
        Map<class_1299<Dragon>, String> textures = Map.of(DungeonsDragon.DRAGON, "dragon.texture.png",
                DungeonsDragon.FIREDRAGON, "dragon.texture.fire.png", DungeonsDragon.FROSTDRAGON, "dragon.texture.frost.png");
        class_1937 world = Game.world();
        textures.forEach((type, texture) -> {
            GeoModel<Dragon> model = Game.renderer(type).getGeoModel();
            Dragon dragon = type.method_5883(world);
            // Game.id places the path in the mod's namespace. Every type shares one model and
            // animation, and only the texture file name differs.
            assertEquals(Game.id("textures/entity/" + texture), model.getTextureResource(dragon));
            for (var path : List.of(model.getTextureResource(dragon), model.getModelResource(dragon), model.getAnimationResource(dragon))) {
                // Each of the three paths must exist on the test classpath under
                // /assets/<namespace>/<path>. The failure message names the missing path.
                assertNotNull(getClass().getResource("/assets/" + path.namespace() + "/" + path.path()), path.toString());
            }
        });
    }

    @Test
    void animationFileNamesEveryAnimationPlayed() throws Exception {
        JsonObject animations;
        try (var reader = new InputStreamReader(getClass().getResourceAsStream("/assets/dungeons-dragon/animations/dragon.animation.geo.json"), StandardCharsets.UTF_8)) {
            animations = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("animations");
        }
        Dragon dragon = DungeonsDragon.DRAGON.method_5883(Game.world());
        for (Field field : Dragon.class.getFields()) {
            // Reads each field with get(null), so the RawAnimation fields are read as static.
            // DOWN_MIRROR is left out of the check. Only the first stage's name is checked.
            if (field.getType() == RawAnimation.class && !field.getName().equals("DOWN_MIRROR")) {
                assertTrue(animations.has(((RawAnimation) field.get(null)).stages.get(0).name()), field.getName());
            }
        }
        for (Field field : DragonDispatcher.class.getFields()) {
            if (field.getType() == AzCommand.class) {
                // The AzCommand fields belong to each dispatcher instance, so they are read from a
                // live dragon's dispatcher.
                assertTrue(animations.has(((AzCommand) field.get(dragon.dispatcher)).animationName()), field.getName());
            }
        }
    }

    @Test
    void baseLoopFollowsTheDragonAndTriggeredAnimationsPlayOnce() {
        class_1937 world = Game.world();
        Dragon dragon = Game.dragon(world, DungeonsDragon.DRAGON);
        assertEquals(List.of("animation.dragon_idle"), Game.render(dragon));
        // After method_5875(true), the base loop changes from idle to hover. The triggered liftoff
        // is then listed after it in the same frame.
        dragon.method_5875(true);
        dragon.triggerAnim("liftoff", "liftoff");
        assertEquals(List.of("animation.dragon_hover", "animation.dragon_liftoff"), Game.render(dragon));
        // The next frame drops liftoff, which shows that a triggered animation lasts a single
        // render.
        assertEquals(List.of("animation.dragon_hover"), Game.render(dragon));
    }

    @Test
    void dispatcherSendsEachCommandToTrackingPlayers() {
        class_1937 world = Game.world();
        DragonDispatcher dispatcher = Game.dragon(world, DungeonsDragon.DRAGON).dispatcher;
        // One player stands 8 blocks in front and one 200 blocks in front. Only the near one
        // should receive anything.
        class_3222 near = Game.player(world, 8, false);
        class_3222 far = Game.player(world, 200, false);
        // The calls run in the same order as the names list, and the received packets are compared
        // by index. The two lists must stay in step.
        List<Runnable> calls = List.of(dispatcher::idle, dispatcher::fire, dispatcher::down, dispatcher::hover, dispatcher::liftoff, dispatcher::land,
                dispatcher::liftoffHigh, dispatcher::flyMove, dispatcher::flyStop, dispatcher::knockdown, dispatcher::knockDownMirror, dispatcher::getUp,
                dispatcher::getUpMirror, dispatcher::hoverFire, dispatcher::groundPound);
        calls.forEach(Runnable::run);
        List<String> names = List.of("idle", "fire", "down", "hover", "liftoff", "land", "liftoff_high", "fly_move", "fly_stop", "knockdown",
                "knockdown_mirror", "get_up", "get_up_mirror", "hover_fire", "ground_pound");
        assertEquals(names.size(), near.received.size());
        for (int i = 0; i < names.size(); i++) {
            AzCommand command = (AzCommand) near.received.get(i);
            assertEquals("base_controller", command.controllerName());
            assertEquals("animation.dragon_" + names.get(i), command.animationName());
            // Only idle, down and hover loop. Every other command plays once.
            assertEquals(Set.of("idle", "down", "hover").contains(names.get(i)) ? AzPlayBehaviors.LOOP : AzPlayBehaviors.PLAY_ONCE, command.playBehavior());
        }
        assertTrue(far.received.isEmpty());
    }
}
