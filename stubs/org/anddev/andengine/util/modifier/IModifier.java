package org.anddev.andengine.util.modifier;

/**
 * Stand-in for AndEngine's IModifier, written from this game's callers: a change applied to an
 * item over time, advanced by the engine's updates.
 */
public interface IModifier<T> {
	/** Advances the modifier by up to pSecondsElapsed and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	/** Makes the modifier ready to run again from its start. */
	void reset();

	class DeepCopyNotSupportedException extends RuntimeException {
		private static final long serialVersionUID = 1L;
	}
}
