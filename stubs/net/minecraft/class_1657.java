// Stand-in for Minecraft's PlayerEntity (class_1657).
package net.minecraft;

public class class_1657 extends class_1309 {
    public static final class_1299<class_1657> TYPE = new class_1299<>(null, null, class_4048.method_18384(0.6F, 1.8F), 32);

    public class_1657(class_1937 world) {
        super(TYPE, world);
    }
}
