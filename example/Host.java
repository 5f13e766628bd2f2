// The example start: plays Fabric Loader's and the game's part for the mod, in the stand-in world of stubs/.
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.midadex.dungeons_dragon.DungeonsDragon;
import com.midadex.dungeons_dragon.client.renderer.entity.DragonRenderer;
import com.midadex.dungeons_dragon.entity.Dragon;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1761;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5617;
import net.minecraft.class_6908;
import net.minecraft.class_7923;
import net.spell_engine.network.Packets;

/**
 * Stands in for Fabric Loader and the game. It starts the mod through the entrypoints listed in
 * fabric.mod.json, prints what the mod registered, then runs one dragon against one player and
 * prints each change it sees.
 */
public class Host {
    /**
     * Takes a dragon type name, the player's distance in blocks, a tick count and an optional
     * damage amount.
     */
    public static void main(String[] args) throws Exception {
        List<String> names = List.of("ender_dragon", "fire_dragon", "frost_dragon");
        // Exits with code 2 when fewer than three arguments are given or the type is not one of
        // the three names. A missing fourth argument is allowed.
        if (args.length < 3 || !names.contains(args[0])) {
            System.out.println("usage: Host <" + String.join("|", names) + "> <distance> <ticks> [damage]");
            System.exit(2);
        }
        JsonObject mod = read("/fabric.mod.json");
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Each kind of entrypoint is built by class name and run in the order main, client,
        // datagen. Main goes first because the later lookups in this method read the registries
        // and renderer factories that these entrypoints fill.
        for (var main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(main.getAsString())).onInitialize();
        }
        for (var client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(client.getAsString())).onInitializeClient();
        }
        for (var datagen : entrypoints.getAsJsonArray("fabric-datagen")) {
            ((DataGeneratorEntrypoint) create(datagen.getAsString())).onInitializeDataGenerator(new FabricDataGenerator());
        }

        String modId = mod.get("id").getAsString();
        JsonObject lang = read("/assets/" + modId + "/lang/en_us.json");
        class_1761.class_7704 entries = new class_1761.class_7704();
        // Runs every listener of the mod's item group key into one entries collector, so its items
        // list holds the group's contents in listener order.
        ItemGroupEvents.modifyEntriesEvent(DungeonsDragon.KEY).listeners.forEach(listener -> listener.modifyEntries(entries));
        // Resolves the group's display name through the translation key in en_us.json. Each item
        // is printed as its registry id.
        System.out.println("item group \"" + lang.get(DungeonsDragon.DRAGONS.displayName.key()).getAsString() + "\": "
                + entries.items.stream().map(item -> idOf(class_7923.field_41178.entries, item)).toList());
        for (BiomeModifications.Spawn spawn : BiomeModifications.SPAWNS) {
            // Tests each spawn's selector with a set holding only one tag. It labels the spawn
            // with the first tag accepted, or "?" if neither tag passes.
            String tag = spawn.selector().test(Set.of(class_6908.field_36496)) ? "field_36496" : spawn.selector().test(Set.of(class_6908.field_36499)) ? "field_36499" : "?";
            System.out.println("natural spawn: " + idOf(class_7923.field_41177.entries, spawn.type()) + " " + spawn.group() + " weight " + spawn.weight()
                    + " group " + spawn.minGroupSize() + "-" + spawn.maxGroupSize() + " in biomes tagged " + tag);
        }

        // Solid ground below y 64; the world has been running for a while, as a real one would.
        class_1937 world = new class_1937(false, 64);
        world.time = 24000;
        @SuppressWarnings("unchecked")
        class_1299<Dragon> type = (class_1299<Dragon>) class_7923.field_41177.method_10223(class_2960.method_60655(modId, args[0]));
        Dragon dragon = type.method_5883(world);
        dragon.method_5814(0, 64, 0);
        world.method_8649(dragon);
        class_3222 player = new class_3222(world);
        // The dragon stands at the origin and the player at z equal to the distance. Both are at y
        // 64, on top of the solid ground.
        player.method_5814(0, 64, Double.parseDouble(args[1]));
        // Only players that list this packet id receive the particle batches sent by the spells. A
        // player without it gets none of those packets.
        player.accepted.add(Packets.ParticleBatches.ID);
        world.method_8649(player);
        @SuppressWarnings("unchecked")
        DragonRenderer renderer = (DragonRenderer) ((class_5617<Dragon>) EntityRendererRegistry.FACTORIES.get(type)).create(new class_5617.class_5618());
        System.out.println(args[0] + " texture " + renderer.getGeoModel().getTextureResource(dragon) + ", player " + args[1] + " blocks in front, health " + player.method_6032());

        int ticks = Integer.parseInt(args[2]);
        // A damage of 0 means the dragon is never hit.
        float damage = args.length > 3 ? Float.parseFloat(args[3]) : 0;
        // These hold the previous tick's values, so each line below prints only when something
        // changes.
        List<String> playing = List.of();
        String status = "";
        Dragon.DragonState state = dragon.state;
        float health = player.method_6032();
        for (int tick = 1; tick <= ticks; tick++) {
            world.tick();
            // The hit lands after the first world tick. The printed boolean is method_5643's
            // result, which tells whether the damage was taken.
            if (tick == 1 && damage > 0) {
                System.out.println("tick 1: the player hits the dragon for " + damage + ": " + dragon.method_5643(new class_1282(null, player), damage));
            }
            // render gives the animations playing this frame. A name is printed only on the first
            // tick it appears in the list.
            List<String> now = renderer.render(dragon);
            for (String animation : now) {
                if (!playing.contains(animation)) {
                    System.out.println("tick " + tick + ": animation " + animation);
                }
            }
            playing = now;
            // Combines method_5740 (airborne or on the ground) with whether the down animation is
            // playing, which is printed as stunned.
            String nowStatus = (dragon.method_5740() ? "airborne" : "on the ground") + (now.contains("animation.dragon_down") ? ", stunned" : "");
            if (!nowStatus.equals(status)) {
                System.out.println("tick " + tick + ": dragon " + nowStatus);
                status = nowStatus;
            }
            if (dragon.state != state) {
                System.out.println("tick " + tick + ": state " + dragon.state);
                state = dragon.state;
            }
            // Compares health with exact float equality, so any change at all is printed.
            if (player.method_6032() != health) {
                System.out.println("tick " + tick + ": player health " + player.method_6032());
                health = player.method_6032();
            }
        }
    }

    private static JsonObject read(String resource) throws Exception {
        // If the resource is missing, requireNonNull throws an exception whose message names the
        // path, rather than failing later inside the reader.
        try (var reader = new InputStreamReader(Objects.requireNonNull(Host.class.getResourceAsStream(resource), resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static Object create(String className) throws Exception {
        // The class must have a no-argument constructor that this class can reach. Otherwise
        // reflection throws and main stops.
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    private static <T> class_2960 idOf(Map<class_2960, T> entries, Object value) {
        // Finds the value by a linear scan using identity, not equals. The first matching id wins,
        // and a value that is not registered throws NoSuchElementException.
        return entries.entrySet().stream().filter(entry -> entry.getValue() == value).findFirst().orElseThrow().getKey();
    }
}
