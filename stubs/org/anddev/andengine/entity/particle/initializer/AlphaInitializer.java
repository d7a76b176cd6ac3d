package org.anddev.andengine.entity.particle.initializer;

/** Stand-in for AndEngine's AlphaInitializer: keeps the alpha range it is given; no particle is simulated. */
public class AlphaInitializer implements IParticleInitializer {
	private final float mMinAlpha;
	private final float mMaxAlpha;

	public AlphaInitializer(final float pMinAlpha, final float pMaxAlpha) {
		this.mMinAlpha = pMinAlpha;
		this.mMaxAlpha = pMaxAlpha;
	}
}
