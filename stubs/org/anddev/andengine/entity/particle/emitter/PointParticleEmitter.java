package org.anddev.andengine.entity.particle.emitter;

/** Stand-in for AndEngine's PointParticleEmitter: keeps the point it is given; no particle is simulated. */
public class PointParticleEmitter implements IParticleEmitter {
	private final float mCenterX;
	private final float mCenterY;

	public PointParticleEmitter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}
}
