// Stand-in for Minecraft's LivingEntity (class_1309): health and attribute values from its type, head and body yaw.
package net.minecraft;

public class class_1309 extends class_1297 {
    public float field_6241, field_6259, field_6283, field_6220;
    public class_1282 lastDamageSource;
    private float health;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        health = method_6063();
    }

    public double method_45325(class_6880<class_1320> attribute) {
        // A missing attribute reads as 0 here, while Minecraft throws instead.
        return type.attributes.values.getOrDefault(attribute, 0.0);
    }

    public float method_6063() {
        return (float) method_45325(class_5134.field_23716);
    }

    public float method_6032() {
        return health;
    }

    public float method_55693() {
        return 1;
    }

    public class_238 method_24833(class_4050 pose) {
        return box();
    }

    @Override
    public float method_5791() {
        return field_6241;
    }

    public void method_5847(float headYaw) {
        field_6241 = headYaw;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().method_8608() || health <= 0) {
            return false;
        }
        // This stub has none of Minecraft's armor or invulnerability after a hit, so each hit
        // takes off its full amount.
        health = Math.max(0, health - amount);
        lastDamageSource = source;
        return true;
    }
}
