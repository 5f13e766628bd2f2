// Stand-in for Minecraft's Box (class_238): an axis-aligned box, kept as its center and side lengths.
package net.minecraft;

public record class_238(class_243 method_1005, double method_17939, double method_17940, double method_17941) {
    public static class_238 method_30048(class_243 center, double dx, double dy, double dz) {
        return new class_238(center, dx, dy, dz);
    }

    public double method_995() {
        return (method_17939 + method_17940 + method_17941) / 3;
    }
}
