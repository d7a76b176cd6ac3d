package com.talvovex.CountingFish.util;

import android.util.Log;

import com.talvovex.CountingFish.constants.Constants;

/**
 * Logs through android.util.Log only while Constants.LOG_IS_SHOW is true, so the game as given
 * logs nothing.
 */
public class LogUtils {
	public static void log(final String tag, final String message) {
		if (Constants.LOG_IS_SHOW)
			Log.d(tag, message);
	}
}
