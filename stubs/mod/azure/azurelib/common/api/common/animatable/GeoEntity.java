// Stand-in for AzureLib's GeoEntity: an entity with animation controllers.
package mod.azure.azurelib.common.api.common.animatable;

import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;

public interface GeoEntity {
    AnimatableInstanceCache getAnimatableInstanceCache();

    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    default void triggerAnim(String controllerName, String animName) {
        // This stub triggers on the spot, without AzureLib's server-to-client sync.
        getAnimatableInstanceCache().getManager().controllers.get(controllerName).tryTriggerAnimation(animName);
    }
}
