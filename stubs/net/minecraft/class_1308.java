// Stand-in for Minecraft's MobEntity (class_1308): target and goal selectors, move and look controls, and the server-side AI tick.
package net.minecraft;

public class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355(), field_6185 = new class_1355();
    protected class_1335 field_6207 = new class_1335(this);
    protected class_1333 field_6206;
    private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    protected void method_5959() {
    }

    protected void method_5958() {
    }

    public class_1335 method_5962() {
        return field_6207;
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    /**
     * Only max health 20 and follow range 16 are set here, while Minecraft's mob attributes also
     * include movement speed and armor.
     */
    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20).method_26868(class_5134.field_23717, 16);
    }

    @Override
    public void method_5773() {
        if (!method_37908().method_8608()) {
            field_6185.method_6275();
            field_6201.method_6275();
            method_5958();
            field_6207.method_6240();
        }
        super.method_5773();
    }
}
