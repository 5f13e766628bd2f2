// Stand-in for Spell Engine's ParticleBatch: where a batch of particles starts.
package net.spell_engine.api.spell.fx;

public class ParticleBatch {
    public Origin origin = Origin.CENTER;

    public enum Origin {
        FEET, CENTER, LAUNCH_POINT, GROUND
    }
}
