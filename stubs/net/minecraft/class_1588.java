// Stand-in for Minecraft's HostileEntity (class_1588), with its spawn predicate.
package net.minecraft;

public class class_1588 extends class_1308 {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

    // This world has no light: it is dark everywhere, so only the block below decides.
    public static boolean method_20680(class_1299<? extends class_1588> type, class_1937 world, Object reason, class_2338 pos, class_5819 random) {
        return world.method_8320(new class_2338(pos.x, pos.y - 1, pos.z)).method_51366();
    }
}
