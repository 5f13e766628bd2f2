// Stand-in for Spell Engine's TargetHelper: living entities in a spell's area, and the solid ground below a point.
package net.spell_engine.utils;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.spell_engine.api.spell.Spell;

public class TargetHelper {
    // Within range of the caster and, for an angle above 0, within half that angle of its look.
    public static List<class_1297> targetsFromArea(class_1297 caster, float range, Spell.Target.Area area, Predicate<class_1297> predicate) {
        double minimumDot = Math.cos(Math.toRadians(area.angle_degrees / 2));
        return caster.method_37908().entities.stream().filter(entity -> entity instanceof class_1309 && predicate.test(entity)
                && caster.method_5739(entity) <= range && (area.angle_degrees <= 0
                || caster.method_5720().method_1026(entity.method_33571().method_1020(caster.method_33571()).method_1029()) >= minimumDot)).toList();
    }

    // The top of the first solid block at most -offset below the position, or null.
    public static class_243 findSolidBelow(class_1297 entity, class_243 position, class_1937 world, float offset) {
        class_2338.class_2339 pos = new class_2338.class_2339(position.field_1352, position.field_1351, position.field_1350);
        for (; pos.method_10264() >= position.field_1351 + offset; pos.method_10098(class_2350.field_11033)) {
            if (world.method_8320(pos).method_51366()) {
                return new class_243(position.field_1352, pos.method_10264() + 1, position.field_1350);
            }
        }
        return null;
    }
}
