package org.anddev.andengine.entity.particle.initializer;

/** Stand-in for AndEngine's RotationInitializer: keeps the rotation range it is given; no particle is simulated. */
public class RotationInitializer implements IParticleInitializer {
	private final float mMinRotation;
	private final float mMaxRotation;

	public RotationInitializer(final float pMinRotation, final float pMaxRotation) {
		this.mMinRotation = pMinRotation;
		this.mMaxRotation = pMaxRotation;
	}
}
