package org.anddev.andengine.entity.sprite;

import java.util.Arrays;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** Stand-in for AndEngine's AnimatedSprite: a sprite of one tile at a time, which animate steps over time. */
public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private long mAnimationMillis;
	private int mFirstTileIndex;
	private boolean mLoop;
	private float mAnimationSeconds;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		this(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion);
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;
	}

	/** Loops over every tile, each shown for pFrameDurationEach milliseconds. */
	public void animate(final long pFrameDurationEach) {
		final long[] frameDurations = new long[((TiledTextureRegion) this.getTextureRegion()).getTileCount()];
		Arrays.fill(frameDurations, pFrameDurationEach);
		this.animate(frameDurations, 0, frameDurations.length - 1, true);
	}

	/** Shows the tiles pFirstTileIndex to pLastTileIndex, each for its duration in milliseconds. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop) {
		// A durations array of another length is cut or padded with zeros here, where AndEngine
		// throws IllegalArgumentException.
		this.mFrameDurations = Arrays.copyOf(pFrameDurations, pLastTileIndex - pFirstTileIndex + 1);
		this.mAnimationMillis = 0;
		for (final long frameDuration : this.mFrameDurations) {
			this.mAnimationMillis += frameDuration;
		}
		this.mFirstTileIndex = pFirstTileIndex;
		this.mLoop = pLoop;
		this.mAnimationSeconds = 0;
		this.mCurrentTileIndex = pFirstTileIndex;
	}

	/**
	 * This override does not call super.onManagedUpdate, while AndEngine's runs it first, before
	 * stepping the animation.
	 */
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mFrameDurations == null) {
			return;
		}
		this.mAnimationSeconds += pSecondsElapsed;
		long millis = (long) (this.mAnimationSeconds * 1000);
		if (millis >= this.mAnimationMillis && !this.mLoop) {
			this.mCurrentTileIndex = this.mFirstTileIndex + this.mFrameDurations.length - 1;
			this.mFrameDurations = null;
			return;
		}
		millis %= this.mAnimationMillis;
		int frame = 0;
		while (millis >= this.mFrameDurations[frame]) {
			millis -= this.mFrameDurations[frame];
			frame++;
		}
		this.mCurrentTileIndex = this.mFirstTileIndex + frame;
	}
}
