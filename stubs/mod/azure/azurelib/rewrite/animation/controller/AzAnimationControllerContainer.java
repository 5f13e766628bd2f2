// Stand-in for AzureLib's AzAnimationControllerContainer: the controllers added.
package mod.azure.azurelib.rewrite.animation.controller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AzAnimationControllerContainer<T> {
    public final List<AzAnimationController<T>> controllers = new ArrayList<>();

    @SafeVarargs
    public final void add(AzAnimationController<T> controller, AzAnimationController<T>... more) {
        controllers.add(controller);
        Collections.addAll(controllers, more);
    }
}
