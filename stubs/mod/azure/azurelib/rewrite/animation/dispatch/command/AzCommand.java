// Stand-in for AzureLib's AzCommand: an animation command, sent to the players tracking an entity.
package mod.azure.azurelib.rewrite.animation.dispatch.command;

import mod.azure.azurelib.rewrite.animation.play_behavior.AzPlayBehaviors;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;

public record AzCommand(String controllerName, String animationName, AzPlayBehaviors playBehavior) {
    public static AzCommand create(String controllerName, String animationName, AzPlayBehaviors playBehavior) {
        return new AzCommand(controllerName, animationName, playBehavior);
    }

    public void sendForEntity(class_1297 entity) {
        PlayerLookup.tracking(entity).forEach(player -> ServerPlayNetworking.send(player, this));
    }
}
