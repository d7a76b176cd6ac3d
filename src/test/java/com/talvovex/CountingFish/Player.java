package com.talvovex.CountingFish;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talvovex.CountingFish.entity.SharedPreference;

import java.time.Duration;

import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.robolectric.RuntimeEnvironment;

/** Plays the game as a player does: the engine runs on the main looper's clock, taps land on the game surface. */
final class Player {
	private Player() {
	}

	/** Lets the engine run for the given engine seconds. */
	static void play(final double seconds) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	/** A tap on the game surface at a point of the 720x480 camera. */
	static void tap(final Activity activity, final float x, final float y) {
		final View surface = surface(activity);
		final float viewX = x * surface.getWidth() / 720f;
		final float viewY = y * surface.getHeight() / 480f;
		final long now = SystemClock.uptimeMillis();
		for (final int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			final MotionEvent event = MotionEvent.obtain(now, now, action, viewX, viewY, 0);
			surface.dispatchTouchEvent(event);
			event.recycle();
		}
		play(0.05);
	}

	/** What the game has stored: levels and the sound setting. */
	static SharedPreference stored() {
		return new SharedPreference(RuntimeEnvironment.getApplication());
	}

	/** The activity that the game last asked Android to start, or null. */
	static Intent startedActivity() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static View surface(final Activity activity) {
		final ViewGroup game = activity.findViewById(R.id.game_id);
		for (int i = 0; i < game.getChildCount(); i++) {
			if (game.getChildAt(i) instanceof RenderSurfaceView) {
				return game.getChildAt(i);
			}
		}
		throw new AssertionError("no game surface");
	}
}
