// Stand-in for AzureLib's AzPlayBehaviors.
package mod.azure.azurelib.rewrite.animation.play_behavior;

public enum AzPlayBehaviors {
    LOOP, PLAY_ONCE
}
