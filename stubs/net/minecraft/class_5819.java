// Stand-in for Minecraft's Random (class_5819), seeded alike for every entity so runs repeat.
package net.minecraft;

public class class_5819 extends java.util.Random {
    public class_5819() {
        super(0);
    }

    public int method_43048(int bound) {
        return nextInt(bound);
    }
}
