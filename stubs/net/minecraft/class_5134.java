// Stand-in for Minecraft's EntityAttributes (class_5134): the attributes the mod sets.
package net.minecraft;

public class class_5134 {
    public static final class_6880<class_1320> field_23716 = new class_6880<>(new class_1320());
    public static final class_6880<class_1320> field_23717 = new class_6880<>(new class_1320());
    public static final class_6880<class_1320> field_23718 = new class_6880<>(new class_1320());
    public static final class_6880<class_1320> field_23721 = new class_6880<>(new class_1320());
}
