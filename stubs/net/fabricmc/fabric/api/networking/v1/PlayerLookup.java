// Stand-in for Fabric API's PlayerLookup: the world's players within the entity type's tracking range.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;

import net.minecraft.class_1297;
import net.minecraft.class_3222;

public class PlayerLookup {
    public static Collection<class_3222> tracking(class_1297 entity) {
        return entity.method_37908().entities.stream().filter(class_3222.class::isInstance).map(class_3222.class::cast)
                .filter(player -> player.method_5739(entity) <= entity.type.trackingRange).toList();
    }
}
