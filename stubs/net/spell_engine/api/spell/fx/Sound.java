// Stand-in for Spell Engine's Sound.
package net.spell_engine.api.spell.fx;

public record Sound(String id) {
}
