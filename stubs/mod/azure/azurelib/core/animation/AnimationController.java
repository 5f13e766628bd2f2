// Stand-in for AzureLib's AnimationController: one named channel, its handler and its triggerable one-shots.
package mod.azure.azurelib.core.animation;

import java.util.HashMap;
import java.util.Map;

import mod.azure.azurelib.core.object.PlayState;

public class AnimationController<T> {
    public final String name;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerable = new HashMap<>();
    private RawAnimation triggered, current;

    public AnimationController(T animatable, String name, AnimationStateHandler<T> handler) {
        this(animatable, name, 0, handler);
    }

    /**
     * transitionTicks is dropped here, while AzureLib blends between animations over that many
     * ticks.
     */
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerable.put(name, animation);
        return this;
    }

    public void tryTriggerAnimation(String name) {
        triggered = triggerable.get(name);
    }

    public void setAnimation(RawAnimation animation) {
        current = animation;
    }

    // One render step: a triggered one-shot plays once, otherwise the handler sets what plays.
    public RawAnimation process() {
        // A triggered animation lasts for one call here, while AzureLib keeps playing it until it
        // finishes.
        current = triggered;
        triggered = null;
        if (current == null) {
            handler.handle(new AnimationState<>(this));
        }
        return current;
    }

    public interface AnimationStateHandler<A> {
        PlayState handle(AnimationState<A> state);
    }
}
