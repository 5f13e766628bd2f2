// Stand-in for Minecraft's Entity (class_1297): position, motion, rotation, data tracker and a plain fall onto solid blocks.
package net.minecraft;

public class class_1297 {
    private static int lastId;
    private final int id = ++lastId;
    public final class_1299<?> type;
    private final class_1937 world;
    private final class_2945 dataTracker = new class_2945();
    private final class_5819 random = new class_5819();
    private class_243 pos = class_243.field_1353, velocity = class_243.field_1353;
    private float yaw, pitch;
    public float field_5982, field_6004;
    private boolean noGravity;
    private double fallDistance;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        method_5693(dataTracker.new class_9222());
    }

    public int method_5628() {
        return id;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public void method_5814(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public double method_23320() {
        return method_23318() + method_17682() * 0.85;
    }

    public class_243 method_33571() {
        return new class_243(method_23317(), method_23320(), method_23321());
    }

    public class_243 method_5720() {
        double pitchRadians = Math.toRadians(pitch), yawRadians = Math.toRadians(-yaw);
        return new class_243(Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(pitchRadians), Math.cos(yawRadians) * Math.cos(pitchRadians));
    }

    public float method_5739(class_1297 other) {
        return (float) pos.method_1022(other.pos);
    }

    public boolean method_5740() {
        return noGravity;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public float method_5791() {
        return 0;
    }

    public float method_17681() {
        return type.dimensions.width();
    }

    public float method_17682() {
        return type.dimensions.height();
    }

    public float method_17825() {
        return 1;
    }

    class_238 box() {
        return class_238.method_30048(pos.method_1031(0, method_17682() / 2, 0), method_17681(), method_17682(), method_17681());
    }

    protected class_238 method_33332() {
        return box();
    }

    public class_238 method_5829() {
        return method_33332();
    }

    public class_238 method_5830() {
        return box();
    }

    public class_2945 method_5841() {
        return dataTracker;
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public class_5819 method_59922() {
        return random;
    }

    // Moves by the velocity; without no-gravity it falls and stops on the top of a solid block.
    public void method_5773() {
        // In Minecraft the plain entity tick moves nothing, and mobs fall during the living travel
        // step with box collision. This stub moves every entity here and lands it only when the
        // block at its feet is solid.
        if (!noGravity) {
            velocity = velocity.method_1031(0, -0.08, 0);
        }
        pos = pos.method_1019(velocity);
        class_2338 feet = new class_2338.class_2339(pos.field_1352, pos.field_1351, pos.field_1350);
        if (velocity.field_1351 < 0 && world.method_8320(feet).method_51366()) {
            pos = new class_243(pos.field_1352, feet.y + 1, pos.field_1350);
            velocity = new class_243(velocity.field_1352, 0, velocity.field_1350);
            if (fallDistance > 3) {
                // The damage is fallDistance minus 3 without rounding, so a fall of 4.5 deals 1.5,
                // while Minecraft rounds it up to 2.
                method_5643(new class_1282(class_8111.field_42345, null), (float) fallDistance - 3);
            }
            fallDistance = 0;
        } else {
            fallDistance = noGravity ? 0 : fallDistance - Math.min(0, velocity.field_1351);
        }
        // This stub damps all three axes by 0.91, while Minecraft damps vertical speed by 0.98.
        velocity = velocity.method_1021(0.91);
    }
}
