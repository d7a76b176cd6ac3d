package org.anddev.andengine.entity.util;

import android.util.Log;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/** Stand-in for AndEngine's FPSLogger: logs the updates a second, every five seconds. */
public class FPSLogger implements IUpdateHandler {
	private float mSeconds;
	private int mFrames;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mFrames++;
		this.mSeconds += pSecondsElapsed;
		if (this.mSeconds >= 5) {
			Log.d("AndEngine", "FPS: " + this.mFrames / this.mSeconds);
			this.mFrames = 0;
			this.mSeconds = 0;
		}
	}
}
