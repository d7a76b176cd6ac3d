/*
 * Plain holder pairing an AnimatedSprite with an integer count; the accessors read and write the
 * two fields directly, with no checks, so unset fields stay null and zero.
 */
package com.talvovex.CountingFish.entity;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class AnimatedFish {
	private AnimatedSprite animated_fish;
	private int indexcount;

	public AnimatedSprite getAnimated_fish() {
		return animated_fish;
	}

	public void setAnimated_fish(final AnimatedSprite animated_fish) {
		this.animated_fish = animated_fish;
	}

	public int getIndexcount() {
		return indexcount;
	}

	public void setIndexcount(final int indexcount) {
		this.indexcount = indexcount;
	}
}
