// Stand-in for Minecraft's TagKey (class_6862): a biome tag, known by identity.
package net.minecraft;

public class class_6862 {
}
