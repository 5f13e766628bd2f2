// Stand-in for Spell Engine's SpellTarget.
package net.spell_engine.internals.target;

public class SpellTarget {
    public enum FocusMode {
        DIRECT
    }
}
