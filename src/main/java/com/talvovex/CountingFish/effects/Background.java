/*
 * Builds the animated coral decoration and seabed strip of an underwater scene from texture
 * regions the caller supplies. The constructor only stores the regions, the scene and a child
 * index, and LoadMotiveBackground then creates the sprites and attaches them all to the scene
 * child at that index. That child must already exist before the call. Later-attached children draw
 * over earlier ones, so the bottom strip covers any coral it overlaps.
 */
package com.talvovex.CountingFish.effects;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Background {
	
	protected TiledTextureRegion mOrangeCoral_BGTiledTextureRegion;	
	protected TiledTextureRegion mVioletCoral_BGTiledTextureRegion;
	protected TiledTextureRegion mBrownCoral_BGTiledTextureRegion;
	protected TiledTextureRegion mSmallGreenCoral_BGTiledTextureRegion;
	protected TiledTextureRegion mBigGreenCoral_BGTiledTextureRegion;
	protected TextureRegion mBottom_BGTextureRegion;
	
	protected Scene scene;
	
	/**
	 * Position of the scene child layer that receives every background sprite.
	 */
	protected int indexbg;

	public Background(TiledTextureRegion mOrangeCoral_BGTiledTextureRegion,
			TiledTextureRegion mVioletCoral_BGTiledTextureRegion,
			TiledTextureRegion mBrownCoral_BGTiledTextureRegion,
			TiledTextureRegion mSmallGreenCoral_BGTiledTextureRegion,
			TiledTextureRegion mBigGreenCoral_BGTiledTextureRegion,
			TextureRegion mBottom_BGTextureRegion, Scene scene,int indexbg) {
		super();
		this.mOrangeCoral_BGTiledTextureRegion = mOrangeCoral_BGTiledTextureRegion;
		this.mVioletCoral_BGTiledTextureRegion = mVioletCoral_BGTiledTextureRegion;
		this.mBrownCoral_BGTiledTextureRegion = mBrownCoral_BGTiledTextureRegion;
		this.mSmallGreenCoral_BGTiledTextureRegion = mSmallGreenCoral_BGTiledTextureRegion;
		this.mBigGreenCoral_BGTiledTextureRegion = mBigGreenCoral_BGTiledTextureRegion;
		this.mBottom_BGTextureRegion = mBottom_BGTextureRegion;
		this.scene = scene;
		this.indexbg = indexbg;
	}
	
	/**
	 * Creates five looping coral animations at fixed coordinates, each advancing a frame every
	 * 100, 100, 300, 50 or 50 milliseconds, plus a static bottom sprite; each call adds a fresh
	 * set, so calling it twice doubles the decoration.
	 */
	public void LoadMotiveBackground() {
		/*
		 * create background items
		 */
		final AnimatedSprite ani_sprOrangeCoral = new AnimatedSprite(613,340,mOrangeCoral_BGTiledTextureRegion);
		ani_sprOrangeCoral.animate(100);
		final AnimatedSprite ani_sprVioletCoral = new AnimatedSprite(110,380,mVioletCoral_BGTiledTextureRegion);
		ani_sprVioletCoral.animate(100);
		final AnimatedSprite ani_sprBrownCoral = new AnimatedSprite(400,350,mBrownCoral_BGTiledTextureRegion);
		ani_sprBrownCoral.animate(300);
		final AnimatedSprite ani_sprSmallGreenCoral = new AnimatedSprite(20,345,mSmallGreenCoral_BGTiledTextureRegion);
		ani_sprSmallGreenCoral.animate(50);
		final AnimatedSprite ani_sprBigGreenCoral = new AnimatedSprite(520,198,mBigGreenCoral_BGTiledTextureRegion);
		ani_sprBigGreenCoral.animate(50);
		// At y=425 the strip starts 55 pixels above the lower edge of the 480-high camera
		// (Constants.CAMERA_HEIGHT).
		final Sprite spr_bgBottom = new Sprite(0,425,mBottom_BGTextureRegion);

		scene.getChild(indexbg).attachChild(ani_sprOrangeCoral);
		scene.getChild(indexbg).attachChild(ani_sprVioletCoral);
		scene.getChild(indexbg).attachChild(ani_sprBrownCoral);
		scene.getChild(indexbg).attachChild(ani_sprSmallGreenCoral);
		scene.getChild(indexbg).attachChild(ani_sprBigGreenCoral);
		scene.getChild(indexbg).attachChild(spr_bgBottom);
	}
}
