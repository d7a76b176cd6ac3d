package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** Stand-in for AndEngine's TextureManager: there is no GL to upload to, so loading is a no-op. */
public class TextureManager {
	public void loadTextures(final BitmapTextureAtlas... pTextures) {
	}
}
