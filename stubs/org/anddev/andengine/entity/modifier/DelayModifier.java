package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/** Stand-in for AndEngine's DelayModifier: changes nothing for its duration. */
public class DelayModifier extends DurationEntityModifier {
	/**
	 * deepCopy throws here, through the base stub, while AndEngine's DelayModifier returns a copy.
	 */
	public DelayModifier(final float pDuration, final IEntityModifierListener pModifierListener) {
		super(pDuration, pModifierListener);
	}

	@Override
	protected void onManagedInitialize(final IEntity pItem) {
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
	}
}
