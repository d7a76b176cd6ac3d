package org.anddev.andengine.opengl.texture.atlas.buildable.builder;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** Stand-in for AndEngine's BlackPawnTextureBuilder: keeps the spacing an atlas would be packed with. */
public class BlackPawnTextureBuilder<T extends IBitmapTextureAtlasSource> {
	private final int mTextureAtlasSourceSpacing;

	public BlackPawnTextureBuilder(final int pTextureAtlasSourceSpacing) {
		this.mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
	}
}
