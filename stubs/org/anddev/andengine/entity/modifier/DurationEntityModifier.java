package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's DurationEntityModifier: runs for mDuration seconds. The first update
 * initializes it and tells the listener it started; the update that reaches the duration tells
 * the listener it finished.
 */
public abstract class DurationEntityModifier implements IEntityModifier {
	protected final float mDuration;
	private final IEntityModifierListener mModifierListener;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	public DurationEntityModifier(final float pDuration) {
		this(pDuration, null);
	}

	public DurationEntityModifier(final float pDuration, final IEntityModifierListener pModifierListener) {
		this.mDuration = pDuration;
		this.mModifierListener = pModifierListener;
	}

	protected DurationEntityModifier(final DurationEntityModifier pDurationEntityModifier) {
		this(pDurationEntityModifier.mDuration, pDurationEntityModifier.mModifierListener);
	}

	public float getSecondsElapsed() {
		return this.mSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mStarted = false;
		this.mFinished = false;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.onManagedInitialize(pItem);
			if (this.mModifierListener != null) {
				this.mModifierListener.onModifierStarted(this, pItem);
			}
		}
		// A running modifier uses all the time it is given; the one that finishes uses only what
		// was left of its duration, and the rest goes back to the caller.
		final float secondsUsed = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mFinished = secondsUsed < pSecondsElapsed || this.mSecondsElapsed + secondsUsed >= this.mDuration;
		this.mSecondsElapsed = this.mFinished ? this.mDuration : this.mSecondsElapsed + secondsUsed;
		this.onManagedUpdate(secondsUsed, pItem);
		if (this.mFinished && this.mModifierListener != null) {
			this.mModifierListener.onModifierFinished(this, pItem);
		}
		return secondsUsed;
	}

	/** The stand-in copies no modifier itself; a subclass that can be copied overrides this. */
	public DurationEntityModifier deepCopy() throws DeepCopyNotSupportedException {
		throw new DeepCopyNotSupportedException();
	}

	protected abstract void onManagedInitialize(IEntity pItem);

	protected abstract void onManagedUpdate(float pSecondsElapsed, IEntity pItem);
}
