package org.anddev.andengine.entity.particle.emitter;

/** Stand-in for AndEngine's IParticleEmitter: where particles would come from. */
public interface IParticleEmitter {
}
