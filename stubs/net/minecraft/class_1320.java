// Stand-in for Minecraft's EntityAttribute (class_1320): an attribute, known by identity.
package net.minecraft;

public class class_1320 {
}
