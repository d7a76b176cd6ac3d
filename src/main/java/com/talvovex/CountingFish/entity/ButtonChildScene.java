/*
 * Builds three overlay scenes: a level picker, an about panel and a tabbed help panel. Each one is
 * installed as the child scene of countingFishMain.scene and uses the backdrop texture and font
 * passed to the constructor. Every builder creates a two-layer Scene with its background disabled,
 * so no background colour paints over the parent scene. Button touch handlers close the overlay by
 * clearing the child scene. Unlocked level buttons also start CountingFishSecond with the chosen
 * level.
 */
package com.talvovex.CountingFish.entity;

import android.content.Intent;

import com.talvovex.CountingFish.CountingFishMain;
import com.talvovex.CountingFish.CountingFishSecond;
import com.talvovex.CountingFish.constants.Constants;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Builds the overlays (level picker, about, help) as child scenes of countingFishMain.scene.
 * Opening one sets the visible-child flag false, and closing one sets it back to true.
 */
public class ButtonChildScene{
	/**Global Obj*/
	private CountingFishMain countingFishMain;
	
	/**
	 * Shared backdrop; each overlay scales it differently and centres it on the camera, 45 px
	 * below middle.
	 */
	private TextureRegion levelTextureRegion;
	/**
	 * The help tabs and panels are fields because each tab's touch handler refers to the others,
	 * and some of those are assigned only after the handler is created. Handlers run on later
	 * touches, when all five are set. Each call to helpChildScene replaces them.
	 */
	private AnimatedSprite spr_tab1 = null;
	private AnimatedSprite  spr_tab2 = null;
	private AnimatedSprite spr_tabExit = null;
	private Rectangle rec1_1 = null;
	private Rectangle rec2_1 = null;
	private Font mFont;

	/**Initialization*/
	public ButtonChildScene(final CountingFishMain countingFishMain,final TextureRegion levelTextureRegion,final Font mFont){
		this.levelTextureRegion = levelTextureRegion;
		this.countingFishMain = countingFishMain;
		this.mFont =  mFont;
	}
	
	/**Level Choosed*/
	public void levelChildScene(final TextureRegion mTextLevelChooseTextureRegion
			,final List<TextureRegion> Levelbt_WhiteTextureRegion,
			final List<TextureRegion> Levelbt_YellowTextureRegion,final int last_passed_level){
		countingFishMain.setCheck_VisiblechildScene(false);
		// Layer 0 holds the backdrop and title, and layer 1 holds the level buttons.
		final Scene sc_level = new Scene(2);
		sc_level.setBackgroundEnabled(false);
	
		final Sprite spr_bg= new Sprite(0,0, this.levelTextureRegion);
		spr_bg.setScale(1.5f);
		sc_level.getChild(0).attachChild(spr_bg);
		spr_bg.setPosition((Constants.CAMERA_WIDTH-spr_bg.getWidth())*0.5f, (Constants.CAMERA_HEIGHT-spr_bg.getHeight())*0.5f + 45);
		
		final Sprite spr_TextLevelChoose= new Sprite(0,0, mTextLevelChooseTextureRegion);
		spr_TextLevelChoose.setScale(1.5f);
		// spr_bg was created at (0,0), so getInitialY() is 0 and the title sits at y=170, wherever
		// spr_bg was later moved.
		spr_TextLevelChoose.setPosition((Constants.CAMERA_WIDTH-spr_TextLevelChoose.getWidth())*0.5f, spr_bg.getInitialY()+170);
		sc_level.getChild(0).attachChild(spr_TextLevelChoose);
		
		final List<Sprite> l_spr_btt = new ArrayList<Sprite>();
		// One sprite is added per iteration, so l_spr_btt.get(i) is the one just added, and both
		// texture lists must hold at least Constants.MAX_LEVEL regions. Indices 0 to 4 form the
		// top row at y=250, 95 px apart from x=140, so i=4 lands at x=520. The remaining indices
		// form a second row at y=335.
		for(int i=0;i<Constants.MAX_LEVEL;i++){	
			if(i<5)
			{
				// Indices below last_passed_level are unlocked: they use the yellow texture and
				// get a touch area. With last_passed_level 3, indices 0 to 2 (levels 1 to 3)
				// respond, and the rest stay white with no touch area.
				if(i<last_passed_level)
				{
					// A final copy of i is needed because the anonymous class can only capture a
					// final local; it is stored 0-based and sent on 1-based.
					final int levelIndex = i;
					l_spr_btt.add(new Sprite(0, 0, Levelbt_YellowTextureRegion.get(i)){
						  @Override
						  public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						    // Acts on the press only; every other action returns false, so it is
						    // not consumed.
						    if(pSceneTouchEvent.isActionDown()) {
						      //when click
						    	countingFishMain.setChoosed_level(levelIndex+1);
						    	// Closes the picker and restores the flag before launching, so the
						    	// main scene is left with no overlay.
						    	countingFishMain.scene.clearChildScene();
								countingFishMain.setCheck_VisiblechildScene(true);
								final Intent intent = new Intent(countingFishMain.getBaseContext(), CountingFishSecond.class);
								// Android requires this flag when starting an activity from a
								// non-Activity context such as the base context.
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								// The extra is read back from countingFishMain, so
								// CountingFishSecond receives levelIndex+1 under the key
								// choosed_level.
								intent.putExtra("choosed_level",countingFishMain.getChoosed_level());
								countingFishMain.getBaseContext().startActivity(intent);
						    } else {
						      return false;
						    }
						    return true;
						  };        
						});
					sc_level.registerTouchArea(l_spr_btt.get(i));
				}
				else{
					l_spr_btt.add(new Sprite(0, 0, Levelbt_WhiteTextureRegion.get(i)));
				}
				l_spr_btt.get(i).setScale(1.3f);
				l_spr_btt.get(i).setPosition(i*95+140, 250);
				sc_level.getChild(1).attachChild(l_spr_btt.get(i));
			}else{
				if(i<last_passed_level)
				{	
					final int levelIndex = i;
					// Same handler as the first row; only the row position below differs.
					l_spr_btt.add(new Sprite(0, 0, Levelbt_YellowTextureRegion.get(i)){
						  @Override
						  public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						    if(pSceneTouchEvent.isActionDown()) {
						      //when click
						    	countingFishMain.setChoosed_level(levelIndex+1);
						    	countingFishMain.scene.clearChildScene();
								countingFishMain.setCheck_VisiblechildScene(true);
								final Intent intent = new Intent(countingFishMain.getBaseContext(), CountingFishSecond.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent.putExtra("choosed_level",countingFishMain.getChoosed_level());
								countingFishMain.getBaseContext().startActivity(intent);

						    } else {
						      return false;
						    }
						    return true;
						  };        
						});
					sc_level.registerTouchArea(l_spr_btt.get(i));
				}
				else{
					l_spr_btt.add(new Sprite(0, 0, Levelbt_WhiteTextureRegion.get(i)));
				}
				l_spr_btt.get(i).setScale(1.3f);
				// (i-5) restarts the column count, so index 5 sits at x=140 directly under index
				// 0.
				l_spr_btt.get(i).setPosition((i-5)*95+140, 335);
				sc_level.getChild(1).attachChild(l_spr_btt.get(i));
			}


		}
		// Installed only after every button is attached and each unlocked one is registered as a
		// touch area on sc_level.
		countingFishMain.scene.setChildScene(sc_level);
	}
	
	/**About Set Scene*/
	public void aboutChildScene(final TextureRegion mTextAboutTextureRegion,final TextureRegion mbttExittextureRegion){
		countingFishMain.setCheck_VisiblechildScene(false);
		// Only layer 0 is used here; everything, including the exit button, is attached to it.
		final Scene sc_about = new Scene(2);
		sc_about.setBackgroundEnabled(false);
	
		final Sprite spr_bg= new Sprite(0,0, this.levelTextureRegion);
		spr_bg.setScaleX(1.6f);
		spr_bg.setScaleY(1.7f);
		sc_about.getChild(0).attachChild(spr_bg);
		spr_bg.setPosition((Constants.CAMERA_WIDTH-spr_bg.getWidth())*0.5f, (Constants.CAMERA_HEIGHT-spr_bg.getHeight())*0.5f + 45);
		
		// Translucent blue panel, 530 wide and centred, covering y 225 to 425 behind the texts;
		// the fourth setColor argument, 0.5, is its alpha.
		final Rectangle rec = new Rectangle(0,0, 530,200);
		rec.setPosition((Constants.CAMERA_WIDTH-rec.getWidth())*0.5f,225);
		rec.setColor(0.08235f,0.5372549f,1f, 0.5f);
		sc_about.getChild(0).attachChild(rec);
		
		final Sprite spr_TextAbout= new Sprite(0,0, mTextAboutTextureRegion);
		spr_TextAbout.setScale(1.5f);
		spr_TextAbout.setPosition((Constants.CAMERA_WIDTH-spr_TextAbout.getWidth())*0.5f, spr_bg.getInitialY()+170);
		sc_about.getChild(0).attachChild(spr_TextAbout);
		
		final String textAbout1 = "Developed by Sample Studio";
		final ChangeableText change_text1 = new ChangeableText(0,0,this.mFont, textAbout1);
	

		change_text1.setScale(0.95f);
		// spr_TextAbout's initial y is 0, so this text goes at y=230.
		change_text1.setPosition((Constants.CAMERA_WIDTH-change_text1.getWidth())*0.5f, spr_TextAbout.getInitialY()+230);
		sc_about.getChild(0).attachChild(change_text1);
		
		final String textAbout2 = "  Sound from : user_one, user_two, \nuser_three, user_four,user_five,user_six, \n          user_seven @ freesound.org \n \n  Contact us : support@studio.example";
		final ChangeableText change_text2 = new ChangeableText(0,0,this.mFont, textAbout2);
		change_text2.setColor(1,1,0);
		change_text2.setScaleY(0.6f);
		change_text2.setScaleX(0.85f);
		change_text2.setPosition((Constants.CAMERA_WIDTH-change_text2.getWidth())*0.5f, spr_TextAbout.getInitialY()+230);
		sc_about.getChild(0).attachChild(change_text2);
		
		// The exit button must be both attached and registered on sc_about as a touch area to
		// receive onAreaTouched; a press closes the about scene.
		final Sprite spr_exit= new Sprite(0,0, mbttExittextureRegion){
			  @Override
			  public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			    if(pSceneTouchEvent.isActionDown()) {
			      //when click
			    	countingFishMain.scene.clearChildScene();
			    	countingFishMain.setCheck_VisiblechildScene(true);

			    	
			    } else {
			      return false;
			    }
			    return true;
			  };        
			};
		spr_exit.setScale(1.3f);
		// Centred horizontally at y=355, inside the lower part of the blue panel.
		spr_exit.setPosition((Constants.CAMERA_WIDTH-spr_exit.getWidth())*0.5f, 355);
		
	
		sc_about.getChild(0).attachChild(spr_exit);
		
		sc_about.registerTouchArea(spr_exit);
	
	
		countingFishMain.scene.setChildScene(sc_about);
	}
	
	public void helpChildScene(final TextureRegion mStep1HelpTextureRegion
			,final TextureRegion mStep2HelpTextureRegion, final TiledTextureRegion mTabArrowbgTextureRegion,final TextureRegion mStep1TextTextureRegion
			,final TextureRegion mStep2TextTextureRegion,final TextureRegion mStep3TextTextureRegion,final TextureRegion mExitTextTextureRegion)
	{
		final Scene sc_help = new Scene(2);
		countingFishMain.setCheck_VisiblechildScene(false);
		sc_help.setBackgroundEnabled(false);
	
		final Sprite spr_bg= new Sprite(0,0, this.levelTextureRegion);
		spr_bg.setScaleX(1.5f);
		spr_bg.setScaleY(1.7f);
		spr_bg.setPosition((Constants.CAMERA_WIDTH-spr_bg.getWidth())*0.5f, (Constants.CAMERA_HEIGHT-spr_bg.getHeight())*0.5f + 45);
		
		sc_help.getChild(0).attachChild(spr_bg);

		// Each tab gets its own deepCopy of the tiled region because AnimatedSprite stores its
		// current tile index in its TiledTextureRegion; with one shared region, all three tabs
		// would show the same tile. Tile 1 marks the selected tab and tile 0 the others.
		spr_tab1 = new AnimatedSprite(0,0, mTabArrowbgTextureRegion.deepCopy()) {
			
			@Override
			  public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			    if(pSceneTouchEvent.isActionDown()) {
			      //when click
			    	spr_tab1.setCurrentTileIndex(1);
			    	spr_tab2.setCurrentTileIndex(0);
			    	spr_tabExit.setCurrentTileIndex(0);

			    	rec1_1.setVisible(true);
			    	rec2_1.setVisible(false);

			    	
			    } else {
			      return false;
			    }
			    return true;
			  };    		
		};
		// Starts selected, matching rec2_1 being hidden at the end of the method, so step 1 is
		// what shows first.
		spr_tab1.setCurrentTileIndex(1);
		spr_tab1.setPosition(120,180);
		
	
		sc_help.getChild(0).attachChild(spr_tab1);
		sc_help.registerTouchArea(spr_tab1);
		final Sprite spr_text1  = new Sprite(0,0,mStep1TextTextureRegion);
		spr_text1.setPosition(17,10);
		// Attached to the tab rather than the layer, so (17,10) is relative to the tab and the
		// label moves with it.
		spr_tab1.attachChild(spr_text1);
		
		spr_tab2 = new AnimatedSprite(0,0, mTabArrowbgTextureRegion.deepCopy()) {
			

			@Override
			  public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			    if(pSceneTouchEvent.isActionDown()) {
			      //when click
			    	spr_tab1.setCurrentTileIndex(0);
			    	spr_tab2.setCurrentTileIndex(1);
			    	spr_tabExit.setCurrentTileIndex(0);

			    	rec1_1.setVisible(false);
			    	rec2_1.setVisible(true);

			    	
			    } else {
			      return false;
			    }
			    return true;
			  }; 
		};
		spr_tab2.setCurrentTileIndex(0);
		spr_tab2.setPosition(200,180);
		
		sc_help.getChild(0).attachChild(spr_tab2);
		sc_help.registerTouchArea(spr_tab2);
		final Sprite spr_text2  = new Sprite(0,0,mStep2TextTextureRegion);
		spr_text2.setPosition(17,10);
		spr_tab2.attachChild(spr_text2);
		
		spr_tabExit = new AnimatedSprite(0,0, mTabArrowbgTextureRegion.deepCopy()) {
			

			@Override
			  public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			    if(pSceneTouchEvent.isActionDown()) {
			      //when click
			    	spr_tab1.setCurrentTileIndex(0);
			    	spr_tab2.setCurrentTileIndex(0);
					// The exit tab highlights itself and then closes the whole help scene.
					spr_tabExit.setCurrentTileIndex(1);
			    	countingFishMain.scene.clearChildScene();
			    	countingFishMain.setCheck_VisiblechildScene(true);

			    	
			    } else {
			      return false;
			    }
			    return true;
			  }; 
		};
		spr_tabExit.setCurrentTileIndex(0);
		spr_tabExit.setPosition(280,180);
		
		sc_help.registerTouchArea(spr_tabExit);
		sc_help.getChild(0).attachChild(spr_tabExit);
		final Sprite spr_textExit = new Sprite(0,0,mExitTextTextureRegion);
		spr_textExit.setPosition(17,10);
		
		spr_tabExit.attachChild(spr_textExit);
		
		
		// Header of the step 1 panel, 490x50 and centred at y=220. rec1_2 hangs below it at local
		// (0,60), so the body spans screen y 280 to 425. The step 2 panel occupies the same area,
		// and only visibility decides which one shows.
		rec1_1 = new Rectangle(0,0, 490,50);
		
		rec1_1.setPosition((Constants.CAMERA_WIDTH-rec1_1.getWidth())*0.5f,220);

		rec1_1.setAlpha(0.8f);
		sc_help.getChild(0).attachChild(rec1_1);
		Rectangle rec1_2 = new Rectangle(0,0,490,145);
		rec1_2.setPosition(0,60);
		
		
		rec1_2.setAlpha(0.5f);
		rec1_1.attachChild(rec1_2);
		
		final String str_text1 = "Count the number of fish on the screen.";
		final ChangeableText text1 = new ChangeableText(0,0,this.mFont, str_text1);
		
		text1.setColor(0,0,0);
		text1.setScaleX(0.8f);
		
		// Centred across rec1_1's 490 width, because as a child the text uses rec1_1's local
		// coordinates.
		text1.setPosition((rec1_1.getWidth()-text1.getWidth())*0.5f,10);
		rec1_1.attachChild(text1);
		
		final Sprite spr_stp1_bgfish = new Sprite(0,0,mStep1HelpTextureRegion);
		
		// The negative y lifts the picture 19 px above rec1_2's top edge, over the gap below the
		// header.
		spr_stp1_bgfish.setPosition((rec1_2.getWidth() - spr_stp1_bgfish.getWidth())*0.5f,-19);
		rec1_2.attachChild(spr_stp1_bgfish);
		
		rec2_1 = new Rectangle(0,0, 490,50);
		
		rec2_1.setPosition((Constants.CAMERA_WIDTH-rec2_1.getWidth())*0.5f,220);

		rec2_1.setAlpha(0.8f);
		sc_help.getChild(0).attachChild(rec2_1);
		Rectangle rec2_2 = new Rectangle(0,0,490,145);
		rec2_2.setPosition(0,60);
		
		
		rec2_2.setAlpha(0.5f);
		rec2_1.attachChild(rec2_2);
		
		final String str_text2 = "Tap the pearl that has the right answer.";
		final ChangeableText text2 = new ChangeableText(0,0,this.mFont, str_text2);
		
		text2.setColor(0,0,0);
		text2.setScaleX(0.8f);
		
		text2.setPosition((rec2_1.getWidth()-text2.getWidth())*0.5f,10);
		rec2_1.attachChild(text2);
		
		final Sprite spr_stp2_bgfish = new Sprite(0,0,mStep2HelpTextureRegion);
		
		spr_stp2_bgfish.setPosition((rec2_2.getWidth() - spr_stp2_bgfish.getWidth())*0.5f,-19);
		rec2_2.attachChild(spr_stp2_bgfish);
		
		// Hidden at start so only step 1 shows; the tab touches toggle the two panels from then
		// on.
		rec2_1.setVisible(false);
	
		countingFishMain.scene.setChildScene(sc_help);
	
	}
}
