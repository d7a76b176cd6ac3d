package org.anddev.andengine.util.modifier.ease;

/** Stand-in for AndEngine's IEaseFunction: how far along a move is, from 0 to 1. */
public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
