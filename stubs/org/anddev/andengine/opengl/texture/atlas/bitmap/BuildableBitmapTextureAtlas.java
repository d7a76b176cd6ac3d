package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;

/** Stand-in for AndEngine's BuildableBitmapTextureAtlas: holds no pixels, so there is nothing to pack. */
public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	public BuildableBitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pWidth, pHeight, pTextureOptions);
	}

	/**
	 * Does nothing, while AndEngine's build packs each added source with the builder and throws if
	 * they do not fit.
	 */
	public void build(final BlackPawnTextureBuilder<IBitmapTextureAtlasSource> pTextureBuilder) {
	}
}
