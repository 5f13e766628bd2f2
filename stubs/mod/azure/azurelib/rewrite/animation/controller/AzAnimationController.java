// Stand-in for AzureLib's AzAnimationController: a named controller; the builder is the controller itself.
package mod.azure.azurelib.rewrite.animation.controller;

import mod.azure.azurelib.rewrite.animation.impl.AzEntityAnimator;

public class AzAnimationController<T> {
    public final String name;

    private AzAnimationController(String name) {
        this.name = name;
    }

    public static <T> AzAnimationController<T> builder(AzEntityAnimator<T> animator, String name) {
        return new AzAnimationController<>(name);
    }

    public AzAnimationController<T> build() {
        return this;
    }
}
