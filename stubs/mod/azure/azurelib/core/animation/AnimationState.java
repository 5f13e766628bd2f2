// Stand-in for AzureLib's AnimationState: what a controller's handler sets.
package mod.azure.azurelib.core.animation;

import mod.azure.azurelib.core.object.PlayState;

public class AnimationState<T> {
    private final AnimationController<T> controller;

    public AnimationState(AnimationController<T> controller) {
        this.controller = controller;
    }

    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
