// Stand-in for Spell Engine's Spell: the fields of a spell's JSON that the mod reads.
package net.spell_engine.api.spell;

import net.spell_engine.api.spell.fx.ParticleBatch;
import net.spell_engine.api.spell.fx.Sound;
import net.spell_power.api.SpellSchool;

public class Spell {
    public SpellSchool school;
    public float range;
    public Target target;
    public Active active;
    public Release release;
    public Deliver deliver;
    public AreaImpact area_impact;
    public Impact[] impacts;

    public static class Target {
        public Area area;

        public static class Area {
            public float angle_degrees;
        }
    }

    public static class Active {
        public Cast cast;

        public static class Cast {
            public float duration;
            public int channel_ticks;
            public ParticleBatch[] particles;
            public Sound sound;
        }
    }

    public static class Release {
        public ParticleBatch[] particles;
        public Sound sound;
    }

    public static class Deliver {
        public Meteor meteor;
        public Cloud[] clouds;

        public static class Meteor {
        }

        public static class Cloud {
        }
    }

    public static class AreaImpact {
        public float radius;
    }

    public static class Impact {
        public Action action;

        public static class Action {
            public Type type;
            public Damage damage;

            public enum Type {
                DAMAGE
            }

            public static class Damage {
                public float spell_power_coefficient;
            }
        }
    }
}
