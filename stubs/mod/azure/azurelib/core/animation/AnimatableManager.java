// Stand-in for AzureLib's AnimatableManager: the animatable's controllers by name.
package mod.azure.azurelib.core.animation;

import java.util.LinkedHashMap;
import java.util.Map;

import mod.azure.azurelib.common.api.common.animatable.GeoEntity;

public class AnimatableManager {
    public final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    public AnimatableManager(GeoEntity animatable) {
        animatable.registerControllers(new ControllerRegistrar(controllers));
    }

    public record ControllerRegistrar(Map<String, AnimationController<?>> controllers) {
        public ControllerRegistrar add(AnimationController<?> controller) {
            controllers.put(controller.name, controller);
            return this;
        }
    }
}
