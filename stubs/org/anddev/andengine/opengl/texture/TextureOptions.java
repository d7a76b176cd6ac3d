package org.anddev.andengine.opengl.texture;

import javax.microedition.khronos.opengles.GL10;

/** Stand-in for AndEngine's TextureOptions: the filtering a texture would be drawn with. */
public class TextureOptions {
	public static final TextureOptions NEAREST_PREMULTIPLYALPHA = new TextureOptions(GL10.GL_NEAREST, true);
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(GL10.GL_LINEAR, true);

	private final int mFilter;
	private final boolean mPreMultiplyAlpha;

	public TextureOptions(final int pFilter, final boolean pPreMultiplyAlpha) {
		this.mFilter = pFilter;
		this.mPreMultiplyAlpha = pPreMultiplyAlpha;
	}
}
