package com.talvovex.CountingFish.util;

import android.content.Context;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Loads an image from the assets into a buildable atlas. The callers set the asset base path
 * ("gfx/") first. The region is scale times the image's own size; every caller passes 1.
 */
public class MTextureRegionFactory {
	public static TextureRegion createFromAssetX(final BuildableBitmapTextureAtlas atlas,
			final Context context, final String file, final int scale) {
		return scaled(BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, context, file), scale);
	}

	public static TiledTextureRegion createTiledFromAssetX(final BuildableBitmapTextureAtlas atlas,
			final Context context, final String file, final int columns, final int rows, final int scale) {
		return scaled(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, context, file, columns, rows), scale);
	}

	private static <T extends TextureRegion> T scaled(final T region, final int scale) {
		region.setWidth(region.getWidth() * scale);
		region.setHeight(region.getHeight() * scale);
		return region;
	}
}
