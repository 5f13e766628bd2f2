package com.midadex.dungeons_dragon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.BooleanSupplier;

import com.midadex.dungeons_dragon.entity.Dragon;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_3222;
import net.minecraft.class_4050;
import net.minecraft.class_8111;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.network.Packets;
import net.spell_power.api.SpellSchool;
import net.spell_power.api.SpellSchools;
import org.junit.jupiter.api.Test;

class FightTest {
    static {
        Game.start();
    }

    /**
     * Checks the condition before each tick, so a condition that already holds runs no ticks. With
     * a limit of 200, at most 200 ticks run, and a failed check after that ends the test.
     */
    private static void tickUntil(class_1937 world, int limit, BooleanSupplier done) {
        for (int tick = 0; !done.getAsBoolean(); tick++) {
            assertTrue(tick < limit, "not within " + limit + " ticks");
            world.tick();
        }
    }

    private static float coefficient(Spell spell) {
        // Uses only the first impact, which ResourcesTest requires to be a damage action.
        return spell.impacts[0].action.damage.spell_power_coefficient;
    }

    @Test
    void fireDragonBreathesOnThePlayerInFront() {
        class_1937 world = Game.world();
        Dragon dragon = Game.dragon(world, DungeonsDragon.FIREDRAGON);
        class_3222 player = Game.player(world, 8, true);
        class_3222 withoutParticles = Game.player(world, -10, false);
        tickUntil(world, 200, () -> player.method_6032() < 20);

        assertSame(player, dragon.method_5968());
        assertEquals(Dragon.DragonState.FIRE_BREATH, dragon.state);
        assertTrue(Game.render(dragon).contains("animation.dragon_fire"));
        Spell breath = Game.spell("fire_breath_wide");
        // Channelled damage works out as 8 × coefficient × 0.05 × channel ticks. For example, a
        // coefficient of 0.5 over 20 channel ticks gives 20 − 8 × 0.5 × 0.05 × 20 = 16 health.
        assertEquals(20 - 8 * coefficient(breath) * 0.05F * breath.active.cast.channel_ticks, player.method_6032(), 1e-4);
        // The player 10 blocks behind the dragon is never hurt, and without the particle id it
        // receives no packets.
        assertEquals(20, withoutParticles.method_6032());
        assertFalse(player.received.isEmpty());
        assertTrue(player.received.stream().allMatch(Packets.ParticleBatches.class::isInstance));
        assertTrue(withoutParticles.received.isEmpty());
    }

    @Test
    void frostDragonBreathesItsFrostAura() {
        class_1937 world = Game.world();
        Game.dragon(world, DungeonsDragon.FROSTDRAGON);
        class_3222 player = Game.player(world, 8, true);
        tickUntil(world, 200, () -> player.method_6032() < 20);

        Spell aura = Game.spell("frost_aura");
        // The aura lands as one hit of 8 × coefficient, with no channel factor.
        assertEquals(20 - 8 * coefficient(aura), player.method_6032(), 1e-4);
        // The damage type's id must match the school's id, so each school deals its own damage
        // type.
        assertEquals(SpellSchools.FROST.id, player.lastDamageSource.type().value());
        // world.sounds records every sound played. At least one of them must use the aura's
        // release sound id.
        assertTrue(world.sounds.stream().anyMatch(sound -> sound.getKey().equals(aura.release.sound.id())));
    }

    @Test
    void spellsOutsideTheDragonsSchoolsAreNotCast() {
        class_1937 world = Game.world();
        Dragon fire = Game.dragon(world, DungeonsDragon.FIREDRAGON);
        class_3222 player = Game.player(world, 8, true);
        // Sets the state and calls handleForState directly, with no tick. A fire dragon in
        // FROST_BREATH must send nothing and deal no damage.
        fire.state = Dragon.DragonState.FROST_BREATH;
        fire.handleForState(fire.state);
        assertTrue(player.received.isEmpty());
        assertEquals(20, player.method_6032());

        fire.state = Dragon.DragonState.SLAM;
        fire.handleForState(fire.state);
        // SLAM, unlike FROST_BREATH, still sends packets from a fire dragon.
        assertFalse(player.received.isEmpty());

        Dragon frost = Game.dragon(world, DungeonsDragon.FROSTDRAGON);
        frost.state = Dragon.DragonState.FROST_BREATH;
        frost.handleForState(frost.state);
        // A frost dragon in the same state does hurt the player.
        assertTrue(player.method_6032() < 20);
    }

    /**
     * Places the player 20 blocks away and waits for liftoff, then for FLY, then for a hit while
     * airborne, then for landing. Each phase has its own tick limit.
     */
    private static void fliesAtAFarTargetAndLands(class_1299<Dragon> type, String spell, SpellSchool school) {
        class_1937 world = Game.world();
        Dragon dragon = Game.dragon(world, type);
        class_3222 player = Game.player(world, 20, true);
        tickUntil(world, 100, dragon::method_5740);
        assertTrue(Game.render(dragon).contains("animation.dragon_liftoff"));
        double y = dragon.method_23318();
        // While airborne, method_23320 sits 5 above the feet.
        assertEquals(y + 5, dragon.method_23320(), 1e-9);
        // All three boxes are centred 3.5 above the feet, and their method_17940 value is 7.
        for (class_238 box : List.of(dragon.method_5830(), dragon.method_24833(class_4050.field_18076), dragon.method_5829())) {
            assertEquals(y + 3.5, box.method_1005().field_1351, 1e-9);
            assertEquals(7, box.method_17940(), 1e-9);
        }

        tickUntil(world, 100, () -> dragon.state == Dragon.DragonState.FLY);
        assertTrue(Game.render(dragon).contains("animation.dragon_fly_move"));
        tickUntil(world, 80, () -> player.method_6032() < 20);
        assertTrue(dragon.method_23318() > 64);
        // This is a single hit of 8 × coefficient, dealt from above y 64.
        assertEquals(20 - 8 * coefficient(Game.spell(spell)), player.method_6032(), 1e-4);
        assertEquals(school.id, player.lastDamageSource.type().value());

        tickUntil(world, 200, () -> !dragon.method_5740());
        assertTrue(Game.render(dragon).contains("animation.dragon_land"));
    }

    @Test
    void fireDragonFliesDropsMeteorsAndLands() {
        fliesAtAFarTargetAndLands(DungeonsDragon.FIREDRAGON, "fire_breath", SpellSchools.FIRE);
    }

    @Test
    void frostDragonFliesPlacesCloudsAndLands() {
        fliesAtAFarTargetAndLands(DungeonsDragon.FROSTDRAGON, "frost_blizzard", SpellSchools.FROST);
    }

    @Test
    void groundedDragonWithNothingBelowLiftsOff() {
        // The ground level is Integer.MIN_VALUE, so nothing lies below the dragon. It must lift
        // off within 30 ticks.
        class_1937 world = new class_1937(false, Integer.MIN_VALUE);
        Dragon dragon = Game.dragon(world, DungeonsDragon.DRAGON);
        tickUntil(world, 30, dragon::method_5740);
        assertTrue(Game.render(dragon).contains("animation.dragon_liftoff"));
    }

    @Test
    void heavyDamageStunsTheDragonUntilItGetsUp() {
        class_1937 world = Game.world();
        Dragon dragon = Game.dragon(world, DungeonsDragon.DRAGON);
        class_3222 player = Game.player(world, 8, true);
        world.tick();
        assertTrue(dragon.method_5643(new class_1282(null, player), 361));
        assertTrue(Game.render(dragon).containsAll(List.of("animation.dragon_down", "animation.dragon_knockdown")));
        int roarCooldown = dragon.roarCooldown;
        // During 320 ticks of stun, the dragon stays down, its roar cooldown does not count down,
        // its state stays IDLE, and the player is not hurt.
        for (int tick = 0; tick < 320; tick++) {
            world.tick();
        }
        assertEquals(List.of("animation.dragon_down"), Game.render(dragon));
        assertEquals(roarCooldown, dragon.roarCooldown);
        assertEquals(Dragon.DragonState.IDLE, dragon.state);
        assertEquals(20, player.method_6032());
        // On the 321st tick, get_up plays once over the idle loop.
        world.tick();
        assertEquals(List.of("animation.dragon_idle", "animation.dragon_get_up"), Game.render(dragon));
    }

    @Test
    void stunCountsDamageOnTheGroundAndRefusesFalls() {
        class_1937 world = Game.world();
        Dragon dragon = Game.dragon(world, DungeonsDragon.DRAGON);
        class_1282 hit = new class_1282(null, null);
        Dragon flying = Game.dragon(world, DungeonsDragon.DRAGON);
        // A dragon in the air takes 400 and is not stunned, keeping only hover.
        flying.method_5875(true);
        flying.method_5643(hit, 400);
        assertEquals(List.of("animation.dragon_hover"), Game.render(flying));
        dragon.method_5643(hit, 360);
        assertEquals(List.of("animation.dragon_idle"), Game.render(dragon));
        // Damage adds up across hits. One more point after 360 reaches the stun.
        dragon.method_5643(hit, 1);
        assertEquals("animation.dragon_down", Game.render(dragon).get(0));
        dragon.method_5643(hit, 100);
        // After the stun starts, a further 100 leaves the counter at 20, not at the 461 dealt in
        // total.
        assertEquals(20, dragon.damageTaken, 1e-4);
        float health = dragon.method_6032();
        // A hit from a source built on class_8111.field_42345 is refused. The call returns false,
        // and neither health nor the counter changes.
        assertFalse(dragon.method_5643(new class_1282(class_8111.field_42345, null), 500));
        assertEquals(health, dragon.method_6032());
        assertEquals(20, dragon.damageTaken, 1e-4);
    }
}
