package org.anddev.andengine.entity.particle.modifier;

/** Stand-in for AndEngine's ExpireModifier: keeps the lifetime it is given; no particle is simulated. */
public class ExpireModifier implements IParticleModifier {
	private final float mLifeTime;

	public ExpireModifier(final float pLifeTime) {
		this.mLifeTime = pLifeTime;
	}
}
