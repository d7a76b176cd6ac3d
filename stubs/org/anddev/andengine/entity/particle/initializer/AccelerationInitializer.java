package org.anddev.andengine.entity.particle.initializer;

/** Stand-in for AndEngine's AccelerationInitializer: keeps the acceleration it is given; no particle is simulated. */
public class AccelerationInitializer implements IParticleInitializer {
	private final float mAccelerationX;
	private final float mAccelerationY;

	public AccelerationInitializer(final float pAccelerationX, final float pAccelerationY) {
		this.mAccelerationX = pAccelerationX;
		this.mAccelerationY = pAccelerationY;
	}
}
