package org.anddev.andengine.opengl.texture.region;

/** Stand-in for AndEngine's TextureRegion: the size of an image placed in an atlas. */
public class TextureRegion {
	private int mWidth;
	private int mHeight;

	public TextureRegion(final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	public void setWidth(final int pWidth) {
		this.mWidth = pWidth;
	}

	public void setHeight(final int pHeight) {
		this.mHeight = pHeight;
	}
}
