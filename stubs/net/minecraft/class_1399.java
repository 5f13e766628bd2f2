// Stand-in for Minecraft's RevengeGoal (class_1399): targets the living attacker that last damaged the mob.
package net.minecraft;

public class class_1399 extends class_1352 {
    private final class_1308 mob;

    public class_1399(class_1308 mob, Class<?>... noRevengeTypes) {
        this.mob = mob;
    }

    @Override
    public boolean method_6264() {
        return mob.lastDamageSource != null && mob.lastDamageSource.attacker() instanceof class_1309;
    }

    @Override
    public void method_6269() {
        mob.method_5980((class_1309) mob.lastDamageSource.attacker());
    }
}
