// Stand-in for AzureLib's RawAnimation: the animations to play, in order.
package mod.azure.azurelib.core.animation;

import java.util.ArrayList;
import java.util.List;

public class RawAnimation {
    public final List<Animation> stages = new ArrayList<>();

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation then(String name, Animation.LoopType loopType) {
        stages.add(new Animation(name, loopType));
        return this;
    }
}
