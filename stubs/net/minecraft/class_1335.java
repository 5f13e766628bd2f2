// Stand-in for Minecraft's MoveControl (class_1335): the wanted position, speed and state; a plain mob does not move by it.
package net.minecraft;

public class class_1335 {
    protected final class_1308 field_6371;
    protected double field_6370, field_6369, field_6367, field_6372;
    protected class_1336 field_6374 = class_1336.field_6377;

    public class_1335(class_1308 entity) {
        field_6371 = entity;
    }

    public void method_6239(double x, double y, double z, double speed) {
        field_6370 = x;
        field_6369 = y;
        field_6367 = z;
        field_6372 = speed;
        field_6374 = class_1336.field_6378;
    }

    public void method_6240() {
    }

    public boolean method_6241() {
        return field_6374 == class_1336.field_6378;
    }

    public enum class_1336 {
        field_6378, field_6377
    }
}
