/*
 * Runs the home screen of a counting game as an AndEngine activity. It sets up a fixed landscape
 * camera, packs and loads every texture and the font, then builds a three-layer scene where coral,
 * bubbles, a shark and swimming fish play an intro. One fish's path drives the sequence: as it
 * passes its waypoints the two title sprites drop in, and when it reaches its last point a panel
 * of five buttons slides up from below. The buttons start the game in a second activity, open
 * level, about or help child scenes on the UI thread, or toggle a sound flag kept in
 * SharedPreference, all gated by check_VisiblechildScene. The back key opens a quit dialog instead
 * of leaving.
 */
package com.talvovex.CountingFish;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.talvovex.CountingFish.constants.Constants;
import com.talvovex.CountingFish.effects.Background;
import com.talvovex.CountingFish.effects.ParticleSystemBubble;
import com.talvovex.CountingFish.entity.ButtonChildScene;
import com.talvovex.CountingFish.entity.SharedPreference;
import com.talvovex.CountingFish.moving.MovingFish;
import com.talvovex.CountingFish.util.LogUtils;
import com.talvovex.CountingFish.util.MTextureRegionFactory;
import com.talvovex.popup.PopupDialogQuit;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseSineInOut;

/**
 * BaseGameActivity calls onLoadEngine, onLoadResources, onLoadScene and onLoadComplete in that
 * order. So every texture region field is set before onLoadScene reads it, and scene exists before
 * the button touch handlers use it.
 */
public class CountingFishMain extends BaseGameActivity {

	/**
	 * Indices into the child layers of scene. BACKGROUND is handed to Background, INDEXBACKGROUND
	 * receives the bubbles, fish, shark and title sprites, and INDEXEFFECT receives the sliding
	 * button panel.
	 */
	private static final int BACKGROUND = 0;
	private static final int INDEXBACKGROUND = 1;
	private static final int INDEXEFFECT = 2;
	private static final int INDEXCHILD = 3;
	/**
	 * The constructor sets this to the running activity so SharedPreference, ButtonChildScene and
	 * the Runnables below can reach it; it points at the last instance constructed.
	 */
	public static CountingFishMain _instance = null;
	protected Camera mCamera;

	// Sound_home
	protected SharedPreference sharePre;
	/**
	 * Copy of the stored sound setting: true goes with tile 0 of the sound button and false with
	 * tile 1. The code re-reads it from SharedPreference before each use rather than trusting this
	 * value.
	 */
	protected Boolean check_Sound = true;



	// Background Menugame texture
	protected BuildableBitmapTextureAtlas mFirstBackgroundTexture;
	/**
	 * Each atlas collects regions from MTextureRegionFactory and is only packed when build runs at
	 * the end of onLoadResources, so its size bounds how much art can be queued on it.
	 */
	protected BuildableBitmapTextureAtlas mBuildableTexture;
	protected BuildableBitmapTextureAtlas mMotiveBackgroundTexture;
	protected BuildableBitmapTextureAtlas mFishBackgroundTexture;
	protected BuildableBitmapTextureAtlas mButtonHomeTexture;
	protected BuildableBitmapTextureAtlas mChildSceneTexture;
	protected TextureRegion mCountingTTextureRegion;
	protected TextureRegion mFishTTextureRegion;
	protected TextureRegion mParticleBubbleTextureRegion;

	protected TiledTextureRegion mFirstBackgroundTiledTextureRegion;
	protected TiledTextureRegion mFishL_R_TiledTextureRegion;
	protected TiledTextureRegion mFishSwimLRTiledTextureRegion;
	protected TiledTextureRegion mFishSwimAroundTiledTextureRegion;
	protected TiledTextureRegion mSharkTiledTextureRegion;
	protected TextureRegion mbttStartTextureRegion;
	protected TextureRegion mbttLevelTextureRegion;
	protected TextureRegion mbttAboutTextureRegion;
	protected TextureRegion mbttHelpTextureRegion;
	protected TiledTextureRegion mbttSoundTiledTextureRegion;
	protected TiledTextureRegion mbttAnimatedHomeTiledTextureRegion;
	
	// Fonts cho LevelChildScene
		protected BitmapTextureAtlas mFontTexture;
		protected Font mFont;
	
	protected TiledTextureRegion mOrangeCoral_BGTiledTextureRegion;
	protected TiledTextureRegion mVioletCoral_BGTiledTextureRegion;
	protected TiledTextureRegion mBrownCoral_BGTiledTextureRegion;
	protected TiledTextureRegion mSmallGreenCoral_BGTiledTextureRegion;
	protected TiledTextureRegion mBigGreenCoral_BGTiledTextureRegion;
	protected TextureRegion mBottom_BGTextureRegion;
	protected TextureRegion mlevelTextureRegion;
	protected TextureRegion mTextLevelChooseTextureRegion;
	protected TextureRegion mTextAboutTextureRegion;
	protected TextureRegion mbttExittextureRegion;
	protected TextureRegion mStep1HelpTextureRegion;
	protected TextureRegion mStep2HelpTextureRegion;
	protected TextureRegion mStep1TextTextureRegion;
	protected TextureRegion mStep2TextTextureRegion;
	protected TextureRegion mStep3TextTextureRegion;
	protected TextureRegion mExitTextTextureRegion;
	protected TiledTextureRegion mTabArrowbgTextureRegion;
	/**
	 * Index i of each list holds the art for level i + 1: the _a image goes into the white list
	 * and the _b image into the yellow list, with Constants.MAX_LEVEL entries in each.
	 */
	protected List<TextureRegion> Levelbt_WhiteTextureRegion;
	protected List<TextureRegion> Levelbt_YellowTextureRegion;
	
	protected Sprite spr_countingText;
	protected Sprite spr_fishText;
	/**
	 * Gate for all five home buttons. While it is false, their handlers do nothing and return
	 * false. The public setter lets other code switch them off and on.
	 */
	protected Boolean check_VisiblechildScene = true;

	// Scene
	public Scene scene;
	
	/**
	 * Null until Load_IconButtonScene runs, which happens only when the intro fish reaches its
	 * last waypoint; onResumeGame checks for null for that reason.
	 */
	protected AnimatedSprite spr_SoundHome;

	// choose_level
	public int choosed_level = 1;

	/**
	 * Level sent to CountingFishSecond when Start is touched. It begins at 1, and onLoadScene
	 * replaces it with the stored current level.
	 */
	public int getChoosed_level() {
		return choosed_level;
	}

	public void setChoosed_level(int choosed_level) {
		this.choosed_level = choosed_level;
	}

	/**
	 * Publishes the activity through _instance as soon as it is constructed, before any lifecycle
	 * callback runs.
	 */
	public CountingFishMain() {
		CountingFishMain._instance = this;
	}

	public void setCheck_VisiblechildScene(Boolean check_VisiblechildScene) {
		this.check_VisiblechildScene = check_VisiblechildScene;
	}

	/**
	 * Builds a fullscreen landscape engine whose camera spans Constants.CAMERA_WIDTH by
	 * CAMERA_HEIGHT. FillResolutionPolicy stretches that area over the whole surface, so the
	 * aspect ratio is not kept. Sound and music are enabled, and the vertex buffer object
	 * extension is turned off for rendering.
	 */
	public Engine onLoadEngine() {
		// toa do x, y cua camera
		this.mCamera = new Camera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(),
				this.mCamera);
		engineOptions.setNeedsSound(true);
		engineOptions.setNeedsMusic(true);
		engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();

		return new Engine(engineOptions);
	}
	
	/**
	 * The font goes first into its own atlas. Then every image region is queued on one of six
	 * buildable atlases, the atlases are packed, and only then are they passed to the texture
	 * manager, because regions get their positions only when build runs.
	 */
	public void onLoadResources() {
				// Fonts
				FontFactory.setAssetBasePath("font/");
				
				// Chunkfive.otf is rendered at size 30, antialiased and white, into its own atlas.
				// Both the atlas and the font are registered with the engine's managers so the
				// child scenes can draw text with mFont.
				this.mFontTexture = new BitmapTextureAtlas(1024, 1024,TextureOptions.NEAREST_PREMULTIPLYALPHA);
				 this.mFont = FontFactory.createFromAsset(this.mFontTexture, this, "Chunkfive.otf",30, true, Color.WHITE);
			 
				 this.mEngine.getTextureManager().loadTextures(this.mFontTexture);
			     this.mEngine.getFontManager().loadFonts(this.mFont);
			   

		      // Asset names below are relative to gfx/, so the childhome/ names refer to a
		      // subfolder of it.
		      BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		      this.mFirstBackgroundTexture = new BuildableBitmapTextureAtlas(1024,512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		      this.mBuildableTexture = new BuildableBitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		      this.mMotiveBackgroundTexture = new BuildableBitmapTextureAtlas(1024, 2048,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		      this.mFishBackgroundTexture = new BuildableBitmapTextureAtlas(1024, 512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		      this.mButtonHomeTexture = new BuildableBitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		      this.mChildSceneTexture = new BuildableBitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		      
			 this.mFirstBackgroundTiledTextureRegion =
			 MTextureRegionFactory.createTiledFromAssetX(this.mFirstBackgroundTexture,
			 this, "firstbackground.png", 1, 1, 1);
			 this.mFishL_R_TiledTextureRegion = MTextureRegionFactory.createTiledFromAssetX(this.mBuildableTexture,
			 this, "transparent_fish.png", 4, 1, 1);
			 this.mFishSwimLRTiledTextureRegion = MTextureRegionFactory.
			 createTiledFromAssetX(this.mBuildableTexture, this,
			 "fish_swim_left_right.png", 3, 1, 1);
			 this.mFishSwimAroundTiledTextureRegion = MTextureRegionFactory.createTiledFromAssetX(this.mBuildableTexture,
			 this, "fish_swim_around_screen.png", 4, 1, 1);
			 this.mSharkTiledTextureRegion = MTextureRegionFactory.createTiledFromAssetX(this.mFishBackgroundTexture,
			 this, "shark.png", 6, 1, 1);

			 // All four static button images and both tiled button sheets share
			 // mButtonHomeTexture; Load_IconButtonScene later pairs each button with an overlay
			 // from the animated sheet.
			 this.mbttStartTextureRegion = MTextureRegionFactory.createFromAssetX (this.mButtonHomeTexture, this, "btt_home_start.png", 1);
			 this.mbttLevelTextureRegion = MTextureRegionFactory.createFromAssetX (this.mButtonHomeTexture, this, "btt_home_level.png", 1);
			 this.mbttHelpTextureRegion = MTextureRegionFactory.createFromAssetX (this.mButtonHomeTexture, this, "btt_home_help.png", 1);
			 this.mbttAboutTextureRegion = MTextureRegionFactory.createFromAssetX (this.mButtonHomeTexture, this, "btt_home_about.png", 1);
			 this.mbttSoundTiledTextureRegion = MTextureRegionFactory.createTiledFromAssetX (this.mButtonHomeTexture, this, "btt_home_sound.png",2, 1, 1);
			 this.mbttAnimatedHomeTiledTextureRegion = MTextureRegionFactory.createTiledFromAssetX (this.mButtonHomeTexture, this, "btt_home_animated.png",6, 5, 1);

			 this.mCountingTTextureRegion = MTextureRegionFactory.createFromAssetX(this.mBuildableTexture,this, "countingtext.png", 1);
			 this.mFishTTextureRegion = MTextureRegionFactory.createFromAssetX(this.mBuildableTexture, this, "fishtext.png", 1);
			 this.mParticleBubbleTextureRegion = MTextureRegionFactory.createFromAssetX(this.mMotiveBackgroundTexture,this, "particlesystem_bubble.png", 1);
			 this.mOrangeCoral_BGTiledTextureRegion = MTextureRegionFactory.createTiledFromAssetX(this.mMotiveBackgroundTexture,this, "bg_orangecoral.png", 6, 2, 1);
			 this.mVioletCoral_BGTiledTextureRegion = MTextureRegionFactory.createTiledFromAssetX(this.mMotiveBackgroundTexture,this, "bg_violetcoral.png", 6, 2, 1);
			 this.mBrownCoral_BGTiledTextureRegion = MTextureRegionFactory.createTiledFromAssetX(this.mMotiveBackgroundTexture,this, "bg_browncoral.png", 6, 2, 1);
			 this.mSmallGreenCoral_BGTiledTextureRegion = MTextureRegionFactory.createTiledFromAssetX(this.mMotiveBackgroundTexture,this, "bg_smallgreencoral.png", 6, 2, 1);
			 this.mBigGreenCoral_BGTiledTextureRegion = MTextureRegionFactory.createTiledFromAssetX(this.mMotiveBackgroundTexture,this, "bg_biggreencoral.png", 6, 2, 1);
			 this.mBottom_BGTextureRegion = MTextureRegionFactory.createFromAssetX(this.mMotiveBackgroundTexture, this, "bg_bottomcoral.png", 1);
			 
			 // Art for the level, about and help child scenes is split between mChildSceneTexture
			 // and mFishBackgroundTexture, which also holds the shark.
			 this.mlevelTextureRegion = MTextureRegionFactory.createFromAssetX(this.mChildSceneTexture,this, "childhome/bg_childscene.png", 1);
			 this.mTextLevelChooseTextureRegion = MTextureRegionFactory.createFromAssetX(this.mChildSceneTexture,this, "childhome/btt_home_textlevel.png", 1);
			 this.mTextAboutTextureRegion = MTextureRegionFactory.createFromAssetX(this.mChildSceneTexture,this, "childhome/btt_home_textabout.png", 1);
			 this.mbttExittextureRegion = MTextureRegionFactory.createFromAssetX(this.mChildSceneTexture,this, "childhome/btt_exit.png", 1);
			 this.mStep1HelpTextureRegion = MTextureRegionFactory.createFromAssetX(this.mChildSceneTexture,this, "childhome/step1_help.png", 1);
			 this.mStep2HelpTextureRegion = MTextureRegionFactory.createFromAssetX(this.mChildSceneTexture,this, "childhome/step2_help.png", 1);
			 this.mStep1TextTextureRegion = MTextureRegionFactory.createFromAssetX(this.mFishBackgroundTexture,this, "childhome/step_1.png", 1);
			 this.mStep2TextTextureRegion = MTextureRegionFactory.createFromAssetX(this.mFishBackgroundTexture,this, "childhome/step_2.png", 1);
			 this.mStep3TextTextureRegion = MTextureRegionFactory.createFromAssetX(this.mFishBackgroundTexture,this, "childhome/step_3.png", 1);
			 this.mExitTextTextureRegion = MTextureRegionFactory.createFromAssetX(this.mFishBackgroundTexture,this, "childhome/text_exit.png", 1);
			 this.mTabArrowbgTextureRegion = MTextureRegionFactory.createTiledFromAssetX(this.mFishBackgroundTexture,this, "childhome/arrow.png",2,1,1);
			 
			// Khoi tao array texture cho level
						 Levelbt_WhiteTextureRegion = new ArrayList<TextureRegion>();
						 Levelbt_YellowTextureRegion = new ArrayList<TextureRegion>();
						 // Example: for i = 0 the loop adds childhome/btt_1_a.png to the white
						 // list and childhome/btt_1_b.png to the yellow one; for i = 2 it adds the
						 // two files for level 3.
						 for (int i = 0; i < Constants.MAX_LEVEL; i++) {
							 Levelbt_WhiteTextureRegion.add( MTextureRegionFactory.createFromAssetX(this.mChildSceneTexture,this, "childhome/btt_"+ (i + 1) + "_a.png", 1) );
							 Levelbt_YellowTextureRegion.add(MTextureRegionFactory.createFromAssetX(this.mChildSceneTexture,this, "childhome/btt_"+ (i + 1) + "_b.png", 1) );
						 }
		      
			try {
				// Each build packs its atlas's queued regions with one pixel of spacing and fixes
				// their texture coordinates. All six builds share one try, so a failure is only
				// logged and every build after the failing one is skipped.
				this.mBuildableTexture.build(new BlackPawnTextureBuilder<IBitmapTextureAtlasSource>(1));
				this.mFirstBackgroundTexture.build(new BlackPawnTextureBuilder<IBitmapTextureAtlasSource>(1));
				this.mMotiveBackgroundTexture.build(new BlackPawnTextureBuilder<IBitmapTextureAtlasSource>(1));
				this.mFishBackgroundTexture.build(new BlackPawnTextureBuilder<IBitmapTextureAtlasSource>(1));
				this.mButtonHomeTexture.build(new BlackPawnTextureBuilder<IBitmapTextureAtlasSource>(1));
				this.mChildSceneTexture.build(new BlackPawnTextureBuilder<IBitmapTextureAtlasSource>(1));
			}catch (final Exception e) {
				Debug.e(e);
			}
			// All six atlases are handed to the texture manager in one call, after packing.
			this.mEngine.getTextureManager().loadTextures(this.mFirstBackgroundTexture, this.mBuildableTexture,this.mMotiveBackgroundTexture, this.mFishBackgroundTexture,this.mButtonHomeTexture,this.mChildSceneTexture);
		}
		
		// Load interface
		public Scene onLoadScene()
		{
			// The FPSLogger update handler writes frame-rate figures to the log for as long as the
			// engine runs.
			this.mEngine.registerUpdateHandler(new FPSLogger());
			// Call shared preference
			sharePre = new SharedPreference(_instance);
			// The sound flag and current level are read from storage before any sprite is made, so
			// Start and the sound tile reflect the saved state.
			check_Sound = sharePre.getCheckSound();

			setChoosed_level(sharePre.getLevelCurrent());
			
			// The three layers are created up front and drawn in index order, so the panel on
			// INDEXEFFECT draws over the fish on INDEXBACKGROUND.
			this.scene = new Scene(3);
			// The backdrop is a single camera-sized animated sprite, and dithering is switched on
			// when it is first drawn.
			this.scene.setBackground(new SpriteBackground(new AnimatedSprite(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,this.mFirstBackgroundTiledTextureRegion) {
				@Override
				protected void onInitDraw(final GL10 pGL) {
					super.onInitDraw(pGL);
					GLHelper.enableDither(pGL);
				}
			}));
			
			// motive background
			Background motivebg = new Background(this.mOrangeCoral_BGTiledTextureRegion, this.mVioletCoral_BGTiledTextureRegion, this.mBrownCoral_BGTiledTextureRegion, this.mSmallGreenCoral_BGTiledTextureRegion, this.mBigGreenCoral_BGTiledTextureRegion, this.mBottom_BGTextureRegion, this.scene, BACKGROUND);
			// Background receives the layer index BACKGROUND, so whatever it loads sits under the
			// bubbles and fish.
			motivebg.LoadMotiveBackground();
			
			ParticleSystemBubble particlebubble = new ParticleSystemBubble();
			// Both bubble effects share one texture region and go on layer INDEXBACKGROUND.
			particlebubble.LoadBubbleParticle(this.mParticleBubbleTextureRegion, this.scene, INDEXBACKGROUND);
			particlebubble.LoadRectangleBubbleParticle(this.mParticleBubbleTextureRegion, this.scene, INDEXBACKGROUND);

			 final MovingFish movingFish = new MovingFish();
			 movingFish.Load_Fish_MovingLR_Line1(this.scene,
			 this.mFishSwimLRTiledTextureRegion, INDEXBACKGROUND);
			 // The shark starts off screen to the left. Its path takes it to (-100, 250) and then
			 // 100 units right to x = 0 in 0.75 s, after which Load_Fish_MovingLR_Line_2_2 takes
			 // over the same sprite.
			 final AnimatedSprite ani_Shark = new
			 AnimatedSprite(-100,400,this.mSharkTiledTextureRegion);
			 // Each frame of the shark sheet shows for 200 ms, looping.
			 ani_Shark.animate(200);
			 final PathModifier.Path AniSharkPath = new PathModifier.Path(2).to(-100, 250).to(0, 250);
			 PathModifier pathModifierSpr_Shark = new PathModifier(0.75f, AniSharkPath,new PathModifier.IPathModifierListener()
			 {
			 @Override
			 public void onPathWaypointFinished(PathModifier
			 pPathModifier,IEntity pEntity, int pWaypointIndex) {
			 }
			
			 @Override
			 public void onPathWaypointStarted(PathModifier
			 pPathModifier,IEntity pEntity, int pWaypointIndex) {
			 }
			
			 @Override
			 public void onPathStarted(PathModifier pPathModifier, IEntity
			 pEntity) {
			 }
			
			 @Override
			 public void onPathFinished(PathModifier pPathModifier, IEntity
			 pEntity) {
			 movingFish.Load_Fish_MovingLR_Line_2_2(ani_Shark);
			 }
			 });
			 ani_Shark.registerEntityModifier(pathModifierSpr_Shark);
			 this.scene.getChild(INDEXBACKGROUND).attachChild(ani_Shark);
			
			 // Fish move:
			 final AnimatedSprite ani_fishL_R = new AnimatedSprite(-100,400,this.mFishL_R_TiledTextureRegion);
			 // Only frames 0 and 1 are cycled, 100 ms each, looping.
			 ani_fishL_R.animate(new long[] { 100, 100 }, 0, 1, true);
			 // The 20 s duration is split by segment length. The segments are 140, 200 and 480
			 // units, 820 in all, so the fish reaches (40, 360) at about 3.4 s, (240, 360) at
			 // about 8.3 s and (720, 360) at 20 s.
			 final PathModifier.Path AniFishPath = new PathModifier.Path(4).to(-100, 360).to(40, 360).to(240, 360).to(720,360);
			 PathModifier pathModifierSpr_fish = new PathModifier(20f,AniFishPath,new PathModifier.IPathModifierListener() {
			 @Override
			 public void onPathWaypointFinished(PathModifier pPathModifier,IEntity pEntity, int pWaypointIndex) {
			 // Waypoint 2 is the last segment, so this runs when the fish arrives at (720, 360).
			 // The panel is placed just below the screen at y = camera height and eased up to half
			 // the camera height over 1.5 s.
			 if (pWaypointIndex == 2) {
			 Rectangle sc_child = Load_IconButtonScene();
			 sc_child.setPosition(0, CountingFishMain.this.mCamera.getHeight());
			 final PathModifier.Path path_childScene = new PathModifier.Path(2).to(0, CountingFishMain.this.mCamera.getHeight()).to(0, CountingFishMain.this.mCamera.getHeight() / 2);
			 PathModifier pathModifier = new PathModifier(1.5f,path_childScene, EaseSineInOut.getInstance());
			 sc_child.registerEntityModifier(pathModifier);
			 CountingFishMain.this.scene.getChild(INDEXEFFECT).attachChild(sc_child);
			 }
			 }
			
			 @Override
			 public void onPathWaypointStarted(PathModifier pPathModifier,IEntity pEntity, int pWaypointIndex) {
			 // Waypoint 1 starts at (40, 360), about 3.4 s in, and drops spr_countingText.
			 // Waypoint 2 starts at (240, 360), about 8.3 s in, and drops spr_fishText.
			 if (pWaypointIndex == 1) {
			 LoadMoving_CountingText(CountingFishMain.this.scene);
			 } 
			 else if (pWaypointIndex == 2) {
			 LoadMoving_FishText(CountingFishMain.this.scene);
			 }
			 }

			 @Override
			 public void onPathStarted(PathModifier pPathModifier,IEntity pEntity) {
			 }

			 @Override
			 public void onPathFinished(PathModifier pPathModifier,IEntity pEntity) {
			 // When the intro fish finishes its path, MovingFish starts another swimmer on layer
			 // INDEXBACKGROUND with mFishSwimAroundTiledTextureRegion.
			 movingFish.Load_Fish_MovingLR_Line3(CountingFishMain.this.scene,
			 CountingFishMain.this.mFishSwimAroundTiledTextureRegion,INDEXBACKGROUND);
			 } });
			 ani_fishL_R.registerEntityModifier(pathModifierSpr_fish);
			 this.scene.getChild(INDEXBACKGROUND).attachChild(ani_fishL_R);
			 return this.scene;
		}
	
	/**
	 * Nothing is needed here, because the intro runs entirely from modifiers registered in
	 * onLoadScene.
	 */
	public void onLoadComplete() {
		
	}

	 @Override
		public void onResumeGame() {
			super.onResumeGame();
			LogUtils.log("On resume", "resum when call again act1");
			
			// The sound setting may have been changed elsewhere while this activity was paused, so
			// the tile is re-synced on resume. Before the panel exists there is no button to
			// update.
			if (spr_SoundHome != null) {
				
				SharedPreference sharePre = new SharedPreference(_instance);
				check_Sound = sharePre.getCheckSound();
				if (!check_Sound)
					spr_SoundHome.setCurrentTileIndex(1);
				else
					spr_SoundHome.setCurrentTileIndex(0);
			}
		}

	@Override
	protected void onSetContentView() {
		// Uses the game_screen layout instead of a bare surface, so the GL view shares the screen
		// with the other views in it, such as the banner looked up in onCreate.
		super.setContentView(R.layout.game_screen);
		final RelativeLayout relativeLayout = this
				.findViewById(R.id.game_id);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// false asks for a configuration without a depth buffer. The engine is installed as the
		// renderer, so it draws each frame.
		this.mRenderSurfaceView.setEGLConfigChooser(false);
		this.mRenderSurfaceView.setRenderer(this.mEngine);

		final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());

		// The surface keeps the size given by createSurfaceViewLayoutParams and is centred in the
		// RelativeLayout.
		surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		relativeLayout.addView(this.mRenderSurfaceView,
				surfaceViewLayoutParams);
	}

	/**
	 * Creates the first title sprite above the visible area at (100, -235) and eases it down 195
	 * units to (100, -40) over 5 s on layer INDEXBACKGROUND. Each call makes a new sprite and
	 * overwrites spr_countingText.
	 */
	public void LoadMoving_CountingText(Scene scene) {
		int p_x = 100;
		int p_y = -235;
		spr_countingText = new Sprite(p_x, p_y, this.mCountingTTextureRegion);
		final PathModifier.Path spr_countingTextPath = new PathModifier.Path(2).to(
				p_x, p_y).to(p_x, -40);
		IEntityModifier.IEntityModifierListener finishListenerSpr_counting = new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier,
					IEntity pItem) {

			}

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier,
					IEntity pItem) {

			}
		};
		PathModifier pathModifierspr_counting = new PathModifier(5f,
				spr_countingTextPath, finishListenerSpr_counting, null,
				EaseSineInOut.getInstance());
		spr_countingText.registerEntityModifier(pathModifierspr_counting);
		scene.getChild(INDEXBACKGROUND).attachChild(spr_countingText);
	}

	/**
	 * Same drop as LoadMoving_CountingText but at x = 400, from y = -235 to -40 over 5 s. This
	 * sprite is also registered as a touch area of the scene.
	 */
	public void LoadMoving_FishText(Scene scene) {
		int p_x = 400;
		int p_y = -235;
		spr_fishText = new Sprite(p_x, p_y, this.mFishTTextureRegion);
		scene.registerTouchArea(spr_fishText);

		final PathModifier.Path spr_fishTextPath = new PathModifier.Path(2).to(p_x,
				p_y).to(p_x, -40);
		IEntityModifier.IEntityModifierListener finishListenerSpr_fish = new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier,
					IEntity pItem) {

			}

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier,
					IEntity pItem) {

			}
		};

		PathModifier pathModifierSpr_fish = new PathModifier(5f,
				spr_fishTextPath, finishListenerSpr_fish, null,
				EaseSineInOut.getInstance());
		spr_fishText.registerEntityModifier(pathModifierSpr_fish);
		scene.getChild(INDEXBACKGROUND).attachChild(spr_fishText);

	}

	/**
	 * Builds the home panel: a camera-sized rectangle with alpha 0, so only its children show. It
	 * holds five touchable buttons at y = 0 and x = 30, 165, 300, 435 and 570, each with an
	 * animated overlay at the same spot. The touch areas are registered on scene here, so scene
	 * must already exist.
	 */
	public Rectangle Load_IconButtonScene() {
		Rectangle rec_icons = new Rectangle(0, 0, this.mCamera.getWidth(),
				this.mCamera.getHeight());
		rec_icons.setAlpha(0);

		Sprite spr_StartHome = new Sprite(
				30,
				0,
				this.mbttStartTextureRegion) {
			@Override
			public boolean onAreaTouched(
					TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				// Each handler reacts only on the down action and only while
				// check_VisiblechildScene is true. Returning true consumes the touch; false lets
				// it pass on.
				if (pSceneTouchEvent.isActionDown()) {
					if (check_VisiblechildScene) {
						// The intent is started from the base context rather than the activity,
						// which requires FLAG_ACTIVITY_NEW_TASK. The chosen level travels under
						// the key choosed_level.
						Intent intent = new Intent(CountingFishMain.this.getBaseContext(), CountingFishSecond.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("choosed_level", getChoosed_level());
						CountingFishMain.this.getBaseContext().startActivity(intent);
						return true;
					}

				}
				return false;
			}
		};

		// Overlay for Start: it cycles the animated sheet at 100 ms per frame. It is not a touch
		// area, and it is attached after the buttons so it draws over them.
		final AnimatedSprite aniSpr_btt_Start = new AnimatedSprite(
				30,
				0,
				this.mbttAnimatedHomeTiledTextureRegion);
		aniSpr_btt_Start.animate(100);

		Sprite spr_LevelHome = new Sprite(
				165,
				0,
				this.mbttLevelTextureRegion) {
			@Override
			public boolean onAreaTouched(
					TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (check_VisiblechildScene) {
						// Building the child scene is posted to the Android UI thread, so the
						// handler returns true at once. The preference is re-read inside so the
						// level screen gets the latest passed level.
						_instance.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								sharePre = new SharedPreference(_instance);
								ButtonChildScene bttLevelScene = new ButtonChildScene(
										CountingFishMain._instance,
										mlevelTextureRegion,mFont);
								bttLevelScene
										.levelChildScene(
												mTextLevelChooseTextureRegion,
												Levelbt_WhiteTextureRegion,
												Levelbt_YellowTextureRegion,
												sharePre.getLevelPassed());
							}
						});
						return true;
					}

				}
				return false;
			}
		};

		final AnimatedSprite aniSpr_btt_Level = new AnimatedSprite(
				165,
				0,
				this.mbttAnimatedHomeTiledTextureRegion);
		aniSpr_btt_Level.animate(100);

		Sprite spr_AboutHome = new Sprite(
				435,
				0,
				this.mbttAboutTextureRegion) {
			@Override
			public boolean onAreaTouched(
					TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (check_VisiblechildScene) {
						_instance.runOnUiThread(new Runnable() {

							@Override
							public void run() {

								// Uses the same child scene background and font as the level
								// screen, plus the about text and exit button images.
								ButtonChildScene bttAboutScene = new ButtonChildScene(
										CountingFishMain._instance,
										mlevelTextureRegion,mFont);
								bttAboutScene.aboutChildScene(
										mTextAboutTextureRegion,
										mbttExittextureRegion);
							}
						});
						return true;
					}
				}
				return false;
			}
		};
		final AnimatedSprite aniSpr_btt_About = new AnimatedSprite(
				435,
				0,
				this.mbttAnimatedHomeTiledTextureRegion);
		aniSpr_btt_About.animate(100);

		Sprite spr_HelpHome = new Sprite(
				570,
				0,
				this.mbttHelpTextureRegion) {
			@Override
			public boolean onAreaTouched(
					TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (check_VisiblechildScene) {
						_instance.runOnUiThread(new Runnable() {

							@Override
							public void run() {

								ButtonChildScene bttHelpScene = new ButtonChildScene(
										CountingFishMain._instance,
										mlevelTextureRegion,mFont);
								// Hands both help step images, the arrow tiled region, the three
								// step texts and the exit text to helpChildScene.
								bttHelpScene.helpChildScene(
										mStep1HelpTextureRegion,
										mStep2HelpTextureRegion,
										mTabArrowbgTextureRegion,
										mStep1TextTextureRegion,
										mStep2TextTextureRegion,
										mStep3TextTextureRegion,
										mExitTextTextureRegion);
							}
						});
						return true;
					}
				}
				return false;

			}
		};

		final AnimatedSprite aniSpr_btt_Help = new AnimatedSprite(
				570,
				0,
				this.mbttAnimatedHomeTiledTextureRegion);
		aniSpr_btt_Help.animate(100);

		// Sound is the only button kept in a field, because onResumeGame must change its tile
		// later.
		spr_SoundHome = new AnimatedSprite(
				300,
				0,
				this.mbttSoundTiledTextureRegion) {
			@Override
			public boolean onAreaTouched(
					TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (check_VisiblechildScene) {
						SharedPreference sharePre = new SharedPreference(
								CountingFishMain._instance);
						// The stored value is re-read on each touch so the toggle flips what is
						// saved, not a stale field. Example: saved true becomes false, shows tile
						// 1 and is written back by EditCheckSound.
						check_Sound = sharePre.getCheckSound();
						// Toggle the stored sound setting and the button tile
						if (check_Sound) {
							check_Sound = false;
							spr_SoundHome.setCurrentTileIndex(1);
						} else if (!check_Sound) {
							check_Sound = true;
							spr_SoundHome.setCurrentTileIndex(0);
						}
						sharePre.EditCheckSound(check_Sound);
						return true;
					}
				}
				return false;
			}
		};
		// The initial tile comes from storage: saved true shows tile 0 and false shows tile 1,
		// matching the toggle.
		SharedPreference sharePre = new SharedPreference(_instance);
		check_Sound = sharePre.getCheckSound();
		if (check_Sound)
			spr_SoundHome.setCurrentTileIndex(0);
		else
			spr_SoundHome.setCurrentTileIndex(1);

		final AnimatedSprite aniSpr_btt_Sound = new AnimatedSprite(
				300,
				0,
				this.mbttAnimatedHomeTiledTextureRegion);
		aniSpr_btt_Sound.animate(100);

		// Each button is attached to the panel and also registered as a touch area of scene; being
		// attached alone does not deliver touches to it.
		rec_icons.attachChild(spr_StartHome);
		this.scene.registerTouchArea(spr_StartHome);

		rec_icons.attachChild(spr_LevelHome);
		this.scene.registerTouchArea(spr_LevelHome);

		rec_icons.attachChild(spr_AboutHome);
		this.scene.registerTouchArea(spr_AboutHome);

		rec_icons.attachChild(spr_HelpHome);
		this.scene.registerTouchArea(spr_HelpHome);

		rec_icons.attachChild(spr_SoundHome);
		this.scene.registerTouchArea(spr_SoundHome);

		// Animated effect
		rec_icons.attachChild(aniSpr_btt_Start);
		rec_icons.attachChild(aniSpr_btt_Level);
		rec_icons.attachChild(aniSpr_btt_About);
		rec_icons.attachChild(aniSpr_btt_Help);
		rec_icons.attachChild(aniSpr_btt_Sound);

		// Nothing here attaches the panel to the scene; the caller positions it, animates it and
		// adds it to a layer.
		return rec_icons;
	}
	
	/**
	 * Looked up in onCreate from the game_screen layout and asked to load an ad.
	 */
	private AdView m_admobBanner = null;
	
	/**
	 * Created once in onCreate, shown on each back key press and released in onDestroy.
	 */
	private PopupDialogQuit adsQuitDialog;

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		// super.onCreate comes first because BaseGameActivity creates the engine there and calls
		// onSetContentView, which inflates the layout holding the banner; after that, findViewById
		// can find it.
		super.onCreate(pSavedInstanceState);
		m_admobBanner = this.findViewById(R.id.admobads);
		m_admobBanner.loadAd(new AdRequest());
		adsQuitDialog = new PopupDialogQuit(this, false, 1);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here and shows the quit dialog, so it never closes the activity
		// directly. Every other key goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			adsQuitDialog.show(100);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onDestroy() {
		// The dialog is released before the activity is torn down. Afterwards the whole process is
		// killed, which also ends any other activity of the app running in it, such as the one
		// started by Start.
		adsQuitDialog.onDestroy();
		super.onDestroy();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
