/*
 * Runs the fish-counting quiz screen on AndEngine. onLoadEngine reads the chosen level from the
 * launching intent, onLoadResources loads fonts, music and texture atlases, and onLoadScene builds
 * a five-layer scene, attaches the sliding option menu as a child scene and starts the first
 * question. Each LoadQuestion call spawns a random number of animated fish on Bezier paths and
 * shows a question cloud; when the cloud's delay ends, LoadAnswerText offers three number buttons,
 * and a correct tap swims every fish out and calls LoadQuestion again. When the question counter
 * reaches the limit, TableAnswer shows a score table that either replays the level or advances it,
 * and passing level 10 starts the circling-fish win animation in DancingFish, CreateFishGameWin
 * and RotationBigCircle. The many anonymous listeners share the activity's mutable fields
 * (question, level, checkPressAnswer, the per-button gates and the per-question arrays), so those
 * fields carry the quiz state between callbacks.
 */
package com.talvovex.CountingFish;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.talvovex.CountingFish.algorithm.Algorithm;
import com.talvovex.CountingFish.constants.Constants;
import com.talvovex.CountingFish.effects.Background;
import com.talvovex.CountingFish.effects.ParticleSystemBubble;
import com.talvovex.CountingFish.entity.AnimatedFish;
import com.talvovex.CountingFish.entity.BezierModifier;
import com.talvovex.CountingFish.entity.SharedPreference;
import com.talvovex.CountingFish.moving.MovingFish;
import com.talvovex.CountingFish.util.LogUtils;
import com.talvovex.CountingFish.util.MTextureRegionFactory;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.PathModifier.IPathModifierListener;
import org.anddev.andengine.entity.modifier.PathModifier.Path;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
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
 * Activity holding all quiz state and every screen of the level; the anonymous touch and modifier
 * listeners below read and write its fields directly.
 */
public class CountingFishSecond extends BaseGameActivity {	
	/**
	 * Set by the constructor to the most recently built activity; listeners use it to call
	 * runOnUpdateThread and finish, and it is the context passed to every SharedPreference.
	 */
	public static CountingFishSecond _instance = null;
	public CountingFishSecond() { 
		_instance = this;
	}
	protected Algorithm algorithm;

	// ===========================================================
	// Fields
	// ===========================================================
	// Private variable
	private static final int INDEXEFFECT = 2;
	/**
	 * Layer indices into the entity layers of the Scene objects: the main scene is built with five
	 * layers (0 to 4), the option menu with three and the result table with two, so only the
	 * indices below each scene's layer count may be used on it.
	 */
	private static final int INDEXBACKGROUND = 1;
	private static final int BACKGROUND = 0;
	private static final int INDEXCHILD = 3;
	private static final int LASTCHILD = 4;

	protected int choosed_level = 1;
	/**
	 * Fish of the current question with their path order numbers; LoadQuestion replaces it with a
	 * new list, and the move-out step compares its size against the number of finished exits to
	 * decide when to load the next question.
	 */
	protected List<AnimatedFish> l_AnimatedFishs;
	/**
	 * Win-animation fish, added in creation order so that list index i matches the value
	 * indexfish_bigcircle had when fish i was created.
	 */
	protected List<AnimatedSprite> l_aniFish_bigCircle = new ArrayList<AnimatedSprite>();

	protected Camera mCamera;
	protected Scene scene;
	protected Scene sc_answertable;
	protected Scene sc_memoNextLevel;
	// loading others
	protected Sprite spr_answer1;
	protected Sprite spr_answer2;
	protected Sprite spr_answer3;

	protected ChangeableText txt_answer1;
	protected ChangeableText txt_answer2;
	protected ChangeableText txt_answer3;
	/**
	 * Slot (0, 1 or 2) whose button shows the correct count, set by the shuffle at the end of
	 * LoadAnswerText and compared by each button's listener.
	 */
	protected int positionCorrectAnswer = 0;
	/**
	 * Gate shared by all three answer buttons: each handler clears it on press and it is set again
	 * only after the wrong-answer cloud's 3 s delay or the congratulation animation ends, so only
	 * one answer animation runs at a time.
	 */
	protected Boolean checkPressAnswer = false;

	protected ParticleSystem psExplosionBubble;
	protected ParticleSystemBubble particlebubble;

	protected List<Music> l_num_Sounds = new ArrayList<Music>();

	/**
	 * Current level, from 1 to 10 during play; LoadQuestion raises it after a passed round, and
	 * onPause, onStop and both quit buttons save it.
	 */
	protected int level = 1;
	/**
	 * Number of the question being shown; LoadQuestion increments it first, so it is 1 for the
	 * first question, and it doubles as the 1-based index into the two result arrays.
	 */
	protected int question = 0;
	/**
	 * Score, in percent, needed to pass the level; LoadQuestion recomputes it from the level
	 * before each question.
	 */
	protected int percentLevel = Constants.PERCENT_CORRECT_ANSWERS;

	protected List<BezierModifier> l_bezierModifier;
	protected List<BezierModifier> r_bezierModifier;
	protected List<BezierModifier> l_moveout_bezierModifier;
	protected List<BezierModifier> r_moveout_bezierModifier;
	protected List<Path> l_paths_bigcircle = new ArrayList<Path>();
	/**
	 * Starts at -1 so the first CreateFishGameWin call increments it to 0, the index of the first
	 * win fish and its path.
	 */
	protected int indexfish_bigcircle = -1;
	/**
	 * One result per question, stored at index question-1: true only when the first tap was
	 * correct. Entries stay null until answered, and the scoring loop and TableAnswer unbox each
	 * entry.
	 */
	protected Boolean[] l_counting_answers = new Boolean[10];
	/**
	 * Correct fish count of each question, stored at index question-1 by LoadAnswerText and
	 * printed in the result table.
	 */
	protected Integer[] l_counting_fishs = new Integer[10];
	/**
	 * Number of wrong taps in the current question; any nonzero value makes the question score
	 * false even after the right button is found.
	 */
	protected int check_first_answer = 0;

	protected List<TiledTextureRegion> l_r_FishTiledTextureRegions;
	protected List<TiledTextureRegion> l_l_FishTiledTextureRegions;

	/**
	 * Option menu child scene with three layers; its X is -150 while collapsed and 0 while open,
	 * and the cloud-placement code compares getX() with -150 to choose between the two cloud
	 * positions.
	 */
	protected Scene sc_OptionMenu = new Scene(3);
	/**
	 * Tracks the menu slide direction: false means the next tap on the flag opens the menu, true
	 * means it closes it.
	 */
	protected Boolean checkPressShowMenu = false;
	protected Boolean checkShowMenuOption = true;

	protected ChangeableText mLevelMenuText, mQuestionMenuText;


	protected Music fishSound,levelUpSound,gameWinSound;
	/**
	 * Cached copy of the sound preference; it is re-read from SharedPreference before number
	 * sounds play and when the sound button toggles it.
	 */
	protected Boolean check_Sound = true;
	protected SharedPreference sharePre;
	
	
	/**
	 * Supplies the entry and move-out Bezier modifier lists; LoadQuestion removes entries from the
	 * lists it gets so that no two fish of a question share a path.
	 */
	protected MovingFish movingFish = new MovingFish();

	/**
	 * One entry is drawn at random for the result cloud after each correct answer.
	 */
	protected String[] CongratulationTexts={"Bravo!","Really Cool!","Great Work!","Amazing!","Awesome!","You Did It!"};
	/**
	 * One entry is drawn at random for each question cloud; the line breaks and spaces shape the
	 * text inside the cloud sprite.
	 */
	protected String[] QuestionTexts={"How many fish \ncan you count?","How many fish \non the screen?","What's the correct\n    answer?    ","      Look!   \nHow many fish?  "};
	protected String select_wrongAnswer="...Ooh!!!";
	protected ChangeableText changeableTextResults;
	protected Sprite spr_cloud_answer,spr_cloud_question;
	protected ChangeableText changeTextQuestion;
	protected Sprite spr_checkWrong,spr_checkRight;
	/**
	 * Per-button gates: LoadQuestion clears all three while the question cloud is up,
	 * LoadAnswerText sets them, a button clears its own on press, and a correct answer clears the
	 * other two so no further tap is accepted.
	 */
	protected Boolean check_press_btt1=true,check_press_btt2=true,check_press_btt3=true; 		
	// ===========================================================
	// END Fields
	// ===========================================================

	// ===========================================================
	// Loading Resources
	// ===========================================================
	@Override
	public Engine onLoadEngine() {

		// Choose choosed_level: (1-10)
		this.mCamera = new Camera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);
		// The launching intent must carry extras; a missing "choosed_level" key yields 0, which
		// LoadLevelCaseMinMax maps to its default of exactly 2 fish and which percentLevel maps to
		// the base percentage, because (0-1)/2 is 0 in integer division.
		this.level = this.getIntent().getExtras().getInt("choosed_level");
		LogUtils.log("level choose", this.level+"--");
		// Fullscreen landscape engine; FillResolutionPolicy stretches the fixed camera size to
		// fill the whole surface.
		EngineOptions options = new EngineOptions(true, ScreenOrientation.LANDSCAPE,
			          new FillResolutionPolicy(), this.mCamera);
		options.setNeedsSound(true);
		options.setNeedsMusic(true);
		// Vertex data is drawn without the vertex buffer object extension for every entity of this
		// engine.
		options.getRenderOptions().disableExtensionVertexBufferObjects();
		return new Engine(options);
	}

	protected BuildableBitmapTextureAtlas mMotiveBackgroundTexture;
	protected BuildableBitmapTextureAtlas mBuildableTexture;
	protected BuildableBitmapTextureAtlas mfish_l_BuildableTexture;
	protected BuildableBitmapTextureAtlas mfish_r_BuildableTexture;
	protected TextureRegion mRightTextureRegion;
	protected TextureRegion mWrongTextureRegion;
	protected TextureRegion mSmallRightTextureRegion;
	protected TextureRegion mSmallWrongTextureRegion;
	protected TextureRegion mBttPlayagainLevelTextureRegion;
	protected TextureRegion mBttPassLevelTextureRegion;
	protected TextureRegion mBttQuitLevelTextureRegion;
	protected TextureRegion mOptionMenuTextureRegion;
	protected TextureRegion mFlagOptionMenuTextureRegion;
	protected TextureRegion mbttQuitTextureRegion;
	protected TiledTextureRegion mbttSoundTiledTextureRegion;
	protected TextureRegion mGoTextonTableTextureRegion;
	protected TextureRegion mParticleBubbleTextureRegion;
	protected TextureRegion mCongratulationTextureRegion;
	protected TextureRegion mStarBuildableTextureRegion;
	protected TiledTextureRegion mDancingFishTextureRegion;
	protected TextureRegion mParticleFishMovingTextureRegion;
	protected TiledTextureRegion mSurfaceSeaTiledTextureRegion;
	protected BuildableBitmapTextureAtlas mSurfaceSeaBuildableTexture;
	protected TextureRegion mAnswerBuildableTextureRegion;
	protected TextureRegion mAnswerTableTextureRegion;
	protected TiledTextureRegion mVioletCoral_BGTiledTextureRegion;
	protected TiledTextureRegion mOrangeCoral_BGTiledTextureRegion;
	protected TiledTextureRegion mBrownCoral_BGTiledTextureRegion;
	protected TiledTextureRegion mSmallGreenCoral_BGTiledTextureRegion;
	protected TiledTextureRegion mBigGreenCoral_BGTiledTextureRegion;
	protected TextureRegion mBottom_BGTextureRegion;
	protected TextureRegion mCloudTextureRegion;
	protected TiledTextureRegion mFishTransparentLeftTextureRegion;
	protected TiledTextureRegion mFishTransparentRightTextureRegion;
	protected TiledTextureRegion mSharkTiledTextureRegion;
	protected TiledTextureRegion mFirstBackgroundTiledTextureRegion;
	protected TiledTextureRegion mFish1TiledTextureRegion;
	protected TiledTextureRegion mFish2TiledTextureRegion;
	protected TiledTextureRegion mFish3TiledTextureRegion;
	protected TiledTextureRegion mFish4TiledTextureRegion;
	protected TiledTextureRegion mFish5TiledTextureRegion;
	protected BuildableBitmapTextureAtlas mFirstBackgroundTexture;
	protected TextureRegion mTextCorrectTextureRegion;
	protected TextureRegion mTextTryAgainTextureRegion;
	protected BitmapTextureAtlas mSmallFontTexture;
	protected Font mSmallFont;
	protected BitmapTextureAtlas mFontTexture;
	protected BitmapTextureAtlas mPlokFontTexture;
	protected Font mFont;
	protected TextureRegion[] trFlash;

	@Override
	public void onLoadResources() { 

		l_AnimatedFishs = new ArrayList<AnimatedFish>();

		//Load Font
		this.mFontTexture = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.NEAREST_PREMULTIPLYALPHA);    
		this.mSmallFontTexture = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.NEAREST_PREMULTIPLYALPHA);
		FontFactory.setAssetBasePath("font/");
		// The same typeface is loaded twice: 30 px white for the answer numbers and titles, 25 px
		// yellow for the cloud texts, menu counters and table rows.
		this.mFont = FontFactory.createFromAsset(this.mFontTexture, this, "Chunkfive.otf",30, true, Color.WHITE);
		this.mSmallFont = FontFactory.createFromAsset(this.mSmallFontTexture, this, "Chunkfive.otf",25, true, Color.YELLOW);

		// Set up bitmap textures
		this.mEngine.getTextureManager().loadTextures(this.mFontTexture, mSmallFontTexture);		
		this.mEngine.getFontManager().loadFonts(this.mFont, mSmallFont);
		// Create the Music from the path provided

		//Load sound
		int i ;
		// Any IOException ends the whole block at the failing file: the assets after it stay
		// unloaded and the error is only logged, so later play() or get() calls see whatever was
		// loaded before the failure.
		try {
			SoundFactory.setAssetBasePath("mfx/");
			MusicFactory.setAssetBasePath("mfx/");
			this.fishSound= MusicFactory.createMusicFromAsset(
					this.getMusicManager(), this, "fish.ogg");
			this.levelUpSound= MusicFactory.createMusicFromAsset(
					this.getMusicManager(), this, "levelup.ogg");
			this.gameWinSound= MusicFactory.createMusicFromAsset(
					this.getMusicManager(), this, "gamewin.ogg");
			// Loads num1.ogg to num24.ogg into indices 0 to 23, so an answer value n plays index
			// n-1. A pearl can show up to the count + 4, and the counts reach 20.
			for (i=0; i<24;i++)
				l_num_Sounds.add(MusicFactory.createMusicFromAsset(
						this.getMusicManager(), this, "num"+(i+1)+".ogg"));
		} catch (final IOException e) {
			Debug.e(e);
		}

		// Set up texture : declare the texture 
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Six buildable atlases; regions are only queued on them here and get their final
		// positions when build() runs below.
		this.mFirstBackgroundTexture = new BuildableBitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mBuildableTexture = new BuildableBitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mSurfaceSeaBuildableTexture = new BuildableBitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mfish_l_BuildableTexture = new BuildableBitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mfish_r_BuildableTexture = new BuildableBitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMotiveBackgroundTexture = new BuildableBitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		//Create texture from path image, set position to declare texture
		this.mRightTextureRegion = MTextureRegionFactory.createFromAssetX(this.mBuildableTexture, this, "right.png", 1);
		this.mWrongTextureRegion = MTextureRegionFactory.createFromAssetX(this.mBuildableTexture, this, "wrong.png", 1);
		this.mSmallRightTextureRegion = MTextureRegionFactory.createFromAssetX(this.mBuildableTexture, this, "smallright.png", 1);
		this.mSmallWrongTextureRegion = MTextureRegionFactory.createFromAssetX(this.mBuildableTexture, this, "smallwrong.png", 1);
		this.mBttPlayagainLevelTextureRegion = MTextureRegionFactory.createFromAssetX(this.mBuildableTexture, this, "playagaintext.png", 1);
		this.mBttPassLevelTextureRegion = MTextureRegionFactory.createFromAssetX(this.mBuildableTexture, this, "nextleveltext.png", 1);
		this.mBttQuitLevelTextureRegion = MTextureRegionFactory.createFromAssetX(this.mBuildableTexture, this, "quittext.png", 1);
		this.mOptionMenuTextureRegion = MTextureRegionFactory.createFromAssetX(mBuildableTexture, this, "menuoption.png", 1);
		mbttSoundTiledTextureRegion= MTextureRegionFactory.createTiledFromAssetX(mBuildableTexture, this, "bttsound.png", 2, 1, 1);
		mFlagOptionMenuTextureRegion = MTextureRegionFactory.createFromAssetX(mBuildableTexture,this,"crab_icon.png", 1);
		mbttQuitTextureRegion= MTextureRegionFactory.createFromAssetX(mBuildableTexture, this, "btthome.png", 1);
		mGoTextonTableTextureRegion =  MTextureRegionFactory.createFromAssetX(mBuildableTexture, this, "go.png", 1);
		mParticleBubbleTextureRegion =  MTextureRegionFactory.createFromAssetX(mMotiveBackgroundTexture, this, "particlesystem_bubble.png", 1);
		mCongratulationTextureRegion=MTextureRegionFactory.createFromAssetX(mMotiveBackgroundTexture,  this, "congratulation.png",  1);
		mParticleFishMovingTextureRegion =  MTextureRegionFactory.createFromAssetX(mBuildableTexture, this, "psfishtransparent.png", 1);
		mSharkTiledTextureRegion=MTextureRegionFactory.createTiledFromAssetX(mfish_r_BuildableTexture, this, "shark.png", 6, 1, 1);
		mFirstBackgroundTiledTextureRegion=MTextureRegionFactory.createTiledFromAssetX(mFirstBackgroundTexture, this, "firstbackground.png", 1,1,1);
		mAnswerBuildableTextureRegion =  MTextureRegionFactory.createFromAssetX(mBuildableTexture, this, "bttanswer.png", 1);
		mAnswerTableTextureRegion =  MTextureRegionFactory.createFromAssetX(mBuildableTexture, this, "answertable.png", 1);
		l_r_FishTiledTextureRegions= new ArrayList<TiledTextureRegion>();
		l_l_FishTiledTextureRegions= new ArrayList<TiledTextureRegion>();		
		//Load fishs in 2 maps
		for (i = 0; i <Constants.COUNT_TYPE_FISH; i++) {			
			// The first seven fish types use three-frame strips and the rest four-frame strips;
			// right- and left-facing regions are added in step, so index i names the same type in
			// both lists.
			if (i<7){
				l_r_FishTiledTextureRegions.add(MTextureRegionFactory.createTiledFromAssetX(mfish_r_BuildableTexture, this, "fish_r_"+(i+1)+".png",3,1,1));
				l_l_FishTiledTextureRegions.add(MTextureRegionFactory.createTiledFromAssetX(mfish_l_BuildableTexture, this, "fish_l_"+(i+1)+".png",3,1,1));			
			}
			else{
				l_r_FishTiledTextureRegions.add(MTextureRegionFactory.createTiledFromAssetX(mfish_r_BuildableTexture, this, "fish_r_"+(i+1)+".png",4,1,1));
				l_l_FishTiledTextureRegions.add(MTextureRegionFactory.createTiledFromAssetX(mfish_l_BuildableTexture, this, "fish_l_"+(i+1)+".png",4,1,1));
			}

		}
		this.mFishTransparentLeftTextureRegion=MTextureRegionFactory.createTiledFromAssetX(mfish_l_BuildableTexture, this, "transparent_fish.png", 4, 1, 1);
		this.mFishTransparentRightTextureRegion=MTextureRegionFactory.createTiledFromAssetX(mfish_r_BuildableTexture, this, "fish_swim_around_screen.png", 4, 1, 1);
		// The sea-surface strip is one column by eight rows, and onLoadScene animates all eight
		// frames.
		this.mSurfaceSeaTiledTextureRegion= MTextureRegionFactory.createTiledFromAssetX(mSurfaceSeaBuildableTexture, this, "surfacesea.png", 1, 8, 1);
		this.mDancingFishTextureRegion =  MTextureRegionFactory.createTiledFromAssetX(mfish_l_BuildableTexture, this, "dancingfish.png", 1,1,1);
		this.mOrangeCoral_BGTiledTextureRegion = MTextureRegionFactory.createTiledFromAssetX(mMotiveBackgroundTexture, this, "bg_orangecoral.png", 6,2,1);		
		this.mVioletCoral_BGTiledTextureRegion = MTextureRegionFactory.createTiledFromAssetX(mMotiveBackgroundTexture, this, "bg_violetcoral.png", 6, 2, 1);
		this.mBrownCoral_BGTiledTextureRegion = MTextureRegionFactory.createTiledFromAssetX(mMotiveBackgroundTexture, this, "bg_browncoral.png", 6,2,1);
		this.mSmallGreenCoral_BGTiledTextureRegion = MTextureRegionFactory.createTiledFromAssetX(mMotiveBackgroundTexture, this, "bg_smallgreencoral.png", 6,2,1);
		this.mBigGreenCoral_BGTiledTextureRegion= MTextureRegionFactory.createTiledFromAssetX(mMotiveBackgroundTexture, this, "bg_biggreencoral.png", 6,2,1);
		this.mBottom_BGTextureRegion=MTextureRegionFactory.createFromAssetX(mMotiveBackgroundTexture, this, "bg_bottomcoral.png", 1);
		this.mCloudTextureRegion =  MTextureRegionFactory.createFromAssetX(this.mBuildableTexture, this, "cloud.png", 1);

		// Two flash regions are loaded; trFlash[1] is the one passed to the explosion effect when
		// a correct answer is tapped.
		this.trFlash = new TextureRegion[2];
		for (i = 0; i < 2; i++) {
			this.trFlash[i] =  MTextureRegionFactory.createFromAssetX(this.mFirstBackgroundTexture, this, "p" + i + ".png", 1);
		}

		// build() packs every queued region with the BlackPawn builder using 1 px spacing; it has
		// to run after all regions are queued and before the atlases are loaded. A failure is only
		// logged, so the load call below still runs.
		try {
			this.mBuildableTexture.build(new BlackPawnTextureBuilder<>(1));
			this.mfish_r_BuildableTexture.build(new BlackPawnTextureBuilder<>(1));
			this.mfish_l_BuildableTexture.build(new BlackPawnTextureBuilder<>(1));
			this.mFirstBackgroundTexture.build(new BlackPawnTextureBuilder<>(1));
			this.mSurfaceSeaBuildableTexture.build(new BlackPawnTextureBuilder<>(1));
			this.mMotiveBackgroundTexture.build(new BlackPawnTextureBuilder<>(1));
		} catch (Exception e) {
			Debug.e(e);				
		}
		this.mEngine.getTextureManager().loadTextures(this.mSurfaceSeaBuildableTexture,this.mFirstBackgroundTexture,
				this.mBuildableTexture,this.mfish_r_BuildableTexture,this.mfish_l_BuildableTexture,this.mMotiveBackgroundTexture); 
	}

	@Override
	public Scene onLoadScene() {
		// Logs the frame rate on every engine update.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		sharePre = new SharedPreference(_instance);
		algorithm = new Algorithm();
		check_Sound = sharePre.getCheckSound();
		//Create text
		mLevelMenuText = new ChangeableText(95, 133,
				this.mSmallFont, "xx");
		mQuestionMenuText = new ChangeableText(95, 208,
				this.mSmallFont, "xx");
		l_bezierModifier = movingFish.load_L_ArrBezierModifier();
		r_bezierModifier = movingFish.load_R_ArrBezierModifier();
		l_moveout_bezierModifier = movingFish.load_L_MoveOut_ArrBezierModifier();
		r_moveout_bezierModifier= movingFish.load_R_MoveOut_ArrBezierModifier();

		// Five layers, indices 0 to 4, matching BACKGROUND through LASTCHILD; a higher index draws
		// on top.
		this.scene = new Scene(5);
		// Background sprite covering the whole camera; dithering is switched on when it first
		// draws.
		this.scene.setBackground(new SpriteBackground(new AnimatedSprite(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, this.mFirstBackgroundTiledTextureRegion) {
			@Override
			protected void onInitDraw(final GL10 pGL) {
				super.onInitDraw(pGL);
				GLHelper.enableDither(pGL);
			}
		}));
		// Question cloud, stretched to 0.7 x 1.3, starts 150 px left of center because the option
		// menu starts collapsed at x -150.
		spr_cloud_question = new Sprite(0, 0, mCloudTextureRegion);
		spr_cloud_question.setScaleX(0.7f);
		spr_cloud_question.setScaleY(1.3f);
		spr_cloud_question.setPosition((this.mCamera.getWidth() - this.spr_cloud_question.getWidth()) * 0.5f-150, 130);
		String questionText=QuestionTexts[algorithm.RandomNumber(0, QuestionTexts.length-1)];
		// Capacity of 200 characters so any later question text fits; the +40 shift centers the
		// text within the visible part of the scaled cloud.
		changeTextQuestion = new ChangeableText(0, 0, this.mSmallFont ,questionText,200);
		changeTextQuestion.setColor(0.3098f,0.03137f,0.59216f);	
		changeTextQuestion.setScaleX(0.9f);
		changeTextQuestion.setPosition((spr_cloud_question.getWidth() - changeTextQuestion.getWidth()) * 0.5f+40,(spr_cloud_question.getHeight() - changeTextQuestion.getHeight()) * 0.5f);					
		spr_cloud_question.attachChild(changeTextQuestion);
		spr_cloud_answer = new Sprite(0, 0, mCloudTextureRegion);
		spr_cloud_answer.setScaleX(0.7f);
		spr_cloud_answer.setScaleY(1.3f);
		// Uses the question cloud's width, which equals the answer cloud's because both use the
		// same texture region.
		spr_cloud_answer.setPosition((this.mCamera.getWidth() - this.spr_cloud_question.getWidth()) * 0.5f-150, 130);
		String corr_Text=CongratulationTexts[algorithm.RandomNumber(0, CongratulationTexts.length-1)];
		// Result text with the same 200-character capacity, so setText can later switch between
		// the congratulation texts and the wrong-answer text.
		changeableTextResults = new ChangeableText(0, 0, this.mSmallFont ,corr_Text,200);
		changeableTextResults.setColor(0.3098f,0.03137f,0.59216f);	
		changeableTextResults.setScaleX(0.9f);
		changeableTextResults.setPosition((spr_cloud_answer.getWidth() - changeableTextResults.getWidth()) * 0.5f+25,(spr_cloud_answer.getHeight() - changeableTextResults.getHeight()) * 0.5f);					
		spr_cloud_answer.attachChild(changeableTextResults);


		// Builds the coral background from six regions onto layer BACKGROUND, below the bubbles
		// and fish on INDEXBACKGROUND.
		Background motivebg = new Background(mOrangeCoral_BGTiledTextureRegion,mVioletCoral_BGTiledTextureRegion,
				mBrownCoral_BGTiledTextureRegion,mSmallGreenCoral_BGTiledTextureRegion,
				mBigGreenCoral_BGTiledTextureRegion,mBottom_BGTextureRegion,this.scene,BACKGROUND);
		motivebg.LoadMotiveBackground();
		particlebubble = new ParticleSystemBubble();
		particlebubble.LoadBubbleParticle(mParticleBubbleTextureRegion, this.scene, INDEXBACKGROUND);
		particlebubble.LoadRectangleBubbleParticle(mParticleBubbleTextureRegion, this.scene, INDEXBACKGROUND);

		AnimatedSprite aSpr_Surface= new AnimatedSprite(0, 0, this.mSurfaceSeaTiledTextureRegion);
		// Cycles the eight surface frames, 190 ms each.
		aSpr_Surface.animate(190);

		this.scene.getChild(INDEXBACKGROUND).attachChild(aSpr_Surface);

		// The menu is built first so its texts, sprites and touch areas exist before it becomes
		// the child scene; clearChildScene leaves the menu as the only child scene.
		LoadOptionMenu();
		sc_OptionMenu.setPosition(-150, 0);
		this.scene.clearChildScene();
		this.scene.setChildScene(sc_OptionMenu);

		//Create text answer
		this.txt_answer1 = new ChangeableText( 215, 420, this.mFont, "2", "XX".length());
		this.txt_answer2 = new ChangeableText( 365, 420, this.mFont, "2", "XX".length());
		this.txt_answer3= new ChangeableText( 515, 420, this.mFont, "2", "XX".length());
		txt_answer1.setColor(1f,0.2f,0f);
		txt_answer2.setColor(1f,0.2f,0f);
		txt_answer3.setColor(1f,0.2f,0f);

		txt_answer1.setVisible(false);
		txt_answer2.setVisible(false);
		txt_answer3.setVisible(false);
		// Answer texts sit on LASTCHILD, above the buttons on INDEXCHILD, so the numbers draw over
		// the button images.
		this.scene.getChild(LASTCHILD).attachChild(txt_answer1);

		this.scene.getChild(LASTCHILD).attachChild(txt_answer2);

		this.scene.getChild(LASTCHILD).attachChild(txt_answer3);

		sharePre = new SharedPreference(_instance);
		check_Sound = sharePre.getCheckSound();
		// Background music loops only when the saved sound setting is on.
		if ((check_Sound)){
			this.fishSound.play();  
			this.fishSound.setLooping(true);
		}
		// question is still 0 here, so this call shows question 1.
		this.LoadQuestion(level);
		return this.scene;
	}
	
	/**
	 * Called when the question cloud's delay ends, with the correct fish count: it rebuilds the
	 * check marks and the three answer buttons, draws two distinct wrong answers, shuffles the
	 * three values into slots and attaches everything to INDEXCHILD.
	 */
	public void LoadAnswerText(int allfishs){
		check_press_btt1=true;
		check_press_btt2=true;
		check_press_btt3=true;		
		// question must already be at least 1 (LoadQuestion increments it first), so the count
		// lands at index question-1.
		l_counting_fishs[question-1]=allfishs;
		LogUtils.log("l_counting_fishs allfishs", "--"+allfishs);
		this.check_first_answer=0;
		spr_checkWrong = new Sprite(200, 400, this.mWrongTextureRegion);
		spr_checkRight = new Sprite(200, 400, this.mRightTextureRegion);
		spr_checkWrong.setVisible(false);
		spr_checkRight.setVisible(false);
		if (txt_answer1!=null && txt_answer2!=null && txt_answer3!=null){
			txt_answer1.setVisible(true);
			txt_answer2.setVisible(true);
			txt_answer3.setVisible(true);
		}
		// Removes the previous question's buttons from the layer and unregisters their touch areas
		// before the fields are pointed at new sprites; otherwise the old sprites would stay
		// touchable.
		this.scene.getChild(INDEXCHILD).detachChild(txt_answer1);
		this.scene.getChild(INDEXCHILD).detachChild(txt_answer1);
		this.scene.getChild(INDEXCHILD).detachChild(txt_answer1);
		this.scene.getChild(INDEXCHILD).detachChild(spr_answer1);
		this.scene.unregisterTouchArea(spr_answer1);
		this.scene.getChild(INDEXCHILD).detachChild(spr_answer2);
		this.scene.unregisterTouchArea(spr_answer2);
		this.scene.getChild(INDEXCHILD).detachChild(spr_answer3);
		this.scene.unregisterTouchArea(spr_answer3); 


		// Picks a congratulation text in advance; the correct-answer branch picks and centers a
		// new one before the cloud is shown.
		String corr_Text=CongratulationTexts[algorithm.RandomNumber(0, CongratulationTexts.length-1)];
		changeableTextResults.setText(corr_Text);

		// First answer button; the other two repeat this logic with their own slot index, gate and
		// mark position.
		spr_answer1 =new Sprite(190, 405, this.mAnswerBuildableTextureRegion) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// Reacts only to the finger-down event, and only while both the shared gate and
				// this button's own gate are open; both are closed at once so repeated taps during
				// the 2 s press animation are ignored.
				if ((pSceneTouchEvent.isActionDown())&& (checkPressAnswer)&& (check_press_btt1) ){
					checkPressAnswer=false;	
					check_press_btt1=false;
					// The sequence holds one 2 s scale from 1 to 1.1; its started callback runs at
					// once and gives feedback, its finished callback runs after the 2 s and acts
					// on the result.
					registerEntityModifier(new SequenceEntityModifier(
							new IEntityModifierListener(){

								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
									// The button's shown number chooses the spoken sound at index
									// n-1, so a shown 7 plays index 6.
									Integer sound=Integer.parseInt(txt_answer1.getText());
									LogUtils.log("sound", sound+"--");
									check_Sound=sharePre.getCheckSound();
									if ((sound!=null)&&(check_Sound))
										l_num_Sounds.get(sound-1).play();
									// Slot 0 is correct: a bubble explosion starts 30% into the
									// button and the right mark is shown at x 230.
									if (positionCorrectAnswer==0)
									{
										psExplosionBubble=particlebubble.ExplosionBubble(spr_answer1.getX()+spr_answer1.getWidth()*0.3f,
												spr_answer1.getY()+spr_answer1.getHeight()*0.3f, trFlash[1]);
										scene.getChild(INDEXCHILD).attachChild(psExplosionBubble);
										checkPressAnswer=false;
										spr_checkRight.setPosition(230, 400);
										spr_checkRight.setVisible(true);
									}
									else
									{
										spr_checkWrong.setPosition(230, 400);
										spr_checkWrong.setVisible(true);
										// A wrong tap marks the question as not answered at the
										// first try, even if the right button is pressed
										// afterwards.
										check_first_answer++;
									}
								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
									// After a correct answer the other two buttons are closed, the
									// question is scored true only when no wrong tap came first,
									// and every button, text and mark is hidden.
									if (positionCorrectAnswer==0)
									{
										check_press_btt2=false;
										check_press_btt3=false;
										if (check_first_answer==0)
										{
											l_counting_answers[question-1]=true;
											LogUtils.log("l_counting_answers",(question-1)+" ");
										}
										else
										{
											l_counting_answers[question-1]=false;
											LogUtils.log("l_counting_answers",(question-1)+" ");
										}

										spr_checkWrong.setVisible(false);
										spr_checkRight.setVisible(false);
										spr_answer1.setVisible(false);
										spr_answer2.setVisible(false);
										spr_answer3.setVisible(false);
										txt_answer1.setVisible(false);
										txt_answer2.setVisible(false);
										txt_answer3.setVisible(false);

										String corr_Text=CongratulationTexts[algorithm.RandomNumber(0, CongratulationTexts.length-1)];
										changeableTextResults.setText(corr_Text);											
										changeableTextResults.setPosition((spr_cloud_answer.getWidth() - changeableTextResults.getWidth()) * 0.5f+25,(spr_cloud_answer.getHeight() - changeableTextResults.getHeight()) * 0.5f);
										// The cloud sits 150 px further left while the menu is
										// fully collapsed; at any other menu x, including
										// mid-slide, it is centered.
										if (sc_OptionMenu.getX()==-150)						
											spr_cloud_answer.setPosition((mCamera.getWidth() - spr_cloud_answer.getWidth()) * 0.5f-150, 130);
										else
											spr_cloud_answer.setPosition((mCamera.getWidth() - spr_cloud_answer.getWidth()) * 0.5f, 130);	
										// Five 0.4 s scale steps, 2 s in total, pulse the
										// congratulation cloud; when they finish, the fish swim
										// out.
										spr_cloud_answer.registerEntityModifier(new SequenceEntityModifier(new IEntityModifierListener(){
											@Override
											public void onModifierStarted(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
											}

											@Override
											public void onModifierFinished(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
												// Reopens the shared gate and removes the cloud; the
												// buttons stay locked by their own gates until
												// LoadAnswerText sets them again.
												checkPressAnswer=true;	
												if (spr_cloud_answer.hasParent())
													scene.getChild(LASTCHILD).detachChild(spr_cloud_answer);
												final List<Integer> countmovefinish=new ArrayList<Integer>();
												for (int m=0;m<l_AnimatedFishs.size();m++)
												{	
													final int count=m;
													AnimatedFish ani_fish1=l_AnimatedFishs.get(m);
													LogUtils.log("ani_fish1.getIndexcount()",ani_fish1.getIndexcount()+"--");
													BezierModifier remove_bezierModifierFish;
													// The fish's stored order number picks its exit
													// path: a positive value n takes the right move-out
													// list at n-1 (3 gives index 2), any other value -n
													// takes the left list at n-1 (-2 gives index 1).
													if (ani_fish1.getIndexcount()>0)
														remove_bezierModifierFish=movingFish.load_R_MoveOut_ArrBezierModifier().get(ani_fish1.getIndexcount()-1);
													else
														remove_bezierModifierFish=movingFish.load_L_MoveOut_ArrBezierModifier().get(ani_fish1.getIndexcount()*-1-1);
													// The exit path's start point is set to the fish's
													// current position, so the fish leaves from where it
													// is instead of jumping.
													remove_bezierModifierFish.setmX1(ani_fish1.getAnimated_fish().getX());
													remove_bezierModifierFish.setmY1(ani_fish1.getAnimated_fish().getY());
													ani_fish1.getAnimated_fish().registerEntityModifier(new SequenceEntityModifier(
															new IEntityModifierListener(){
																@Override
																public void onModifierStarted(
																		IModifier<IEntity> pModifier,
																		IEntity pItem) {
																}

																@Override
																public void onModifierFinished(
																		IModifier<IEntity> pModifier,
																		IEntity pItem) {
																	// The detach is queued on the engine's update thread
																	// rather than done inside the modifier callback.
																	_instance.runOnUpdateThread(new Runnable() {
																		@Override
																		public void run() {
																			scene.getChild(INDEXBACKGROUND).detachChild(l_AnimatedFishs.get(count).getAnimated_fish());
																			// Counts finished exits; every question has at least
																			// two fish, so the last exit to finish stops the
																			// explosion over 0.5 s and loads the next question
																			// exactly once.
																			countmovefinish.add(1);
																			if (countmovefinish.size()==l_AnimatedFishs.size())
																			{
																				ParticleSystemBubble.StopPS(psExplosionBubble, 0.5f, scene);
																				LoadQuestion(level);
																			}
																		}
																	});					
																}								

															},
															remove_bezierModifierFish));
												}
											}
										},new ScaleModifier(0.4f,0.7f,0.45f),
										new ScaleModifier(0.4f,0.45f,0.7f),
										new ScaleModifier(0.4f,0.7f,0.55f),
										new ScaleModifier(0.4f,0.95f,0.6f),
										new ScaleModifier(0.4f,0.6f,0.7f)));
										if (!spr_cloud_answer.hasParent())
											scene.getChild(LASTCHILD).attachChild(spr_cloud_answer);
									}
									else
									{
										// Wrong answer: only this button and its text are hidden,
										// the cloud shows the wrong-answer text with its width
										// scaled to 0.7, and the shared gate stays closed for the
										// 3 s delay.
										spr_checkWrong.setVisible(false);
										spr_checkRight.setVisible(false);
										spr_answer1.setVisible(false);
										txt_answer1.setVisible(false);
										changeableTextResults.setText(select_wrongAnswer);
										spr_cloud_answer.setScaleX(0.7f);
										changeableTextResults.setPosition((spr_cloud_answer.getWidth() - changeableTextResults.getWidth()) * 0.5f+30,(spr_cloud_answer.getHeight() - changeableTextResults.getHeight()) * 0.5f);
										if (sc_OptionMenu.getX()==-150)						
											spr_cloud_answer.setPosition((mCamera.getWidth() - spr_cloud_answer.getWidth()) * 0.5f-150, 130);
										else
											spr_cloud_answer.setPosition((mCamera.getWidth() - spr_cloud_answer.getWidth()) * 0.5f, 130);	
										spr_cloud_answer.registerEntityModifier(new DelayModifier(3,new IEntityModifierListener(){
											@Override
											public void onModifierStarted(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
											}

											@Override
											public void onModifierFinished(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
												// After the delay the cloud is removed and the
												// shared gate reopens, so the remaining buttons can
												// be tried.
												if (spr_cloud_answer.hasParent())
													scene.getChild(LASTCHILD).detachChild(spr_cloud_answer);
												checkPressAnswer=true;	
											}
										}));
										// Attached only when not already attached, so the cloud is
										// never added twice to the layer.
										if (!spr_cloud_answer.hasParent())
											scene.getChild(LASTCHILD).attachChild(spr_cloud_answer);
									}

								}								

							},
							new ScaleModifier(2f,1f,1.1f)

							));
					return true;
				}
				return false;
			}
		};		
		// Second answer button, slot 1: the same flow as the first, with marks at x 380, the
		// wrong-answer cloud scaled to 0.6 and buttons 1 and 3 closed after a correct tap.
		this.spr_answer2 =new Sprite(340, 405, this.mAnswerBuildableTextureRegion) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if ((pSceneTouchEvent.isActionDown())&& (checkPressAnswer)&&(check_press_btt2) ){
					checkPressAnswer=false;	
					check_press_btt2=false;	

					registerEntityModifier(new SequenceEntityModifier(
							new IEntityModifierListener(){

								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
									// The second button's number chooses the sound at index n-1.
									Integer sound=Integer.parseInt(txt_answer2.getText());
									LogUtils.log("sound", sound+"--");
									check_Sound=sharePre.getCheckSound();
									if ((sound!=null)&&(check_Sound))
										l_num_Sounds.get(sound-1).play();
									// Slot 1 correct: explosion at the second button and right
									// mark at x 380.
									if (positionCorrectAnswer==1)
									{
										psExplosionBubble=particlebubble.ExplosionBubble(spr_answer2.getX()+spr_answer2.getWidth()*0.3f,
												spr_answer2.getY()+spr_answer2.getHeight()*0.3f, trFlash[1]);
										scene.getChild(INDEXCHILD).attachChild(psExplosionBubble);
										checkPressAnswer=false;
										spr_checkRight.setPosition(380, 400);
										spr_checkRight.setVisible(true);
									}
									else
									{
										spr_checkWrong.setPosition(380, 400);
										spr_checkWrong.setVisible(true);
										check_first_answer++;
									}
								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
									// Same scoring as the first button: true only when
									// check_first_answer is still 0.
									if (positionCorrectAnswer==1)
									{
										check_press_btt1=false;
										check_press_btt3=false;

										if (check_first_answer==0)
										{
											l_counting_answers[question-1]=true;
											LogUtils.log("l_counting_answers",(question-1)+" ");
										}
										else
										{
											l_counting_answers[question-1]=false;
											LogUtils.log("l_counting_answers",(question-1)+" ");
										}										
										spr_checkWrong.setVisible(false);
										spr_checkRight.setVisible(false);
										spr_answer1.setVisible(false);
										spr_answer2.setVisible(false);
										spr_answer3.setVisible(false);
										txt_answer1.setVisible(false);
										txt_answer2.setVisible(false);
										txt_answer3.setVisible(false);

										String corr_Text=CongratulationTexts[algorithm.RandomNumber(0, CongratulationTexts.length-1)];
										changeableTextResults.setText(corr_Text);												
										changeableTextResults.setPosition((spr_cloud_answer.getWidth() - changeableTextResults.getWidth()) * 0.5f+25,(spr_cloud_answer.getHeight() - changeableTextResults.getHeight()) * 0.5f);
										// Same menu-dependent cloud placement as for the first
										// button.
										if (sc_OptionMenu.getX()==-150)						
											spr_cloud_answer.setPosition((mCamera.getWidth() - spr_cloud_answer.getWidth()) * 0.5f-150, 130);
										else
											spr_cloud_answer.setPosition((mCamera.getWidth() - spr_cloud_answer.getWidth()) * 0.5f, 130);	
										spr_cloud_answer.registerEntityModifier(new SequenceEntityModifier(new IEntityModifierListener(){
											@Override
											public void onModifierStarted(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
											}

											@Override
											public void onModifierFinished(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
												// Reopens the shared gate and sends every fish out
												// along its move-out path, as after the first
												// button.
												checkPressAnswer=true;
												if (spr_cloud_answer.hasParent())
													scene.getChild(LASTCHILD).detachChild(spr_cloud_answer);
												final List<Integer> countmovefinish=new ArrayList<Integer>();
												for (int m=0;m<l_AnimatedFishs.size();m++)
												{												
													final int count=m;
													AnimatedFish ani_fish2=l_AnimatedFishs.get(m);
													LogUtils.log("ani_fish2.getIndexcount()",ani_fish2.getIndexcount()+"--");
													BezierModifier remove_bezierModifierFish;
													// Positive order numbers use the right move-out list
													// at n-1, the others the left list at -n-1.
													if (ani_fish2.getIndexcount()>0)
														remove_bezierModifierFish=movingFish.load_R_MoveOut_ArrBezierModifier().get(ani_fish2.getIndexcount()-1);
													else
														remove_bezierModifierFish=movingFish.load_L_MoveOut_ArrBezierModifier().get(ani_fish2.getIndexcount()*-1-1);
													remove_bezierModifierFish.setmX1(ani_fish2.getAnimated_fish().getX());
													remove_bezierModifierFish.setmY1(ani_fish2.getAnimated_fish().getY());
													ani_fish2.getAnimated_fish().registerEntityModifier(new SequenceEntityModifier(
															new IEntityModifierListener(){
																@Override
																public void onModifierStarted(
																		IModifier<IEntity> pModifier,
																		IEntity pItem) {
																}

																@Override
																public void onModifierFinished(
																		IModifier<IEntity> pModifier,
																		IEntity pItem) {
																	// Detaches the fish on the update thread, and the
																	// last finished exit loads the next question.
																	_instance.runOnUpdateThread(new Runnable() {
																		@Override
																		public void run() {
																			scene.getChild(INDEXBACKGROUND).detachChild(l_AnimatedFishs.get(count).getAnimated_fish());
																			countmovefinish.add(1);
																			if (countmovefinish.size()==l_AnimatedFishs.size())
																			{
																				ParticleSystemBubble.StopPS(psExplosionBubble, 0.5f, scene);
																				LoadQuestion(level);
																			}
																		}
																	});					
																}								

															},
															remove_bezierModifierFish));


												}


											}
										},new ScaleModifier(0.4f,0.7f,0.45f),
										new ScaleModifier(0.4f,0.45f,0.7f),
										new ScaleModifier(0.4f,0.7f,0.55f),
										new ScaleModifier(0.4f,0.95f,0.6f),
										new ScaleModifier(0.4f,0.6f,0.7f)));
										if (!spr_cloud_answer.hasParent())
											scene.getChild(LASTCHILD).attachChild(spr_cloud_answer);
									}
									else
									{
										// Wrong answer on slot 1: only this button and its text
										// are hidden and the wrong-answer cloud shows for 3 s.
										spr_checkWrong.setVisible(false);
										spr_checkRight.setVisible(false);
										spr_answer2.setVisible(false);
										txt_answer2.setVisible(false);
										changeableTextResults.setText(select_wrongAnswer);												
										spr_cloud_answer.setScaleX(0.6f);
										changeableTextResults.setPosition((spr_cloud_answer.getWidth() - changeableTextResults.getWidth()) * 0.5f+30,(spr_cloud_answer.getHeight() - changeableTextResults.getHeight()) * 0.5f);
										if (sc_OptionMenu.getX()==-150)						
											spr_cloud_answer.setPosition((mCamera.getWidth() - spr_cloud_answer.getWidth()) * 0.5f-150, 130);
										else
											spr_cloud_answer.setPosition((mCamera.getWidth() - spr_cloud_answer.getWidth()) * 0.5f, 130);	
										spr_cloud_answer.registerEntityModifier(new DelayModifier(3,new IEntityModifierListener(){
											@Override
											public void onModifierStarted(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
											}

											@Override
											public void onModifierFinished(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
												// Removes the cloud and reopens the shared gate
												// after the 3 s delay.
												if (spr_cloud_answer.hasParent())
													scene.getChild(LASTCHILD).detachChild(spr_cloud_answer);
												checkPressAnswer=true;	
											}
										}));
										if (!spr_cloud_answer.hasParent())
											scene.getChild(LASTCHILD).attachChild(spr_cloud_answer);
									}	

								}								

							},
							new ScaleModifier(2f,1f,1.1f)

							));
					return true;
				}
				return false;
			}
		};
		// Third answer button, slot 2: the same flow, with marks at x 530, the cloud scaled to 0.6
		// and buttons 1 and 2 closed after a correct tap.
		this.spr_answer3 =new Sprite(490, 405, this.mAnswerBuildableTextureRegion) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if ((pSceneTouchEvent.isActionDown())&& (checkPressAnswer)&&(check_press_btt3) ){
					checkPressAnswer=false;	
					check_press_btt3=false;	

					registerEntityModifier(new SequenceEntityModifier(
							new IEntityModifierListener(){
								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
									// The third button's number chooses the sound at index n-1.
									Integer sound=Integer.parseInt(txt_answer3.getText());
									LogUtils.log("sound", sound+"--");
									check_Sound=sharePre.getCheckSound();
									if ((sound!=null)&&(check_Sound))
										l_num_Sounds.get(sound-1).play();
									// Slot 2 correct: explosion at the third button and right mark
									// at x 530.
									if (positionCorrectAnswer==2)
									{
										psExplosionBubble=particlebubble.ExplosionBubble(spr_answer3.getX()+spr_answer3.getWidth()*0.3f,
												spr_answer3.getY()+spr_answer3.getHeight()*0.3f, trFlash[1]);
										scene.getChild(INDEXCHILD).attachChild(psExplosionBubble);
										checkPressAnswer=false;
										spr_checkRight.setPosition(530, 400);
										spr_checkRight.setVisible(true);
									}
									else
									{
										spr_checkWrong.setPosition(530, 400);
										spr_checkWrong.setVisible(true);
										check_first_answer++;
									}
								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
									// Scores the question and hides the whole answer row, as for
									// the other two slots.
									if (positionCorrectAnswer==2)
									{

										check_press_btt1=false;
										check_press_btt2=false;
										if (check_first_answer==0)
										{
											l_counting_answers[question-1]=true;
											LogUtils.log("l_counting_answers",(question-1)+" ");
										}
										else
										{
											l_counting_answers[question-1]=false;
											LogUtils.log("l_counting_answers",(question-1)+" ");
										}										
										spr_checkWrong.setVisible(false);
										spr_checkRight.setVisible(false);
										spr_answer1.setVisible(false);
										spr_answer2.setVisible(false);
										spr_answer3.setVisible(false);
										txt_answer1.setVisible(false);
										txt_answer2.setVisible(false);
										txt_answer3.setVisible(false);										

										String corr_Text=CongratulationTexts[algorithm.RandomNumber(0, CongratulationTexts.length-1)];
										changeableTextResults.setText(corr_Text);												
										changeableTextResults.setPosition((spr_cloud_answer.getWidth() - changeableTextResults.getWidth()) * 0.5f+25,(spr_cloud_answer.getHeight() - changeableTextResults.getHeight()) * 0.5f);
										// Same menu-dependent cloud placement as for the other
										// buttons.
										if (sc_OptionMenu.getX()==-150)						
											spr_cloud_answer.setPosition((mCamera.getWidth() - spr_cloud_answer.getWidth()) * 0.5f-150, 130);
										else
											spr_cloud_answer.setPosition((mCamera.getWidth() - spr_cloud_answer.getWidth()) * 0.5f, 130);	
										spr_cloud_answer.registerEntityModifier(new SequenceEntityModifier(new IEntityModifierListener(){
											@Override
											public void onModifierStarted(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
											}

											@Override
											public void onModifierFinished(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
												// Reopens the shared gate and sends the fish out;
												// the last finished exit loads the next question.
												checkPressAnswer=true;
												if (spr_cloud_answer.hasParent())
													scene.getChild(LASTCHILD).detachChild(spr_cloud_answer);
												final List<Integer> countmovefinish=new ArrayList<Integer>();
												for (int m=0;m<l_AnimatedFishs.size();m++)
												{												
													final int count=m;
													AnimatedFish ani_fish3=l_AnimatedFishs.get(m);	
													LogUtils.log("ani_fish3.getIndexcount()",ani_fish3.getIndexcount()+"--");
													BezierModifier remove_bezierModifierFish;
													// Exit path chosen by the sign of the order number,
													// as for the other buttons.
													if (ani_fish3.getIndexcount()>0)
														remove_bezierModifierFish=movingFish.load_R_MoveOut_ArrBezierModifier().get(ani_fish3.getIndexcount()-1);
													else
														remove_bezierModifierFish=movingFish.load_L_MoveOut_ArrBezierModifier().get(ani_fish3.getIndexcount()*-1-1);
													remove_bezierModifierFish.setmX1(ani_fish3.getAnimated_fish().getX());
													remove_bezierModifierFish.setmY1(ani_fish3.getAnimated_fish().getY());
													ani_fish3.getAnimated_fish().registerEntityModifier(new SequenceEntityModifier(
															new IEntityModifierListener(){
																@Override
																public void onModifierStarted(
																		IModifier<IEntity> pModifier,
																		IEntity pItem) {
																}

																@Override
																public void onModifierFinished(
																		IModifier<IEntity> pModifier,
																		IEntity pItem) {
																	// Update-thread detach and completion count, as for
																	// the other buttons.
																	_instance.runOnUpdateThread(new Runnable() {
																		@Override
																		public void run() {
																			scene.getChild(INDEXBACKGROUND).detachChild(l_AnimatedFishs.get(count).getAnimated_fish());
																			countmovefinish.add(1);
																			if (countmovefinish.size()==l_AnimatedFishs.size())
																			{
																				ParticleSystemBubble.StopPS(psExplosionBubble, 0.5f, scene);
																				LoadQuestion(level);
																			}
																		}
																	});					
																}								

															},
															remove_bezierModifierFish));
												}
											}
										},new ScaleModifier(0.4f,0.7f,0.45f),
										new ScaleModifier(0.4f,0.45f,0.7f),
										new ScaleModifier(0.4f,0.7f,0.55f),
										new ScaleModifier(0.4f,0.95f,0.6f),
										new ScaleModifier(0.4f,0.6f,0.7f)));
										if (!spr_cloud_answer.hasParent())
											scene.getChild(LASTCHILD).attachChild(spr_cloud_answer);
									}
									else
									{
										// Wrong answer on slot 2: hides this button only and shows
										// the wrong-answer cloud for 3 s.
										spr_checkWrong.setVisible(false);
										spr_checkRight.setVisible(false);
										spr_answer3.setVisible(false);
										txt_answer3.setVisible(false);
										changeableTextResults.setText(select_wrongAnswer);												
										spr_cloud_answer.setScaleX(0.6f);
										changeableTextResults.setPosition((spr_cloud_answer.getWidth() - changeableTextResults.getWidth()) * 0.5f+30,(spr_cloud_answer.getHeight() - changeableTextResults.getHeight()) * 0.5f);
										if (sc_OptionMenu.getX()==-150)						
											spr_cloud_answer.setPosition((mCamera.getWidth() - spr_cloud_answer.getWidth()) * 0.5f-150, 130);
										else
											spr_cloud_answer.setPosition((mCamera.getWidth() - spr_cloud_answer.getWidth()) * 0.5f, 130);	
										spr_cloud_answer.registerEntityModifier(new DelayModifier(3,new IEntityModifierListener(){
											@Override
											public void onModifierStarted(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
											}

											@Override
											public void onModifierFinished(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
												// Removes the cloud and reopens the shared gate
												// after the delay.
												if (spr_cloud_answer.hasParent())
													scene.getChild(LASTCHILD).detachChild(spr_cloud_answer);
												checkPressAnswer=true;	
											}
										}));
										if (!spr_cloud_answer.hasParent())
											scene.getChild(LASTCHILD).attachChild(spr_cloud_answer);
									}	

								}								

							},
							new ScaleModifier(2f,1f,1.1f)

							));
					return true;
				}
				return false;
			}
		};
		// The correct count goes in first, so the distinctness check below also rejects it as a
		// wrong answer.
		List<Integer> l_answer=new ArrayList<Integer>();
		l_answer.add(allfishs);
		int counttextanswer=0,temp_rd;
		boolean checkrandomAns;
		// Pick two distinct wrong answers near the correct count
		while (true){
			// Small counts draw from 2 to count+3 and larger ones from count-3 to count+4: a count
			// of 4 draws from 2 to 7, a count of 12 from 9 to 16. Draws equal to an existing value
			// are discarded and the loop repeats until two new values are added.
			if (allfishs<6)
				temp_rd=algorithm.RandomNumber(2, allfishs+3);
			else
				temp_rd=algorithm.RandomNumber(allfishs-3, allfishs+4);
			checkrandomAns=true;

			for (int m=0;m<l_answer.size();m++)
			{
				if (temp_rd==l_answer.get(m))
					checkrandomAns=false;
			}
			if (checkrandomAns)
			{
				counttextanswer++;
				l_answer.add(temp_rd);
				if (counttextanswer==2)
					break;
			}
		}
		// Shuffles by repeatedly drawing a random index among the remaining values, moving that
		// value out, so all three values land in a random order.
		int size_l_answer=l_answer.size();
		LogUtils.log("size answer", size_l_answer+"--");
		List<Integer> l_arrange_answer=new ArrayList<Integer>();
		for (int j=0;j<size_l_answer;j++){
			temp_rd=algorithm.RandomNumber(0, l_answer.size()-1);
			l_arrange_answer.add(l_answer.get(temp_rd));
			l_answer.remove(temp_rd);
		}
		// allfishs is an int, so == unboxes each Integer and compares values; the matching slot
		// becomes positionCorrectAnswer.
		for (int t=0;t<size_l_answer;t++)
			if (l_arrange_answer.get(t)==allfishs)
				positionCorrectAnswer=t;		
		// Two-digit numbers start 7 px further left so they stay centered on the button: 12 is
		// drawn at x 221, 7 at x 228.
		if (l_arrange_answer.get(0)>9)
			this.txt_answer1.setPosition( 221, 430 );
		else
			this.txt_answer1.setPosition( 228, 430 );
		if (l_arrange_answer.get(1)>9)
			this.txt_answer2.setPosition( 371, 430 );
		else
			this.txt_answer2.setPosition( 378, 430 );
		if (l_arrange_answer.get(2)>9)			
			this.txt_answer3.setPosition( 521, 430 );
		else 
			this.txt_answer3.setPosition( 528, 430 );
		txt_answer1.setText(String.valueOf(l_arrange_answer.get(0)));
		txt_answer2.setText(String.valueOf(l_arrange_answer.get(1)));
		txt_answer3.setText(String.valueOf(l_arrange_answer.get(2)));
		LogUtils.log("text0", String.valueOf(l_arrange_answer.get(0))+"--");
		LogUtils.log("text1", String.valueOf(l_arrange_answer.get(1))+"--");
		LogUtils.log("text2", String.valueOf(l_arrange_answer.get(2))+"--");

		// New buttons are attached and registered for touch; the check marks are attached after
		// them so the marks draw on top.
		this.scene.getChild(INDEXCHILD).attachChild(spr_answer1);
		this.scene.registerTouchArea(spr_answer1);
		this.scene.getChild(INDEXCHILD).attachChild(spr_answer2);
		this.scene.registerTouchArea(spr_answer2);
		this.scene.getChild(INDEXCHILD).attachChild(spr_answer3);
		this.scene.registerTouchArea(spr_answer3);

		this.scene.getChild(INDEXCHILD).attachChild(this.spr_checkWrong);
		this.scene.getChild(INDEXCHILD).attachChild(this.spr_checkRight);		
	}


	/**
	 * Starts the next question, or ends the round once question reaches MAX_QUESTION. All three
	 * button gates are closed first so nothing can be answered while the question cloud is up.
	 */
	public void LoadQuestion(int l_level) { 		
		check_press_btt1=false;
		check_press_btt2=false;
		check_press_btt3=false;
		// Integer division raises the pass mark by 10 every two levels: levels 1 and 2 add 0,
		// level 5 adds (4/2)*10 = 20, levels 9 and 10 add 40.
		percentLevel=(l_level-1)/2*10+Constants.PERCENT_CORRECT_ANSWERS;

		checkShowMenuOption=true;
		this.check_first_answer=0;
		// A new list for this question's fish; the previous fish have already been detached by the
		// move-out step.
		l_AnimatedFishs = new ArrayList<AnimatedFish>();
		this.question++;
		LogUtils.log("level+ question",this.level+"--"+this.question);
		//After the 10th question, show the result table
		if (this.question == Constants.MAX_QUESTION) {
			checkShowMenuOption=false;
			//Calculate the percentage of correct answers
			int counting=0;
			// Counts the true entries; corr_percent is that count times 100 divided by 10, so 7
			// correct answers give 70.
			for (int c=0;c<l_counting_answers.length;c++)
				if (l_counting_answers[c]==true)
				{
					LogUtils.log("answercount", c+" ");	
					counting++;
				}    
			LogUtils.log("counting l_counting_answers", counting+"--"+l_counting_answers.length);	
			int corr_percent=counting*100/(l_counting_answers.length);
			LogUtils.log("%", corr_percent+"==");	
			if ((check_Sound))
			{
				this.levelUpSound.play();  				
			}

			// TableAnswer creates a new result scene, so it must run before the modifiers below
			// are cleared and registered on sc_memoNextLevel.
			TableAnswer(corr_percent);
			sc_memoNextLevel.clearEntityModifiers();
			// Slides the result table from x 0 to x 100 over 3 s with sine easing.
			Path path = new Path(2).to(0,0).to(100, 0);
			final IEntityModifierListener finishListener = new IEntityModifierListener() {
				@Override
				public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
				}

				@Override
				public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {

				}
			};
			final PathModifier pathModifier = new PathModifier(3, path, finishListener, null, EaseSineInOut.getInstance());

			sc_memoNextLevel.registerEntityModifier(pathModifier);
			// The result table replaces the option menu as the child scene until one of its
			// buttons restores the menu.
			scene.clearChildScene();
			scene.setChildScene(sc_memoNextLevel);


			// Uses the same test TableAnswer used to choose between the pass and replay buttons,
			// so the button shown and the level change agree.
			if (corr_percent >=percentLevel)//if the corr_percent reaches percentLevel
			{
				level=l_level+1;
				// Passing level 10 removes the result table and starts the win animation instead
				// of saving a new level.
				if (level==11)//if pass the last level
				{							
					scene.clearChildScene();
					DancingFish();
					return;
				}
				// Stores the higher of the new level and the saved one, so replaying an earlier
				// level never lowers the saved progress.
				sharePre.EditPassedLevel(Math.max(level, sharePre.getLevelPassed()));
				LogUtils.log("share preference--sharePre.getLevelPassed()", ""+sharePre.getLevelPassed()+"--");
			}
			// Resets the counter so the question started by the table's button is question 1;
			// after a failed round level is unchanged and the same level is replayed.
			question=0;
			return;
		}
		else
		{
			mLevelMenuText.setText(""+level);
			this.mQuestionMenuText.setText(""+question);	
		}


		// The shared gate opens here, but the button gates stay closed until LoadAnswerText sets
		// them.
		checkPressAnswer=true;
		// Fish count drawn from the level's range, for example 4 to 7 on level 1.
		int getvalue_MinMax[]=LoadLevelCaseMinMax(this.level);
		int countfish=algorithm.RandomNumber(getvalue_MinMax[0],getvalue_MinMax[1] );
		LogUtils.log("random count :fish", ""+countfish+"--");
		// Path lists for this question; each fish takes one path out of them, so a question uses
		// at most as many paths as each list holds per side.
		List<BezierModifier> r_bezierModifierFishs=movingFish.load_R_ArrBezierModifier();

		List<BezierModifier> l_bezierModifierFishs=movingFish.load_L_ArrBezierModifier();

			for (int j = 0; j < countfish; j++) {	

				// One random index covers both directions: values below the right list's size
				// choose a right-facing fish on a right path, larger values choose the left-facing
				// fish at index value minus that size on a left path.
				int randomImageFish = algorithm.RandomNumber(0,	l_r_FishTiledTextureRegions.size()+l_l_FishTiledTextureRegions.size()-1);
				LogUtils.log("randomImageFish", ""+randomImageFish+"--");
				if ((randomImageFish< l_r_FishTiledTextureRegions.size())&& (r_bezierModifierFishs.size()>=1)) {


					int r_randomBezierModifier = algorithm.RandomNumber(0,	r_bezierModifierFishs.size()-1 );					
					LogUtils.log("test error r_randomBezierModifier", ""+r_randomBezierModifier+"--"+r_bezierModifierFishs.size());
					BezierModifier r_bezierModifierFish=r_bezierModifierFishs.get(r_randomBezierModifier);
					r_bezierModifierFishs.remove(r_randomBezierModifier);

					AnimatedSprite animatedFish = new AnimatedSprite(r_bezierModifierFish.getX1(), r_bezierModifierFish.getY1(),
							l_r_FishTiledTextureRegions.get(randomImageFish));
					animatedFish.registerEntityModifier(r_bezierModifierFish);
					// Loops frames 0 and 1 at 200 ms each, whatever the strip's frame count.
					animatedFish.animate(new long[] { 200, 200 }, 0, 1, true);
					AnimatedFish fish=new AnimatedFish();
					fish.setAnimated_fish(animatedFish);
					// The order number is read again by the move-out step, which uses its sign to
					// pick the right or left exit list.
					fish.setIndexcount(r_bezierModifierFish.getOrderNumber());
					l_AnimatedFishs.add(fish);
					LogUtils.log("l_r_FishTiledTextureRegions", "--");
				}
				else
					if ((randomImageFish>= l_r_FishTiledTextureRegions.size())&&(l_bezierModifierFishs.size()>=1)){
						int l_randomBezierModifier = algorithm.RandomNumber(0,	l_bezierModifierFishs.size()-1 );	
						LogUtils.log("test error l_randomBezierModifier", ""+l_randomBezierModifier+"--"+l_bezierModifierFishs.size());
						BezierModifier l_bezierModifierFish=l_bezierModifierFishs.get(l_randomBezierModifier);
						l_bezierModifierFishs.remove(l_randomBezierModifier);
						AnimatedSprite animatedFish = new AnimatedSprite(l_bezierModifierFish.getX1(), l_bezierModifierFish.getY1(),
								l_l_FishTiledTextureRegions.get(randomImageFish-l_r_FishTiledTextureRegions.size()));
						animatedFish.registerEntityModifier(l_bezierModifierFish);
						animatedFish.animate(new long[] { 200, 200 }, 0, 1, true);		
						AnimatedFish fish=new AnimatedFish();
						fish.setAnimated_fish(animatedFish);
						fish.setIndexcount(l_bezierModifierFish.getOrderNumber());
						l_AnimatedFishs.add(fish);	
						LogUtils.log("l_l_FishTiledTextureRegions", "--");
					}

					else
					{	
						// No free path left on the chosen side: retry the same question
						LogUtils.log("countfish", countfish+"--");
						LogUtils.log("randomImageFish  l_r_FishTiledTextureRegions  l&r_bezierModifierFishs.size()",randomImageFish+"--"+
								l_r_FishTiledTextureRegions.size()+"--"+l_bezierModifierFishs.size()+"--"+r_bezierModifierFishs.size());
						// The partly filled fish list is discarded without ever being attached,
						// and the decrement cancels the increment at the top of the recursive
						// call, so the retry draws a new count and new fish for the same question
						// number.
						this.question--;
						LoadQuestion(this.level);
						return;
					}
			}

		LogUtils.log("l_AnimatedFishs.size()", l_AnimatedFishs.size()+"--");
		// Fish are attached only after every one has a path, so a retry never leaves a partial set
		// on screen.
		for (int t=0;t<l_AnimatedFishs.size();t++)
		{
			this.scene.getChild(INDEXBACKGROUND).attachChild(l_AnimatedFishs.get(t).getAnimated_fish());				
		}

		String questionText=QuestionTexts[algorithm.RandomNumber(0, QuestionTexts.length-1)];
		changeTextQuestion.setText(questionText);
		// Clears any leftover modifier on the cloud, so only the delay registered below can
		// trigger LoadAnswerText.
		spr_cloud_question.clearEntityModifiers();			
		if (sc_OptionMenu.getX()==-150)						
			spr_cloud_question.setPosition((mCamera.getWidth() - spr_cloud_question.getWidth()) * 0.5f-150, 130);
		else
			spr_cloud_question.setPosition((mCamera.getWidth() - spr_cloud_question.getWidth()) * 0.5f, 130);				
		// After TIME_WAITING_QUESTION seconds the cloud is removed and this question's count is
		// passed to LoadAnswerText, which builds the answer buttons.
		spr_cloud_question.registerEntityModifier(new DelayModifier(Constants.TIME_WAITING_QUESTION,new IEntityModifierListener(){
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {

			}
			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier,
					IEntity pItem) {
				scene.getChild(INDEXCHILD).detachChild(spr_cloud_question);
				LoadAnswerText(countfish);
			}	
		}));
		if (!spr_cloud_question.hasParent())
			this.scene.getChild(INDEXCHILD).attachChild(spr_cloud_question);
	}


	/**
	 * Returns {min, max} for the random fish count of a level; any level outside 1 to 10 gets
	 * exactly 2 fish.
	 */
	public int[] LoadLevelCaseMinMax(int level){	

		int getvalue[]=new int[2];
		int min,max;
		switch (level)
		{
		case 1: min=4;max=7;break;
		case 2: min=4;max=7;break;
		case 3: min=5;max=9;break;
		case 4: min=7;max=10;break;
		case 5: min=9;max=13;break;
		case 6: min=10;max=14;break;
		case 7: min=11;max=15;break;
		case 8: min=13;max=17;break;
		case 9: min=15;max=18;break;
		case 10: min=16;max=20;break;
		default: min=2;max=2;break;
		} 
		getvalue[0]=min;
		getvalue[1]=max;
		return getvalue;
	}
	
	/**
	 * Builds a new two-layer result scene: the table, a level title, a next-level or play-again
	 * button depending on the score, a quit button, one row per question and the total percentage.
	 * It then clears both result arrays for the next round.
	 */
	public Scene TableAnswer(int caseanswer) { 
		sc_memoNextLevel = new Scene(2);
		this.sc_memoNextLevel.setBackgroundEnabled(false);
		Sprite spr_answertable = new Sprite(200, 30, this.mAnswerTableTextureRegion);
		// Centers the table and moves it 100 px left and 15 px down.
		spr_answertable.setPosition((Constants.CAMERA_WIDTH - spr_answertable.getWidth())* 0.5f - 100,(Constants.CAMERA_HEIGHT - spr_answertable.getHeight()) * 0.5f + 15); 				 
		this.sc_memoNextLevel.getChild(INDEXBACKGROUND).attachChild(spr_answertable);
		ChangeableText LevelTitleText ;			
		// Runs before LoadQuestion raises the level, so the title shows the level just played; by
		// the time the next-level button is tapped, level already holds the next level.
		if (caseanswer >=percentLevel)
		{					
			LevelTitleText=new ChangeableText( 320, 275, this.mFont, "Level "+level);
			Sprite spr_bttPasslevel = new Sprite(65, 360, this.mBttPassLevelTextureRegion){					
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					if ((pSceneTouchEvent.isActionDown())) {
						// Slides the table from x 100 to x 720 over 1.5 s; when the slide ends the
						// option menu returns as the child scene and the first question of the
						// level starts.
						final Path path = new Path(2).to(100,0).to(720, 0);
						final IEntityModifierListener finishListener = new IEntityModifierListener() {
							@Override
							public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
							}

							@Override
							public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {

								scene.clearChildScene();
								scene.setChildScene(sc_OptionMenu);
								LoadQuestion(level);
							}
						};
						PathModifier pathModifier = new PathModifier(1.5f, path, finishListener, null, EaseSineInOut.getInstance());
						sc_memoNextLevel.registerEntityModifier(pathModifier);
						return true;
					}
					return false;
				}				
			};
			this.sc_memoNextLevel.getChild(INDEXBACKGROUND).attachChild(spr_bttPasslevel);
			this.sc_memoNextLevel.registerTouchArea(spr_bttPasslevel);
		}						
		else
		{		
			LevelTitleText=new ChangeableText( 320, 290, this.mFont, "Level "+level);		
			Sprite spr_bttPlayagainLevel = new Sprite(65, 360, this.mBttPlayagainLevelTextureRegion){					
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					if ((pSceneTouchEvent.isActionDown())) {
						// Drops any running table modifier before the exit slide, then slides out
						// and restarts the same level.
						sc_memoNextLevel.clearEntityModifiers();
						final Path path = new Path(2).to(100,0).to(720, 0);
						final IEntityModifierListener finishListener = new IEntityModifierListener() {
							@Override
							public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
							}

							@Override
							public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
								scene.clearChildScene();
								scene.setChildScene(sc_OptionMenu);
								LoadQuestion(level);
							}
						};
						PathModifier pathModifier = new PathModifier(1.5f, path, finishListener, null, EaseSineInOut.getInstance());
						sc_memoNextLevel.registerEntityModifier(pathModifier);
						return true;
					}
					return false;
				}				
			};		
			this.sc_memoNextLevel.getChild(INDEXBACKGROUND).attachChild(spr_bttPlayagainLevel);
			this.sc_memoNextLevel.registerTouchArea(spr_bttPlayagainLevel);				
		}
		// The title's constructor position is replaced here in both branches, so only the text
		// differs between them.
		LevelTitleText.setPosition(290, 75);
		this.sc_memoNextLevel.getChild(INDEXBACKGROUND).attachChild(LevelTitleText);

		Sprite spr_bttQuitLevel = new Sprite(100, 420, this.mBttQuitLevelTextureRegion){					
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// Pauses every music track, saves the level and closes the activity.
				if ((pSceneTouchEvent.isActionDown())) {
					if (levelUpSound != null) {
						levelUpSound.pause();
					}
					if (levelUpSound != null) {
						gameWinSound.pause();
					}
					if (fishSound != null) {
						fishSound.pause();
					}		
					sharePre.EditCurrentLevel(level);
					_instance.finish();
					return true;
				}
				return false;
			}				
		};
		this.sc_memoNextLevel.getChild(INDEXBACKGROUND).attachChild(spr_bttQuitLevel);
		this.sc_memoNextLevel.registerTouchArea(spr_bttQuitLevel);

		Sprite spr_result;
		ChangeableText questionText,numberofFish;
		// Ten rows, 30 px apart from y 140: question number, correct count and a small right or
		// wrong mark. The fourth row (i = 3) sits at y 230.
		for (int i=0;i<10;i++)
		{
			questionText = new ChangeableText(320, 220, this.mSmallFont,""+(i+1));
			questionText.setPosition(250, i*30+140);
			numberofFish=	new ChangeableText(390, 220, this.mSmallFont,""+l_counting_fishs[i]);
			numberofFish.setPosition(315, i*30+140);
			if (l_counting_answers[i])
				spr_result = new Sprite(400, i*30+130, this.mSmallRightTextureRegion);
			else
				spr_result = new Sprite(400, i*30+130, this.mSmallWrongTextureRegion);	
			this.sc_memoNextLevel.getChild(INDEXBACKGROUND).attachChild(questionText);
			this.sc_memoNextLevel.getChild(INDEXBACKGROUND).attachChild(numberofFish);
			this.sc_memoNextLevel.getChild(INDEXBACKGROUND).attachChild(spr_result);
		}
		ChangeableText TotalpercentText=new ChangeableText(370, 443, this.mSmallFont,
				caseanswer+"%");
		this.sc_memoNextLevel.getChild(INDEXBACKGROUND).attachChild(TotalpercentText);
		//Reset l_counting_answers
		l_counting_answers=new Boolean[10];
		l_counting_fishs=new Integer[10];
		return this.sc_memoNextLevel;
	}

	/**
	 * Win screen: plays the win music, shows the congratulation sprite and fish-trail effects,
	 * builds one entry path per circling fish around a circle of radius 150 and starts the first
	 * fish; CreateFishGameWin chains the others.
	 */
	public void DancingFish(){
		int x = 0;
		// Every entry path starts at x 0 and 50 px above the vertical middle of the camera.
		int y = (int) (mCamera.getHeight() / 2f - 50);
		final int radius = 150;	
		float center_x = mCamera.getWidth() / 2f - 10;
		float center_y = mCamera.getHeight() / 2f - 45;
		float sin45 = (float) Math.sin(Math.toRadians(45));
		float cos45 = (float) Math.sin(Math.toRadians(45));
		//Particle effect
		ParticleSystemBubble psb=new ParticleSystemBubble();
		psb.spriteMoving(mFishTransparentLeftTextureRegion, mFishTransparentRightTextureRegion, mParticleFishMovingTextureRegion, this.scene, INDEXEFFECT, 0);
		psb.spriteMoving(mFishTransparentLeftTextureRegion, mFishTransparentRightTextureRegion, mParticleFishMovingTextureRegion, this.scene, INDEXEFFECT, 1);
		if ((check_Sound))
		{
			this.gameWinSound.play();  
			this.gameWinSound.setLooping(true);
		}
		Sprite spr_Congratulation = new Sprite(255, 110, this.mCongratulationTextureRegion);
		this.scene.getChild(INDEXCHILD).attachChild(spr_Congratulation);		
		spr_Congratulation.setScale(0.8F);
		for (int j = 0; j < Constants.FISHS_BIGCIRCLE; j++) {
			// Path j holds its start point plus FISHS_BIGCIRCLE - j circle points, so its capacity
			// of 9 - j matches only while that constant is 8.
			final Path path = new Path(9 - j).to(x, y);

			for (int k = 0; k < Constants.FISHS_BIGCIRCLE-j; k++) {
				// Points are taken in the order left, upper-left, top, upper-right, right,
				// lower-right, bottom, lower-left, about 106 px (150 * 0.7071) along each axis for
				// the diagonals. Path 0 visits all eight and ends lower-left; path 7 visits only
				// the left point.
				switch (k) {
				case 0:
					path.to(center_x - radius, center_y);
					break;
				case 1:
					path.to(center_x - (radius * cos45), center_y -(radius * sin45) );
					break;
				case 2:
					path.to(center_x, center_y - radius);
					break;
				case 3:
					path.to(center_x + (radius * cos45), center_y -(radius * sin45) );
					break;
				case 4:
					path.to(center_x + radius, center_y);
					break;
				case 5:
					path.to(center_x + (radius * cos45), center_y + (radius * sin45) );
					break;
				case 6:
					path.to(center_x , center_y + radius);
					break;
				case 7:
					path.to(center_x - (radius * cos45), center_y + (radius * sin45) );
					break;
				default:
					path.to(center_x, center_y);
					break;
				}
			}
			this.l_paths_bigcircle.add(path);
		}
		// The first fish starts at (0, 180) on path 0; the others follow through the waypoint
		// callback.
		CreateFishGameWin(this.l_paths_bigcircle.get(0), 0, 180);
	}

	/**
	 * Creates one win fish on the given path: fish n takes 9 - n seconds, so fish 0 takes 9 s and
	 * fish 7 takes 2 s, and shorter paths get shorter durations.
	 */
	public void CreateFishGameWin(Path path,int indexX,int indexY){
		final AnimatedSprite ani_spr_fish = new AnimatedSprite(indexX, indexY, this.mDancingFishTextureRegion);		
		indexfish_bigcircle +=1;
		final PathModifier pathModifier = new PathModifier(9-indexfish_bigcircle, path, new IPathModifierListener() {
			@Override
			public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity) {
			}

			@Override
			public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
				// When a fish reaches its first circle point, the next fish is created, up to
				// index 7. The test reads the shared index, which each new fish advances, so each
				// fish spawns one successor.
				if((pWaypointIndex == 1)&&(indexfish_bigcircle<7)){
					CreateFishGameWin(l_paths_bigcircle.get(indexfish_bigcircle+1), 0, 180);
				}
			}

			@Override
			public void onPathWaypointFinished(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
			}

			@Override
			public void onPathFinished(final PathModifier pPathModifier, final IEntity pEntity) {
				// The circling starts once, when the eighth fish, the last to arrive, ends its entry.
				if ((indexfish_bigcircle==7)&&(pEntity==l_aniFish_bigCircle.get(7)))
					RotationBigCircle();				
			}
		});
		// Added before the scale and modifier are applied, so get(indexfish_bigcircle) returns
		// this fish.
		this.l_aniFish_bigCircle.add(ani_spr_fish);	
		this.l_aniFish_bigCircle.get(indexfish_bigcircle).setScale(0.5f);
		this.l_aniFish_bigCircle.get(indexfish_bigcircle).registerEntityModifier(pathModifier);
		this.scene.getChild(INDEXCHILD).attachChild(this.l_aniFish_bigCircle.get(indexfish_bigcircle));
	}

	/**
	 * Starts an endless 15 s loop for each win fish along the circle path that begins where its
	 * entry path ended.
	 */
	public void RotationBigCircle(){
		LogUtils.log("l_aniFish_bigCircle.size()", l_aniFish_bigCircle.size()+"--");
		for (int i=0;i<l_aniFish_bigCircle.size();i++){
			this.l_aniFish_bigCircle.get(i).registerEntityModifier(new LoopEntityModifier(
					new PathModifier(15, Path_Circle(i), EaseSineInOut
							.getInstance())));
		}
	}

	/**
	 * Builds a closed nine-point loop around the same circle, beginning at the point where entry
	 * path index ended: case 0 starts lower-left, case 1 at the bottom, case 7 at the left. The
	 * last point repeats the first, so each loop restarts without a jump; any other index returns
	 * a path with no points.
	 */
	public Path Path_Circle(int index){

		final int radius = 150;	
		float center_x = mCamera.getWidth() / 2f - 10;
		float center_y = mCamera.getHeight() / 2f - 45;
		float sin45 = (float) Math.sin(Math.toRadians(45));
		float cos45 = (float) Math.sin(Math.toRadians(45));
		Path path;
		path = new Path(9);
		switch (index) {
		case 0:				
			path.to(center_x - (radius * cos45), center_y + (radius * sin45) ).to(
					center_x, center_y + radius).to(
							center_x + (radius * cos45), center_y + (radius * sin45) ).to(
									center_x + radius, center_y ).to(
											center_x + (radius * cos45), center_y -(radius * sin45) ).to(
													center_x, center_y - radius ).to(
															center_x - (radius * cos45), center_y -(radius * sin45) ).to(
																	center_x - radius, center_y ).to(
																			center_x - (radius * cos45), center_y + (radius * sin45) );

			break;				
		case 1:					
			path.to(center_x, center_y + radius)
			.to(center_x + (radius * cos45), center_y + (radius * sin45) ).to(
					center_x + radius, center_y ).to(
							center_x + (radius * cos45), center_y -(radius * sin45) ).to(
									center_x, center_y - radius ).to(
											center_x - (radius * cos45), center_y -(radius * sin45) ).to(
													center_x - radius, center_y ).to(
															center_x - (radius * cos45), center_y + (radius * sin45) ).to(
																	center_x, center_y + radius );

			break;				

		case 2:				
			path.to(center_x + (radius * cos45), center_y + (radius * sin45) ).to(
					center_x + radius, center_y ).to(
							center_x + (radius * cos45), center_y -(radius * sin45) ).to(
									center_x, center_y - radius ).to(
											center_x - (radius * cos45), center_y -(radius * sin45) ).to(
													center_x - radius, center_y ).to(
															center_x - (radius * cos45), center_y + (radius * sin45) ).to(
																	center_x, center_y + radius ).to(center_x + (radius * cos45), center_y + (radius * sin45) );
			break;				
		case 3:				
			path.to(center_x + radius, center_y ).to(
					center_x + (radius * cos45), center_y -(radius * sin45) ).to(
							center_x, center_y - radius ).to(
									center_x - (radius * cos45), center_y -(radius * sin45) ).to(
											center_x - radius, center_y ).to(
													center_x - (radius * cos45), center_y + (radius * sin45) ).to(
															center_x, center_y + radius ).to(
																	center_x + (radius * cos45), center_y + (radius * sin45) ).to(
																			center_x + radius, center_y );
			break;					
		case 4:				
			path.to(center_x + (radius * cos45), center_y -(radius * sin45) ).to(
					center_x, center_y - radius ).to(
							center_x - (radius * cos45), center_y -(radius * sin45) ).to(
									center_x - radius, center_y ).to(
											center_x - (radius * cos45), center_y + (radius * sin45) ).to(
													center_x, center_y + radius ).to(
															center_x + (radius * cos45), center_y + (radius * sin45) ).to(
																	center_x + radius, center_y ).to(
																			center_x + (radius * cos45), center_y -(radius * sin45) );
			break;					
		case 5:				
			path.to(center_x , center_y - radius ).to(
					center_x - (radius * cos45), center_y -(radius * sin45) ).to(
							center_x - radius, center_y ).to(
									center_x - (radius * cos45), center_y + (radius * sin45) ).to(
											center_x, center_y + radius ).to(
													center_x + (radius * cos45), center_y + (radius * sin45) ).to(
															center_x + radius, center_y ).to(
																	center_x + (radius * cos45), center_y -(radius * sin45) ).to(
																			center_x , center_y - radius );
			break;					
		case 6:				
			path.to(center_x - (radius * cos45), center_y -(radius * sin45) ).to(
					center_x - radius, center_y ).to(
							center_x - (radius * cos45), center_y + (radius * sin45) ).to(
									center_x, center_y + radius ).to(
											center_x + (radius * cos45), center_y + (radius * sin45) ).to(
													center_x + radius, center_y ).to(
															center_x + (radius * cos45), center_y -(radius * sin45) ).to(
																	center_x, center_y - radius  ).to(
																			center_x - (radius * cos45), center_y -(radius * sin45) );
			break;					
		case 7:				
			path.to(center_x - radius, center_y ).to(
					center_x - (radius * cos45), center_y + (radius * sin45) ).to(
							center_x, center_y + radius ).to(
									center_x + (radius * cos45), center_y + (radius * sin45) ).to(
											center_x + radius, center_y ).to(
													center_x + (radius * cos45), center_y -(radius * sin45) ).to(
															center_x, center_y - radius ).to(
																	center_x - (radius * cos45), center_y -(radius * sin45) ).to(
																			center_x - radius, center_y );
			break;					
		}
		return path;
	}

	/**
	 * Fills the option menu: background on layer 1, then level and question counters, the sound
	 * toggle, the flag that slides the menu and the home button on layer 2, which draws on top.
	 */
	public void LoadOptionMenu() {	
		sc_OptionMenu.setBackgroundEnabled(false);
		Sprite sp_bg = new Sprite(0, 100, this.mOptionMenuTextureRegion);
		Sprite spr_Flag = new Sprite(152, 190, this.mFlagOptionMenuTextureRegion) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// The flag toggles the menu between x -150 and x 0 over 2 s; clearEntityModifiers
				// cancels a slide still in progress first.
				if ((pSceneTouchEvent.isActionDown())) {
					if (!checkPressShowMenu)
					{
						checkPressShowMenu=true;
						sc_OptionMenu.clearEntityModifiers();						
						Path path =new Path(2).to(-150, 0).to(0, 0);
						sc_OptionMenu.registerEntityModifier(new PathModifier( 2, path));
						// Any cloud on screen moves 150 px in the same direction, keeping it
						// beside the menu.
						if (spr_cloud_question.hasParent())
						{
							Path path_cloud =new Path(2).to((mCamera.getWidth() - spr_cloud_question.getWidth()) * 0.5f-150, 130).to((mCamera.getWidth() - spr_cloud_question.getWidth()) * 0.5f, 130);
							spr_cloud_question.registerEntityModifier(new PathModifier( 2, path_cloud));
						}
						if (spr_cloud_answer.hasParent())
						{
							Path path_cloud =new Path(2).to((mCamera.getWidth() - spr_cloud_answer.getWidth()) * 0.5f-150, 130).to((mCamera.getWidth() - spr_cloud_answer.getWidth()) * 0.5f, 130);
							spr_cloud_answer.registerEntityModifier(new PathModifier( 2, path_cloud));
						}

					}
					else{
						checkPressShowMenu=false;
						sc_OptionMenu.clearEntityModifiers();
						// Closing reverses both slides, back to -150 for the menu and back to the
						// shifted position for the clouds.
						Path path =new Path(2).to(0, 0).to(-150, 0);
						sc_OptionMenu.registerEntityModifier(new PathModifier(2, path));

						if (spr_cloud_question.hasParent())
						{
							Path path_cloud =new Path(2).to((mCamera.getWidth() - spr_cloud_question.getWidth()) * 0.5f, 130).to((mCamera.getWidth() - spr_cloud_question.getWidth()) * 0.5f-150, 130);
							spr_cloud_question.registerEntityModifier(new PathModifier(2, path_cloud));
						}
						if (spr_cloud_answer.hasParent())
						{
							Path path_cloud =new Path(2).to((mCamera.getWidth() - spr_cloud_answer.getWidth()) * 0.5f, 130).to((mCamera.getWidth() - spr_cloud_answer.getWidth()) * 0.5f-150, 130);							
							spr_cloud_answer.registerEntityModifier(new PathModifier(2, path_cloud));
						}

					}		
					return true;
				}
				return false;
			}
		};

		spr_sound = new AnimatedSprite(5,257, this.mbttSoundTiledTextureRegion) {
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if ((pSceneTouchEvent.isActionDown())) {
					// Re-reads the saved setting, flips it, pauses or restarts the looping music,
					// shows frame 1 for off and frame 0 for on, then saves the new value.
					sharePre = new SharedPreference(_instance);								
					check_Sound=sharePre.getCheckSound();										
					if (check_Sound)
					{
						check_Sound=false;
						fishSound.pause();	
						spr_sound.setCurrentTileIndex(1);
					}
					else
					{
						check_Sound=true;
						fishSound.play();
						fishSound.setLooping(true);
						spr_sound.setCurrentTileIndex(0);
					}	
					sharePre.EditCheckSound(check_Sound);
					return true;
				}
				return false;
			}
		};		
		this.spr_sound.setScale(1f);
		// The button's first frame reflects the saved sound setting when the menu is built.
		check_Sound=sharePre.getCheckSound();	
		if (check_Sound==true)
			spr_sound.setCurrentTileIndex(0);
		else spr_sound.setCurrentTileIndex(1);

		Sprite spr_Quit = new Sprite(80,257, this.mbttQuitTextureRegion) {

			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// Closes the activity, pauses the music and saves the current level.
				if ((pSceneTouchEvent.isActionDown())) {				

					_instance.finish();
					if (levelUpSound != null) {
						levelUpSound.pause();
					}
					if (levelUpSound != null) {
						gameWinSound.pause();
					}
					if (fishSound != null) {
						fishSound.pause();
					}
					sharePre.EditCurrentLevel(level);
					return true;
				}
				return false;
			}
		};
		spr_Quit.setScale(1f);
		sc_OptionMenu.getChild(INDEXBACKGROUND).attachChild(sp_bg);
		sc_OptionMenu.getChild(INDEXEFFECT).attachChild(mLevelMenuText);
		sc_OptionMenu.getChild(INDEXEFFECT).attachChild(mQuestionMenuText);
		sc_OptionMenu.getChild(INDEXEFFECT).attachChild(spr_sound);
		sc_OptionMenu.getChild(INDEXEFFECT).attachChild(spr_Flag);
		sc_OptionMenu.getChild(INDEXEFFECT).attachChild(spr_Quit);
		// Touch areas are registered on the menu scene, so they work only while the menu is the
		// child scene.
		sc_OptionMenu.registerTouchArea(spr_sound);
		sc_OptionMenu.registerTouchArea(spr_Flag);
		sc_OptionMenu.registerTouchArea(spr_Quit);

	}

	/**
	 * Kept as a field so the sound button's own touch handler can switch its tiles.
	 */
	protected AnimatedSprite spr_sound;

	/**
	 * Uses the game_screen layout instead of a bare surface: the render view is created with the
	 * engine as its renderer and added centered in the game_id layout.
	 */
	@Override
	protected void onSetContentView() {
		super.setContentView(R.layout.game_screen);

		final RelativeLayout relativeLayout = this.findViewById(R.id.game_id);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// Passing false chooses a surface configuration without a depth buffer.
		this.mRenderSurfaceView.setEGLConfigChooser(false);
		this.mRenderSurfaceView.setRenderer(this.mEngine);

		RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
    	surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
	}
	
	@Override
	public void onLoadComplete() {

	}
	/**
	 * Pauses every music track and saves the current level whenever the activity leaves the
	 * foreground.
	 */
	@Override
	public void onPause() 
	{
		super.onPause();  
		if (levelUpSound != null) {
			levelUpSound.pause();
		}
		if (levelUpSound != null) {
			gameWinSound.pause();
		}
		if (fishSound != null) {
			fishSound.pause();
		}
		this.sharePre = new SharedPreference(_instance);
		this.sharePre.EditCurrentLevel(this.level);
	}
	/**
	 * Repeats the pause-and-save done in onPause when the activity is stopped.
	 */
	@Override
	public void onStop() 
	{
		super.onStop();  
		if (levelUpSound != null) {
			levelUpSound.pause();
		}
		if (levelUpSound != null) {
			gameWinSound.pause();
		}
		if (fishSound != null) {
			fishSound.pause();
		}
		this.sharePre = new SharedPreference(_instance);
		this.sharePre.EditCurrentLevel(this.level);
	}	
	
	/**
	 * Banner view from the game_screen layout.
	 */
	private AdView m_admobBanner = null;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class's onCreate runs the engine setup, including onSetContentView, so the
        // banner view can be found in the layout once it returns.
        super.onCreate(savedInstanceState);
        m_admobBanner = findViewById(R.id.admobads);
        m_admobBanner.loadAd(new AdRequest());
    }	
}
