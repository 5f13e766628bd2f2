// Stand-in for AzureLib's AnimatableInstanceCache: builds the animatable's manager once, on first use.
package mod.azure.azurelib.core.animatable.instance;

import mod.azure.azurelib.common.api.common.animatable.GeoEntity;
import mod.azure.azurelib.core.animation.AnimatableManager;

public class AnimatableInstanceCache {
    private final GeoEntity animatable;
    private AnimatableManager manager;

    public AnimatableInstanceCache(GeoEntity animatable) {
        this.animatable = animatable;
    }

    /**
     * This stub keeps one manager per cache with no id, unlike AzureLib's getManagerForId.
     */
    public AnimatableManager getManager() {
        if (manager == null) {
            manager = new AnimatableManager(animatable);
        }
        return manager;
    }
}
