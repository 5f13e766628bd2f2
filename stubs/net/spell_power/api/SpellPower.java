// Stand-in for Spell Power's SpellPower: an entity's power in a school is its value of the school's attribute.
package net.spell_power.api;

import net.minecraft.class_1309;

public class SpellPower {
    public static double getSpellPower(SpellSchool school, class_1309 entity) {
        return entity.method_45325(school.attributeEntry);
    }
}
