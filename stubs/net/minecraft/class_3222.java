// Stand-in for Minecraft's ServerPlayerEntity (class_3222): keeps the payloads sent to it and the payload ids its client accepts.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_3222 extends class_1657 {
    public final Set<class_2960> accepted = new HashSet<>();
    public final List<Object> received = new ArrayList<>();

    public class_3222(class_1937 world) {
        super(world);
    }
}
