// Stand-in for AzureLib's Animation: a named animation and how it loops.
package mod.azure.azurelib.core.animation;

public record Animation(String name, LoopType loopType) {
    public enum LoopType {
        PLAY_ONCE, LOOP
    }
}
