// Stand-in for Minecraft's World (class_1937): its entities and time, solid blocks below one height, and the sounds played.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class class_1937 {
    private final boolean client;
    private final int groundY;
    public long time;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<Map.Entry<String, class_243>> sounds = new ArrayList<>();

    // Every block below groundY blocks movement; Integer.MIN_VALUE leaves no ground.
    public class_1937(boolean client, int groundY) {
        this.client = client;
        this.groundY = groundY;
    }

    public boolean method_8608() {
        return client;
    }

    public long method_8510() {
        return time;
    }

    public int method_31607() {
        return -64;
    }

    public class_2680 method_8320(class_2338 pos) {
        return new class_2680(pos.y < groundY);
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public void tick() {
        time++;
        List.copyOf(entities).forEach(class_1297::method_5773);
    }
}
