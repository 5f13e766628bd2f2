// Stand-in for AzureLib's GeoEntityRenderer: keeps its model; its render step runs the controllers and draws nothing.
package mod.azure.azurelib.common.api.client.renderer;

import java.util.ArrayList;
import java.util.List;

import mod.azure.azurelib.common.api.client.model.GeoModel;
import mod.azure.azurelib.common.api.common.animatable.GeoEntity;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.RawAnimation;
import net.minecraft.class_1297;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public class GeoEntityRenderer<T extends class_1297 & GeoEntity> extends class_897<T> {
    private final GeoModel<T> model;

    public GeoEntityRenderer(class_5617.class_5618 context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }

    // Returns the names of the animations playing in this frame.
    public List<String> render(T entity) {
        List<String> playing = new ArrayList<>();
        for (AnimationController<?> controller : entity.getAnimatableInstanceCache().getManager().controllers.values()) {
            RawAnimation animation = controller.process();
            if (animation != null) {
                animation.stages.forEach(stage -> playing.add(stage.name()));
            }
        }
        return playing;
    }
}
