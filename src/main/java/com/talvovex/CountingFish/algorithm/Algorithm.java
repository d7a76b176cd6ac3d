package com.talvovex.CountingFish.algorithm;

import java.util.Random;

/**
 * Draws the random numbers of the game: fish counts, paths, fish images, wrong answers, the order
 * of the pearls and the texts.
 */
public class Algorithm {
	private final Random random = new Random();

	/** A random whole number from min to max, both included. */
	public int RandomNumber(final int min, final int max) {
		return min + random.nextInt(max - min + 1);
	}
}
