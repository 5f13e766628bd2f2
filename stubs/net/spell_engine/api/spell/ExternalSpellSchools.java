// Stand-in for Spell Engine's ExternalSpellSchools: physical melee power is the attack damage attribute.
package net.spell_engine.api.spell;

import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.spell_power.api.SpellSchool;

public class ExternalSpellSchools {
    public static final SpellSchool PHYSICAL_MELEE = new SpellSchool(class_2960.method_60655("minecraft", "physical_melee"), class_5134.field_23721);
}
