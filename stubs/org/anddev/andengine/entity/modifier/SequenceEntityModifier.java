package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another, handing
 * the time one leaves over to the next; its listener hears the start and the end of the whole.
 */
public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifierListener mModifierListener;
	private final IEntityModifier[] mEntityModifiers;
	private int mCurrentIndex;
	private boolean mStarted;
	private boolean mFinished;

	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		this(null, pEntityModifiers);
	}

	/**
	 * AndEngine throws an IllegalArgumentException for an empty modifier list. This stub accepts
	 * an empty list, and its first update then fails when it reads index 0.
	 */
	public SequenceEntityModifier(final IEntityModifierListener pModifierListener,
			final IEntityModifier... pEntityModifiers) {
		this.mModifierListener = pModifierListener;
		this.mEntityModifiers = pEntityModifiers;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		for (final IEntityModifier entityModifier : this.mEntityModifiers) {
			entityModifier.reset();
		}
		this.mCurrentIndex = 0;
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
			if (this.mModifierListener != null) {
				this.mModifierListener.onModifierStarted(this, pItem);
			}
		}
		float secondsLeft = pSecondsElapsed;
		while (!this.mFinished && (secondsLeft > 0 || this.mEntityModifiers[this.mCurrentIndex].isFinished())) {
			final IEntityModifier current = this.mEntityModifiers[this.mCurrentIndex];
			secondsLeft -= current.onUpdate(secondsLeft, pItem);
			if (current.isFinished() && ++this.mCurrentIndex == this.mEntityModifiers.length) {
				this.mFinished = true;
				if (this.mModifierListener != null) {
					this.mModifierListener.onModifierFinished(this, pItem);
				}
			}
		}
		return pSecondsElapsed - secondsLeft;
	}
}
