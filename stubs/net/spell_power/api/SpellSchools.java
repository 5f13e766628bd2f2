// Stand-in for Spell Power's SpellSchools.
package net.spell_power.api;

import net.minecraft.class_1320;
import net.minecraft.class_2960;
import net.minecraft.class_6880;

/**
 * Holds three schools only, fewer than Spell Power defines.
 */
public class SpellSchools {
    public static final SpellSchool ARCANE = new SpellSchool(class_2960.method_60655("spell_power", "arcane"), new class_6880<>(new class_1320()));
    public static final SpellSchool FIRE = new SpellSchool(class_2960.method_60655("spell_power", "fire"), new class_6880<>(new class_1320()));
    public static final SpellSchool FROST = new SpellSchool(class_2960.method_60655("spell_power", "frost"), new class_6880<>(new class_1320()));
}
