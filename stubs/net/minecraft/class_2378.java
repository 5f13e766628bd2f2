// Stand-in for Minecraft's Registry (class_2378): values kept by id, each id registered once.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Never freezes, so registration works at any time, unlike Minecraft's registries, which reject
 * new entries once frozen.
 */
public class class_2378<T> {
    public final Map<class_2960, T> entries = new LinkedHashMap<>();
    private final class_5321<class_2378<T>> key;

    public class_2378(String name) {
        key = new class_5321<>(class_2960.method_60655("minecraft", "root"), class_2960.method_60655("minecraft", name));
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (registry.entries.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration for " + id);
        }
        return value;
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        return method_10230(registry, key.value(), value);
    }

    public T method_10223(class_2960 id) {
        return entries.get(id);
    }

    public Optional<class_6880<T>> method_55841(class_2960 id) {
        return Optional.ofNullable(method_10223(id)).map(class_6880::new);
    }

    public class_5321<class_2378<T>> method_30517() {
        return key;
    }
}
