// Stand-in for Minecraft's DataTracker (class_2945) and its Builder (class_9222): an entity's tracked values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Only stores values: unlike Minecraft, setting neither notifies the entity nor syncs.
 */
public class class_2945 {
    private final Map<class_2940<?>, Object> values = new HashMap<>();

    public static <T> class_2940<T> method_12791(Class<?> owner, class_2943<T> kind) {
        return new class_2940<>();
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        return (T) values.get(data);
    }

    public <T> void method_12778(class_2940<T> data, T value) {
        values.put(data, value);
    }

    public class class_9222 {
        public <T> class_9222 method_56912(class_2940<T> data, T value) {
            values.put(data, value);
            return this;
        }
    }
}
