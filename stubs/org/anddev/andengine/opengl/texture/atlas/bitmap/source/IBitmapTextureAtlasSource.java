package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

/** Stand-in for AndEngine's IBitmapTextureAtlasSource: a bitmap that an atlas would be built from. */
public interface IBitmapTextureAtlasSource {
}
