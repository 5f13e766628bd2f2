// Stand-in for Minecraft's BlockState (class_2680): only whether the block blocks movement.
package net.minecraft;

public record class_2680(boolean method_51366) {
}
