/*
 * An AnimatedSprite that also carries a ParticleSystem reference, set once by the constructor and
 * exposed through the public field PS.
 */
package com.talvovex.CountingFish.entity;

import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TransparentFishSprite extends AnimatedSprite{
	public ParticleSystem PS;

	public TransparentFishSprite(final float pX, final float pY,
			final TiledTextureRegion pTextureRegion,final ParticleSystem PS) {
		super(pX, pY, pTextureRegion);
		this.PS = PS;
	}



}
