// Stand-in for Minecraft's Goal (class_1352): whether it can start, and what it does then.
package net.minecraft;

public abstract class class_1352 {
    public abstract boolean method_6264();

    public void method_6269() {
    }
}
