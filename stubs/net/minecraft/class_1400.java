// Stand-in for Minecraft's ActiveTargetGoal (class_1400): targets the nearest living entity of a class within the follow range.
package net.minecraft;

import java.util.Comparator;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> targetClass;
    private class_1309 found;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this.mob = mob;
        this.targetClass = targetClass;
    }

    @Override
    public boolean method_6264() {
        // checkVisibility is ignored and the goal tries to start every tick, while Minecraft
        // checks line of sight and starts only on a one-in-ten roll.
        double range = mob.method_45325(class_5134.field_23717);
        found = mob.method_37908().entities.stream().filter(targetClass::isInstance).map(targetClass::cast)
                .filter(entity -> entity.method_6032() > 0 && mob.method_5739(entity) <= range)
                .min(Comparator.comparingDouble(mob::method_5739)).orElse(null);
        return found != null;
    }

    @Override
    public void method_6269() {
        mob.method_5980(found);
    }
}
