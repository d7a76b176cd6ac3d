package org.anddev.andengine.audio.sound;

/** Stand-in for AndEngine's SoundFactory: the game loads no Sound, only the base path is set. */
public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}
}
