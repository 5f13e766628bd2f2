// Stand-in for AzureLib's MoveAnalysis: how far the entity moved since the last update.
package mod.azure.azurelib.rewrite.util;

import net.minecraft.class_1297;
import net.minecraft.class_243;

public class MoveAnalysis {
    private final class_1297 entity;
    private class_243 lastPosition;
    public double distanceMoved;

    public MoveAnalysis(class_1297 entity) {
        this.entity = entity;
    }

    public void update() {
        class_243 position = entity.method_19538();
        distanceMoved = lastPosition == null ? 0 : position.method_1022(lastPosition);
        lastPosition = position;
    }
}
