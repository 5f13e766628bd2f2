// Stand-in for AzureLib's GeoModel: the model, texture and animation paths of an animatable.
package mod.azure.azurelib.common.api.client.model;

import net.minecraft.class_2960;

public abstract class GeoModel<T> {
    public abstract class_2960 getModelResource(T animatable);

    public abstract class_2960 getTextureResource(T animatable);

    public abstract class_2960 getAnimationResource(T animatable);
}
