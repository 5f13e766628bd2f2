// Stand-in for AzureLib's PlayState.
package mod.azure.azurelib.core.object;

public enum PlayState {
    CONTINUE
}
