// Stand-in for Minecraft's EntityType (class_1299): the factory, group, size, tracking range and attributes of a kind of entity.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public final class_4049<T> factory;
    public final class_1311 group;
    public final class_4048 dimensions;
    public final int trackingRange;
    public class_5132.class_5133 attributes = class_1308.method_26828();

    public class_1299(class_4049<T> factory, class_1311 group, class_4048 dimensions, int trackingRange) {
        this.factory = factory;
        this.group = group;
        this.dimensions = dimensions;
        this.trackingRange = trackingRange;
    }

    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
