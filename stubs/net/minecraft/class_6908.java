// Stand-in for Minecraft's BiomeTags (class_6908): the two tags the mod spawns in.
package net.minecraft;

public class class_6908 {
    public static final class_6862 field_36496 = new class_6862();
    public static final class_6862 field_36499 = new class_6862();
}
