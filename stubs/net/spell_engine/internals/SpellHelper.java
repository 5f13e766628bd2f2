// Stand-in for Spell Engine's SpellHelper: applies a spell's DAMAGE impacts to a target, or around a meteor or a cloud.
package net.spell_engine.internals;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.internals.target.SpellTarget;
import net.spell_engine.utils.TargetHelper;

/**
 * Applies only DAMAGE impacts, as power × coefficient × channel, and a meteor or cloud hits every
 * other living entity in radius at once, unlike Spell Engine, whose meteor falls as a projectile
 * and whose cloud lingers as an entity.
 */
public class SpellHelper {
    private static final class_2960 DAMAGE_TYPES = class_2960.method_60655("minecraft", "damage_type");

    public record ImpactContext(float channel, float distance, class_243 position, double power, SpellTarget.FocusMode focusMode, int targetCount) {
    }

    // The damage type is the spell's school, so a hit tells which spell dealt it.
    public static boolean performImpacts(class_1937 world, class_1309 caster, class_1297 target, class_1297 aoeSource, class_6880<Spell> spellEntry, Spell.Impact[] impacts, ImpactContext context) {
        boolean performed = false;
        for (Spell.Impact impact : impacts) {
            if (impact.action.type == Spell.Impact.Action.Type.DAMAGE) {
                class_1282 source = new class_1282(new class_5321<>(DAMAGE_TYPES, spellEntry.value().school.id), caster);
                performed |= target.method_5643(source, (float) (context.power() * impact.action.damage.spell_power_coefficient * context.channel()));
            }
        }
        return performed;
    }

    public static void fallProjectile(class_1937 world, class_1309 caster, class_1297 target, class_243 position, class_6880<Spell> spellEntry, ImpactContext context) {
        impactAround(world, caster, position, spellEntry, context);
    }

    // A cloud settles on the solid ground below the position.
    public static void placeCloud(class_1937 world, class_1309 caster, class_1297 target, class_243 position, class_6880<Spell> spellEntry, ImpactContext context) {
        class_243 ground = TargetHelper.findSolidBelow(caster, position, world, (float) (world.method_31607() - position.field_1351));
        impactAround(world, caster, ground == null ? position : ground, spellEntry, context);
    }

    private static void impactAround(class_1937 world, class_1309 caster, class_243 position, class_6880<Spell> spellEntry, ImpactContext context) {
        Spell spell = spellEntry.value();
        for (class_1297 entity : List.copyOf(world.entities)) {
            if (entity != caster && entity instanceof class_1309 && entity.method_19538().method_1022(position) <= spell.area_impact.radius) {
                performImpacts(world, caster, entity, entity, spellEntry, spell.impacts, context);
            }
        }
    }
}
