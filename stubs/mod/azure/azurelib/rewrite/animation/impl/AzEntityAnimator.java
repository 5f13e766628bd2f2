// Stand-in for AzureLib's AzEntityAnimator: an entity's animator in the rewritten API.
package mod.azure.azurelib.rewrite.animation.impl;

import net.minecraft.class_2960;

public abstract class AzEntityAnimator<T> {
    public abstract class_2960 getAnimationLocation(T animatable);
}
