package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/** Stand-in for AndEngine's ScaleModifier: scales evenly from one scale to another. */
public class ScaleModifier extends DurationEntityModifier {
	private final float mFromScale;
	private final float mToScale;

	/**
	 * AndEngine's ScaleModifier copies itself through deepCopy. This stub inherits a deepCopy that
	 * throws DeepCopyNotSupportedException, and it offers no constructor that takes a listener or
	 * an ease function.
	 */
	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		super(pDuration);
		this.mFromScale = pFromScale;
		this.mToScale = pToScale;
	}

	@Override
	protected void onManagedInitialize(final IEntity pItem) {
		pItem.setScale(this.mFromScale);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		pItem.setScale(this.mFromScale + (this.mToScale - this.mFromScale) * this.getSecondsElapsed() / this.mDuration);
	}
}
