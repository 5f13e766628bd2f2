// Stand-in for Minecraft's DamageSource (class_1282): a damage type and the attacker.
package net.minecraft;

public record class_1282(class_5321<?> type, class_1297 attacker) {
    public boolean method_49708(class_5321<?> key) {
        return key.equals(type);
    }
}
