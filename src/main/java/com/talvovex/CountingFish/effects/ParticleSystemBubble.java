/*
 * Builds bubble and burst particle effects and a see-through fish that swims in trailing a burst.
 * The two Load methods attach endless bubble emitters directly to a scene child layer.
 * ExplosionBubble and PSFishTransparent only build and return a system for the caller to place,
 * and spriteMoving attaches the PSFishTransparent result to the fish so the particles follow it.
 * StopPS ends any such system by halting spawning at once and detaching it later on the update
 * thread through CountingFishSecond._instance, which must be set by then.
 */
package com.talvovex.CountingFish.effects;

import javax.microedition.khronos.opengles.GL10;

import com.talvovex.CountingFish.CountingFishSecond;
import com.talvovex.CountingFish.entity.TransparentFishSprite;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.PathModifier.Path;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AccelerationInitializer;
import org.anddev.andengine.entity.particle.initializer.AlphaInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ColorModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseSineInOut;

public class ParticleSystemBubble {
	
	
	
	public void LoadBubbleParticle(TextureRegion mParticleBubbleTextureRegion,
			Scene scene,int index) {
		/*
		 * create bubble particle effect from a point
		 */
		final PointParticleEmitter particleEmitter = new PointParticleEmitter(
				100, 480);
		// Spawns 15 to 20 bubbles per second with at most 5 alive, so the cap rather than the rate
		// usually limits output.
		final ParticleSystem particleSystem = new ParticleSystem(
				particleEmitter, 15, 20, 5,
				mParticleBubbleTextureRegion);
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Negative y velocity moves bubbles upward (-45 to -90 px/s) while x drifts left by up to
		// 22 px/s.
		particleSystem.addParticleInitializer(new VelocityInitializer(0, -22,
				-45, -90));
		particleSystem.addParticleInitializer(new AccelerationInitializer(-5,
				15));
		particleSystem.addParticleInitializer(new RotationInitializer(0, 360));
		particleSystem.addParticleModifier(new ScaleModifier(0.7f, 1.5f, 0, 3));
		particleSystem.addParticleModifier(new ExpireModifier(2.5f));
		// Alpha reaches zero at 2.5 s, the same moment ExpireModifier removes the bubble, so none
		// vanish while still visible.
		particleSystem.addParticleModifier(new AlphaModifier(1, 0, 0, 2.5f));
		scene.getChild(index).attachChild(particleSystem);
	}
	
	public void LoadRectangleBubbleParticle(TextureRegion mParticleBubbleTextureRegion,
			Scene scene,int index) {

		/*
		 * create bubble particle effect from a rectangle
		 */
		final RectangleParticleEmitter particleEmitter = new RectangleParticleEmitter(
				360, 480, 100, 1);

		// Rate of 0 to 1 per second gives sparse, irregular bubbles along a 100-wide, 1-high line
		// centred at (360, 480), i.e. x from 310 to 410 at the bottom edge.
		final ParticleSystem particleSystem = new ParticleSystem(
				particleEmitter, 0, 1, 5,
				mParticleBubbleTextureRegion);
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		particleSystem.addParticleInitializer(new VelocityInitializer(0, 0,
				-35, -25));
		
		particleSystem
				.addParticleModifier(new ScaleModifier(0.3f, 1.25f, 0, 5));
		particleSystem.addParticleModifier(new ExpireModifier(15f));
		// Over its 15 s life a bubble rises 375 to 525 px at 25 to 35 px/s, staying opaque until
		// 8.5 s and then fading out by expiry.
		particleSystem
				.addParticleModifier(new AlphaModifier(1, 0, 8.5f, 15f));

		scene.getChild(index).attachChild(particleSystem);

	}
	
	public ParticleSystem ExplosionBubble(float X,float Y, TextureRegion TRegionFlash)
	{
		float LifeTimeFlash = 2.0f;
		PointParticleEmitter emitterFlash = new PointParticleEmitter(X, Y);
		// 60 spawns per second against a cap of 30 means the pool fills in about half a second and
		// then refills only as particles expire.
		ParticleSystem psFlash = new ParticleSystem(emitterFlash, 60, 60, 30,
				TRegionFlash);
		
		// GL_ONE as source factor adds the particle colour unscaled, brightening what lies beneath
		// for a glowing look.
		psFlash.setBlendFunction(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		psFlash.addParticleInitializer(new VelocityInitializer(
				-20, 20, -20, 10));
		psFlash.addParticleInitializer(new AccelerationInitializer(0, 20));
		psFlash.addParticleInitializer(new ColorInitializer(1, 1, 1));

		psFlash.addParticleInitializer(new AlphaInitializer(0.2f, 0.7f));
		
		psFlash.addParticleModifier(new ExpireModifier(LifeTimeFlash));
		psFlash.addParticleModifier(new ScaleModifier(1.0f, 0.3f, 0,
				LifeTimeFlash));

		// Change Color follow time
		// 0 -----> LifeTimeFlash/8
		psFlash.addParticleModifier(new ColorModifier(1.00f, 0.43f, 1, 0.83f,
				1.00f, 1.00f, 0, LifeTimeFlash / 8));
		// LifeTimeFlash/8 -----> LifeTimeFlash/3
		psFlash.addParticleModifier(new ColorModifier(0.43f, 1.00f, 0.83f,
				0.51f, 1.00f, 0, LifeTimeFlash / 8, LifeTimeFlash / 3));
		// The returned system is not attached anywhere; the caller must add it to the scene and
		// later end it, for example with StopPS.
		return psFlash;
	}
	
	/**
	 * Stops new particles immediately and waits LifeTimeAfterStop seconds so live particles can
	 * finish before the whole system is removed; the delay should be at least the particles'
	 * lifetime to avoid cutting them off.
	 */
	public static void StopPS(final ParticleSystem PS,float LifeTimeAfterStop,Scene sc_scene)
	{
		// Stop PS
		PS.setParticlesSpawnEnabled(false);
		// Time to end Particle

		sc_scene.registerUpdateHandler(
				new TimerHandler(LifeTimeAfterStop, new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						CountingFishSecond._instance
								.runOnUpdateThread(new Runnable() {
									@Override
									public void run() {
										// Detachment is posted to the update thread so the scene
										// graph is not changed while it is being updated; the
										// system must still have a parent at this point.
										PS.getParent().detachChild(PS);
									}
								});
					}
				}));
	}
	
	public ParticleSystem PSFishTransparent(float X,float Y, TextureRegion TRegionFlash)
	{
		float LifeTimeFlash = 1.0f;
		PointParticleEmitter emitterFlash = new PointParticleEmitter(X, Y);
		// Lifetime is 1 s, so at 60 per second roughly 60 particles are alive and the cap of 100
		// is never the limit.
		ParticleSystem psFlash = new ParticleSystem(emitterFlash, 60, 60, 100,
				TRegionFlash);
		psFlash.setBlendFunction(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		psFlash.addParticleInitializer(new VelocityInitializer(
				-40, 40, -40, 20));
		psFlash.addParticleInitializer(new AccelerationInitializer(0, 20));
		
		psFlash.addParticleInitializer(new ColorInitializer(1, 1, 1));

		psFlash.addParticleInitializer(new AlphaInitializer(0.2f, 0.7f));
		
		// Expiry of 1 s matches LifeTimeFlash, so the colour phases run over 0 to 0.125 s and
		// 0.125 to about 0.333 s.
		psFlash.addParticleModifier(new ExpireModifier(1));
		psFlash.addParticleModifier(new ScaleModifier(0.7f, 0.2f, 0,
				LifeTimeFlash));

		// Change Color follow time
		// 0 -----> LifeTimeFlash/8
		psFlash.addParticleModifier(new ColorModifier(1.00f, 0.43f, 1, 0.83f,
				1.00f, 1.00f, 0, LifeTimeFlash / 8));
		// LifeTimeFlash/8 -----> LifeTimeFlash/3
		psFlash.addParticleModifier(new ColorModifier(0.43f, 1.00f, 0.83f,
				0.51f, 1.00f, 0, LifeTimeFlash / 8, LifeTimeFlash / 3));
		return psFlash;
	}
	
	public void spriteMoving(TiledTextureRegion mFishTransparentLeftTextureRegion,
			TiledTextureRegion mFishTransparentRightTextureRegion,
			TextureRegion mpsTextureRegion,Scene scene,int index,int direction)
	{
		/*
		 * create transparent fish moving in scene
		 */
	TransparentFishSprite anispr_Fish;
	Path spr_fishTextPath;
	ParticleSystem ps;
	// A direction of 1 starts the fish off the right edge of the 720-wide camera and swims it left
	// to x=550; any other value starts it off the left edge and swims it right to x=150.
	if(direction==1)
	{
		// Emitter coordinates are local to the fish once attached, so the burst sits at a fixed
		// offset on the fish.
		ps = PSFishTransparent(70,10,mpsTextureRegion);
		anispr_Fish = new TransparentFishSprite(740, 250,mFishTransparentRightTextureRegion,ps);
		spr_fishTextPath = new Path(2).to(740, 250).to(550,250);
	}
	else
	{
		ps = PSFishTransparent(-30,10,mpsTextureRegion);
		anispr_Fish = new TransparentFishSprite(-40, 400,mFishTransparentLeftTextureRegion,ps);
		spr_fishTextPath = new Path(2).to(-40, 250).to(150,250);
	}
	anispr_Fish.animate(200);

		final IEntityModifierListener finishListenerSpr_fish = new IEntityModifierListener() {

			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier, IEntity pItem) {

			}

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier, IEntity pItem) {

			}
		};
		// The fish covers its path over 30 seconds with sine easing, slow at both ends, and the
		// modifier sets its position from the path start.
		PathModifier pathModifierSpr_fish = new PathModifier(30, spr_fishTextPath,
				finishListenerSpr_fish, null, EaseSineInOut.getInstance());
		anispr_Fish.attachChild(ps);
		anispr_Fish.registerEntityModifier(pathModifierSpr_fish);
		scene.getChild(index).attachChild(anispr_Fish);
	}
}
