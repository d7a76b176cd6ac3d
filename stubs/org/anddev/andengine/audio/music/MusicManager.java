package org.anddev.andengine.audio.music;

/** Stand-in for AndEngine's MusicManager: the engine's owner of music; the stand-in plays none. */
public class MusicManager {
}
