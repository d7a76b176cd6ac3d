/*
 * Builds the Bezier paths that the fish and shark sprites follow, and wires AnimatedSprites to
 * them with AndEngine entity modifiers. Each load_ method returns a newly built list of
 * BezierModifier legs. The right and left sets come in entry and exit pairs matched by index and
 * tag, and the Line lists hold an out leg and a back leg. Most Load_ methods create a sprite at
 * the first leg's start and register a LoopEntityModifier that runs the legs with half-second
 * pauses, whose start callbacks flip or rotate the sprite for the next leg, then attach it to the
 * scene child at the given index. LoadMovingShark instead runs one leg once and detaches its
 * sprite afterwards.
 */
package com.talvovex.CountingFish.moving;

import com.talvovex.CountingFish.entity.BezierModifier;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseLinear;

/**
 * Declares no fields, so every call works only on the lists and sprites it makes or is given, and
 * any instance serves as well as another.
 */
public class MovingFish {

/**
 * Ten entry paths, all starting at x 720 and tagged 1 to 10. Entry n pairs with entry n of
 * load_R_MoveOut_ArrBezierModifier, so keep both lists the same length and order.
 */
public List<BezierModifier> load_R_ArrBezierModifier(){
		
		// A new list of new modifiers is built on every call, so two sprites never receive the
		// same modifier objects from separate calls.
		List<BezierModifier> bezierModifier=new ArrayList<BezierModifier>();

		// Entries in this list lead with 10, and entries in the exit list lead with 5, so an exit
		// leg is not timed like its entry.
		bezierModifier.add(new BezierModifier(10, 720, 100, 670, 120, 370, 200, 250, 140, 1, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(10, 720, 400, 550, 250, 500, 200, 150, 290, 2, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(10, 720, 400, 500, 250, 400, 200, 320, 200, 3, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(10, 720, 130, 600, 100, 500, 200, 450, 140, 4, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(10, 720, 180, 610, 200, 550, 300, 510, 340, 5, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(10, 720, 370, 600, 250, 570, 200, 540, 100, 6, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(10, 720, 250, 700, 280, 640, 320, 300, 335, 7, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(10, 720, 390, 700, 300, 650, 265, 600, 220, 8, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(10, 720, 220, 700, 230, 680, 200, 620, 170, 9, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(10, 720, 200, 710, 250, 700, 250, 650, 310, 10, EaseLinear.getInstance()));

		
		// Ten entries, indexed 0 to 9, with tags one above their index.
		return bezierModifier;
	}
	
	/**
	 * Exit paths paired by index and tag with load_R_ArrBezierModifier. For example, entry 2
	 * there ends at 150, 290, which is where entry 2 here starts. All of them end at x -100.
	 */
	public List<BezierModifier> load_R_MoveOut_ArrBezierModifier(){
		
		// Built fresh on each call, like the entry list, so pairing is by position only; nothing
		// links an entry object to its exit object.
		List<BezierModifier> bezierModifier=new ArrayList<BezierModifier>();
		
		// Entry 3 gives another check of the pairing: the entry list ends it at 320, 200, which is
		// where entry 3 below begins.
		bezierModifier.add(new BezierModifier(5, 250, 140, 80, 250, 40, 230, -100, 220, 1, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(5, 150, 290, 120, 350, 80, 390, -100, 120, 2, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(5, 320, 200, 200, 200, 100,350, -100, 380, 3, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(5, 450, 140, 350, 200, 250,250, -100, 280, 4, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(5, 510, 340, 450, 350, 100,330, -100, 320, 5, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(5, 540, 100, 310, 200, 100, 350, -100, 370, 6, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(5, 300, 335, 340, 320, 100,250, -100, 250, 7, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(5, 600, 220, 430, 350, 100,390, -100, 400, 8, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(5, 620, 170, 350,350, 100,200, -100, 120, 9, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(5, 650, 310, 400, 360, 200,400, -100, 440, 10, EaseLinear.getInstance()));
		
		return bezierModifier;
	}
	
	/**
	 * Left-side counterpart of load_R_ArrBezierModifier. These paths start at x 0 and carry the
	 * negative tags -1 to -10.
	 */
	public List<BezierModifier> load_L_ArrBezierModifier(){
		
		// Tags run from -1 to -10, so a tag's sign tells a left path from a right one and its
		// magnitude gives the pair index.
		List<BezierModifier> bezierModifier=new ArrayList<BezierModifier>();

		// Several of these paths end close to x 0, for example -4 ends at 15, 270, so its exit leg
		// covers nearly the whole width.
		bezierModifier.add(new BezierModifier(10, 0, 120, 10, 200, 15, 120, 20, 120, -1, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(10, 0, 200, 20, 200, 50, 200, 75, 200, -2, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(10, 0, 110, 50, 150, 70, 220, 90, 370, -3, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(10, 0, 250, 5, 250, 10, 260,15, 270, -4, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(10, 0, 370, 70, 300, 100, 260, 125, 110, -5, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(10, 0, 230, 100, 250, 200, 260, 220, 280, -6, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(10, 0, 320, 100, 290, 200, 200, 370, 120, -7, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(10, 0, 260, 100, 240, 200, 280, 400, 300, -8, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(10, 0, 290, 150, 200, 320, 220, 440, 210, -9, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(10, 0, 135, 100, 200, 210, 350, 600, 410, -10, EaseLinear.getInstance()));
		return bezierModifier;
	}
	
	/**
	 * Each entry starts at the last point of the same index in load_L_ArrBezierModifier (20, 120
	 * for entry 1) and ends at x 720.
	 */
	public List<BezierModifier> load_L_MoveOut_ArrBezierModifier(){
		
		// A fresh list again, with index n matched to index n of the left entry list, so both
		// lists must stay in the same order.
		List<BezierModifier> bezierModifier=new ArrayList<BezierModifier>();

		// Entry -6 shows the same seam: the entry list ends it at 220, 280, and it starts here at
		// 220, 280.
		bezierModifier.add(new BezierModifier(5, 20, 120, 175, 240, 500,200, 720, 110, -1, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(5, 75, 200, 175, 240, 430,320, 720, 260, -2, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(5, 90, 370, 350, 320, 500,250, 720, 220, -3, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(5, 15, 270, 340, 200, 550,250, 720, 170, -4, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(5, 125, 110, 400, 260, 600,250, 720, 150, -5, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(5, 220,280, 400, 100, 650,200, 720, 210, -6, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(5, 370, 120, 410, 240, 510,280, 720, 390, -7, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(5, 400, 300, 490, 210, 650,300, 720, 360, -8, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(5, 440, 210, 540, 210, 650,170, 720, 120, -9, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(5, 600, 410, 640, 280, 690,290, 720, 300, -10, EaseLinear.getInstance()));
		return bezierModifier;
	}
	
	/**
	 * Two legs, out from 0, 20 to 680, 70 and then back along the reverse points. Because the
	 * second ends where the first began, a loop repeats them with no jump.
	 */
	public List<BezierModifier> load_Move_Line1_BezierModifier(){
		
		List<BezierModifier> bezierModifier=new ArrayList<BezierModifier>();		
		bezierModifier.add(new BezierModifier(15, 0, 20, 200, 100, 450, 20, 680, 70, 1, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(15, 680, 70, 450, 10, 200, 70, 0, 20, 2, EaseLinear.getInstance()));
		return bezierModifier;
	}
	
	public List<BezierModifier> load_Move_Line2_BezierModifier(){
		
		List<BezierModifier> bezierModifier=new ArrayList<BezierModifier>();		
		bezierModifier.add(new BezierModifier(15, 0, 250, 200, 240, 450, 200, 680, 230, 1, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(15, 680, 230, 450, 200, 200, 240, 0, 250, 2, EaseLinear.getInstance()));
		return bezierModifier;
	}
	
	/**
	 * The order is reversed here: index 0 (tag 2) runs from 680 to 0 and index 1 (tag 1) runs
	 * back, so callers that take get(0) first must start the sprite at 680, 360.
	 */
	public List<BezierModifier> load_Move_Line3_BezierModifier(){
		
		List<BezierModifier> bezierModifier=new ArrayList<BezierModifier>();		
		bezierModifier.add(new BezierModifier(15, 680, 360, 260, 350, 200, 370, 0, 360, 2, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(15, 0, 360, 200, 370, 380, 360, 680, 360, 1, EaseLinear.getInstance()));
		return bezierModifier;
	}
	
	/**
	 * Four legs around the screen edge: along the bottom at y 420, up at x 0, along the top at y
	 * 20, and down at x 640. The horizontal legs lead with 10 and the vertical ones with 5.
	 */
	public List<BezierModifier> load_Move_2_BezierModifier(){
		
		List<BezierModifier> bezierModifier=new ArrayList<BezierModifier>();

		bezierModifier.add(new BezierModifier(10, 640, 420, 450, 420, 200,420, 0, 420, 1, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(5, 0, 420, 0, 300, 0, 150, 0,20, 2, EaseLinear.getInstance()));
		
		bezierModifier.add(new BezierModifier(10, 0, 20, 200, 20, 450, 20, 720, 20, 3, EaseLinear.getInstance()));
		bezierModifier.add(new BezierModifier(5, 640, 20, 640, 150, 640, 300, 640, 420, 4, EaseLinear.getInstance()));
		return bezierModifier;
	}
	
	
	
	// //////////////////////////////////////////////////////////////////////////////
		// Load_Fish_MovingLR_Line1
		// //////////////////////////////////////////////////////////////////////////////
		public void Load_Fish_MovingLR_Line1(final Scene scene,
				final TiledTextureRegion mFishSwimLRTiledTextureRegion,final int INDEXBACKGROUND) 
		{
			// Placed at 0, 20, the start of leg 0 from load_Move_Line1_BezierModifier, so the
			// first frame sits on the path.
			final AnimatedSprite ani_FishSwimLR = new AnimatedSprite(0f,
					20f, mFishSwimLRTiledTextureRegion);
			// AndEngine's animate(long) switches to the next tile of the region every 200
			// milliseconds for as long as the sprite lives.
			ani_FishSwimLR.animate(200L);
			// load_Move_Line1_BezierModifier builds a fresh list, so these legs are this fish's own.
			final List<BezierModifier> l_bezierFishAround = load_Move_Line1_BezierModifier();
			// A LoopEntityModifier built without a count repeats endlessly: leg 0, a pause that
			// mirrors the sprite, leg 1, then a pause that restores it.
			ani_FishSwimLR.registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(l_bezierFishAround.get(0),
							new DelayModifier(0.5f,
									new IEntityModifierListener() {
										// The flip is made when the pause starts, while the sprite
										// rests at 680, 70, so it already faces the other way
										// before the return leg moves it.
										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											ani_FishSwimLR
													.setFlippedHorizontal(true);
										}

										// Left empty, because only the start hook matters; the
										// next leg begins when this pause ends either way.
										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {

										}
									}), l_bezierFishAround.get(1),
							new DelayModifier(0.5f,
									new IEntityModifierListener() {
										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											ani_FishSwimLR
													.setFlippedHorizontal(false);
										}

										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {

										}
									}))));
			// INDEXBACKGROUND must name an existing child of scene. Adding the sprite to that
			// child puts it on that layer instead of on the scene root.
			scene.getChild(INDEXBACKGROUND).attachChild(ani_FishSwimLR);
		}

		// //////////////////////////////////////////////////////////////////////////////
		// Load_Fish_MovingLR_Line2
		// //////////////////////////////////////////////////////////////////////////////
		public void Load_Fish_MovingLR_Line_2_1(final Scene scene,
				final TiledTextureRegion mFishSwimLRTiledTextureRegion,final int INDEXBACKGROUND) 
		{
			// Starts at 0, 250, the first point of leg 0 from load_Move_Line2_BezierModifier.
			final AnimatedSprite ani_FishSwimLR = new AnimatedSprite(0f,
					250f, mFishSwimLRTiledTextureRegion);
			ani_FishSwimLR.animate(200L);
			final List<BezierModifier> l_bezierFishAround = load_Move_Line2_BezierModifier();
			ani_FishSwimLR.registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(l_bezierFishAround.get(0),
							new DelayModifier(0.5f,
									new IEntityModifierListener() {
										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											ani_FishSwimLR
													.setFlippedHorizontal(true);
										}

										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {

										}
									}), l_bezierFishAround.get(1),
							new DelayModifier(0.5f,
									new IEntityModifierListener() {
										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											ani_FishSwimLR
													.setFlippedHorizontal(false);
										}

										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {

										}
									}))));
			scene.getChild(INDEXBACKGROUND).attachChild(ani_FishSwimLR);
		}
		
		/**
		 * Takes a sprite the caller already built and does not attach it, so the caller must put
		 * it in the scene. The loop opens with a pause, so the sprite is mirrored during leg 0 (0
		 * to 680) and restored during leg 1, which is the reverse of Load_Fish_MovingLR_Line_2_1.
		 */
		public void Load_Fish_MovingLR_Line_2_2(final AnimatedSprite ani_FishSwimLR) {
			// A separate fresh list, so this sprite's legs are not shared with the sprite from
			// Load_Fish_MovingLR_Line_2_1.
			final List<BezierModifier> l_bezierFishAround = load_Move_Line2_BezierModifier();
			// Animation is started here too, because the sprite passed in may not be animating
			// yet.
			ani_FishSwimLR.animate(200L);
			ani_FishSwimLR.registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(new DelayModifier(0.5f,
							new IEntityModifierListener() {
								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
									// Runs at the start of each pass through the loop, before leg
									// 0 moves the sprite.
									ani_FishSwimLR.setFlippedHorizontal(true);
								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier,
										IEntity pItem) {

								}
							}), l_bezierFishAround.get(0),
							new DelayModifier(0.5f,
									new IEntityModifierListener() {
										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											// Unflipped just before leg 1 carries the sprite back
											// from 680, 230 to 0, 250.
											ani_FishSwimLR
													.setFlippedHorizontal(false);
										}

										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {

										}
									}), l_bezierFishAround.get(1))));
		}

		// //////////////////////////////////////////////////////////////////////////////
		// Load_Fish_MovingLR_Line3
		// //////////////////////////////////////////////////////////////////////////////
		public void Load_Fish_MovingLR_Line3(final Scene scene,
				final TiledTextureRegion mFishSwimRLTiledTextureRegion,final int INDEXBACKGROUND) 
		{
			// Starts at 680, 360 to match index 0 of load_Move_Line3_BezierModifier, which runs
			// right to left.
			final AnimatedSprite ani_FishSwimLR = new AnimatedSprite(680f,
					360f, mFishSwimRLTiledTextureRegion);
			ani_FishSwimLR.animate(200L);
			final List<BezierModifier> l_bezierFishAround = load_Move_Line3_BezierModifier();
			ani_FishSwimLR.registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(l_bezierFishAround.get(0),
							new DelayModifier(0.5f,
									new IEntityModifierListener() {
										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											// Mirrored at 0, 360 before the leg back toward 680.
											ani_FishSwimLR
													.setFlippedHorizontal(true);
										}

										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {

										}
									}), l_bezierFishAround.get(1),
							new DelayModifier(0.5f,
									new IEntityModifierListener() {
										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											// Restored at 680, 360, so each loop pass starts with
											// the pose it had at creation.
											ani_FishSwimLR
													.setFlippedHorizontal(false);
										}

										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {

										}
									}))));
			// The same layer rule applies: INDEXBACKGROUND must be a valid child index of scene.
			scene.getChild(INDEXBACKGROUND).attachChild(ani_FishSwimLR);
		}

		// Load_Fish_MovingAround
		// //////////////////////////////////////////////////////////////////////////////
		public void Load_Fish_MovingAround(final Scene scene,
				final TiledTextureRegion mFishSwimAroundTiledTextureRegion,final int INDEXBACKGROUND) 
		{
			// Circles the screen edge, turning the sprite at each pause to match the next side: 90
			// degrees for the climb up x 0, then 180 for the run along the top and the drop down x
			// 640, then back to 0 for the next pass along the bottom.
			final AnimatedSprite ani_FishSwimAround = new AnimatedSprite(640F,
					420F, mFishSwimAroundTiledTextureRegion);
			// Starts at 640, 420, the first point of leg 0, the run along the bottom.
			ani_FishSwimAround.animate(200L);
			final List<BezierModifier> l_bezierFishAround = load_Move_2_BezierModifier();
			ani_FishSwimAround.registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(l_bezierFishAround.get(0),
							new DelayModifier(0.5f,
									new IEntityModifierListener() {
										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											// Set while paused at 0, 420, before the climb up the
											// left edge.
											ani_FishSwimAround.setRotation(90);
										}

										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {

										}
									}), l_bezierFishAround.get(1),
							new DelayModifier(0.5f,
									new IEntityModifierListener() {
										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											// Legs 2 and 3 follow with no pause between them, so
											// this pose holds for both. Rotating by 180 while
											// flipping vertically gives a horizontal mirror, so
											// the sprite is not upside down on the top run.
											ani_FishSwimAround.setRotation(180);
											ani_FishSwimAround
													.setFlippedVertical(true);
										}

										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {

										}
									}), l_bezierFishAround.get(2), l_bezierFishAround.get(3),
							new DelayModifier(0.5f,
									new IEntityModifierListener() {
										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											// Both the rotation and the vertical flip are reset.
											// If the flip were left set, the next pass along the
											// bottom would carry it over.
											ani_FishSwimAround.setRotation(0);
											ani_FishSwimAround
													.setFlippedVertical(false);
										}

										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {

										}
									}))));
			scene.getChild(INDEXBACKGROUND).attachChild(ani_FishSwimAround);
		}

		// //////////////////////////////////////////////////////////////////////////////
		// LoadMovingShark
		// //////////////////////////////////////////////////////////////////////////////
		public void LoadMovingShark(final Scene scene,
				final TiledTextureRegion mSharkTiledTextureRegion,
				final int randomcase,final int indexbg) {
			// Only randomcase 1 spawns a shark; any other value returns without creating anything.
			if (randomcase == 1) {
				// Starts at 720, 200, the first point of its single path, and the path ends off
				// screen at x -100.
				final AnimatedSprite ani_SharkSwim = new AnimatedSprite(
						720, 200, mSharkTiledTextureRegion);
				ani_SharkSwim.animate(200L);
				// Tag 0 stays apart from the 1 to 10 and -1 to -10 tags of the fish lists. The
				// leading 20 is double the fish entry value.
				BezierModifier bezier = new BezierModifier(20, 720, 200,
						450, 270, 200, 120, -100, 210, 0,
						EaseLinear.getInstance());
				// Not looped: the sequence runs its one leg once, and its listener fires when that
				// leg is over.
				ani_SharkSwim
						.registerEntityModifier(new SequenceEntityModifier(
								new IEntityModifierListener() {

									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {

									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										// Removing the sprite once the path is done keeps repeated
										// calls from leaving finished sharks in the layer.
										scene.getChild(indexbg).detachChild(ani_SharkSwim);
									}
								}, bezier));
				// Attached after the modifier is registered, so the path is in place when the
				// layer starts updating the sprite.
				scene.getChild(indexbg).attachChild(ani_SharkSwim);
			}
		}
}
