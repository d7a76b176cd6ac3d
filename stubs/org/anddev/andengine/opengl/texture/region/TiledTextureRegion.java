package org.anddev.andengine.opengl.texture.region;

/** Stand-in for AndEngine's TiledTextureRegion: a region cut into equal tiles, by columns and rows. */
public class TiledTextureRegion extends TextureRegion {
	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
		super(pWidth, pHeight);
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	public int getTileCount() {
		return this.mTileColumns * this.mTileRows;
	}

	public int getTileWidth() {
		return this.getWidth() / this.mTileColumns;
	}

	public int getTileHeight() {
		return this.getHeight() / this.mTileRows;
	}

	/**
	 * Copies only the size and grid, while AndEngine's copy also keeps the atlas, position and
	 * current tile.
	 */
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(this.getWidth(), this.getHeight(), this.mTileColumns, this.mTileRows);
	}
}
