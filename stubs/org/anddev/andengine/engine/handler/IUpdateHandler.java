package org.anddev.andengine.engine.handler;

/** Stand-in for AndEngine's IUpdateHandler: called at each engine update. */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
