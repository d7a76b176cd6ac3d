package org.anddev.andengine.entity.particle.modifier;

/** Stand-in for AndEngine's IParticleModifier: how a particle would change over its life. */
public interface IParticleModifier {
}
