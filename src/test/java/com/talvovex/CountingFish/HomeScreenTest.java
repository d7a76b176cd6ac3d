/*
 * Tests the home screen, CountingFishMain, through Player's clock and taps. Most tests first wait
 * for the intro with homeWithMenu, then tap a menu button by its x and MENU_Y. Each panel (level
 * picker, about, help) opens as the scene's child scene. The tests see a panel open or close
 * through getChildScene being that scene or null. Intents the screen starts are read through
 * Player.startedActivity, which gives null when nothing started.
 */
package com.talvovex.CountingFish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.google.ads.AdView;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** What the home screen, CountingFishMain, does; the menu buttons' centres are at y 270. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
	/**
	 * The five button centres sit 135 apart, from x 90 to x 630.
	 */
	private static final float START = 90, LEVEL = 225, SOUND = 360, ABOUT = 495, HELP = 630, MENU_Y = 270;

	/** The home screen once its menu has slid in. */
	private static CountingFishMain homeWithMenu() {
		final CountingFishMain home = Robolectric.buildActivity(CountingFishMain.class).setup().get();
		// 22 s covers the intro: the menu is still sliding at 20.5 s and rests at y 240 by 22 s.
		Player.play(22);
		return home;
	}

	@Test
	public void introPlaysThenTheMenuSlidesUp() {
		final CountingFishMain home = Robolectric.buildActivity(CountingFishMain.class).setup().get();
		final Scene scene = home.scene;
		// The background sprite is 720 wide, the width of the camera.
		assertEquals(720, scene.getBackground().getSprite().getWidth(), 0);
		assertEquals("corals and bottom strip", 6, scene.getChild(0).getChildCount());
		assertEquals("bubbles, fish, shark, lead fish", 5, scene.getChild(1).getChildCount());
		// The titles arrive in turn. At 5 s only the counting title exists; by 10 s the fish title
		// has come and the counting title sits at y -40.
		Player.play(5);
		assertNotNull("counting title at waypoint 1", home.spr_countingText);
		assertNull(home.spr_fishText);
		Player.play(5);
		assertNotNull("fish title at waypoint 2", home.spr_fishText);
		assertEquals(-40, home.spr_countingText.getY(), 0);
		Player.play(10.5);
		final IEntity menu = scene.getChild(2).getChild(0);
		// The menu climbs from below: between y 240 and y 480 while moving, then at y 240.
		assertTrue(menu.getY() > 240 && menu.getY() < 480);
		Player.play(1.5);
		assertEquals(240, menu.getY(), 0);
		// The menu holds ten children: five buttons and an effect for each.
		assertEquals("five buttons and their effects", 10, menu.getChildCount());
	}

	@Test
	public void startOpensTheGameAtLevelOneOnAFirstRun() {
		// On a first run the stored current level is 1, so start sends 1.
		final CountingFishMain home = homeWithMenu();
		Player.tap(home, START, MENU_Y);
		final Intent intent = Player.startedActivity();
		assertEquals(CountingFishSecond.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("choosed_level", 0));
	}

	@Test
	public void levelPickerOpensThePassedLevelsOnly() {
		// With 3 stored, levels 1 to 3 get yellow buttons and levels 4 to 10 get white ones.
		Player.stored().EditPassedLevel(3);
		final CountingFishMain home = homeWithMenu();
		Player.tap(home, LEVEL, MENU_Y);
		final IEntity buttons = home.scene.getChildScene().getChild(1);
		for (int i = 0; i < 10; i++) {
			assertSame(i < 3 ? home.Levelbt_YellowTextureRegion.get(i) : home.Levelbt_WhiteTextureRegion.get(i),
					((Sprite) buttons.getChild(i)).getTextureRegion());
		}
		// (550, 280) is level 5's button. A white button starts nothing.
		Player.tap(home, 550, 280);
		assertNull("level 5 is white", Player.startedActivity());
		// (265, 280) is level 2's button. A yellow one starts that level and closes the picker.
		Player.tap(home, 265, 280);
		assertEquals(2, Player.startedActivity().getIntExtra("choosed_level", 0));
		assertNull(home.scene.getChildScene());
	}

	@Test
	public void soundTogglesTheStoredSettingAndTheGameScreenStaysSilent() {
		final ActivityController<CountingFishMain> controller = Robolectric.buildActivity(CountingFishMain.class).setup();
		final CountingFishMain home = controller.get();
		Player.play(22);
		Player.tap(home, SOUND, MENU_Y);
		// The tap turns the stored sound off and shows tile 1 on the button.
		assertFalse(Player.stored().getCheckSound());
		assertEquals(1, home.spr_SoundHome.getCurrentTileIndex());
		Player.stored().EditCheckSound(true);
		// The setting is written behind the screen's back, and pause then resume makes the button
		// show the stored state again.
		controller.pause().resume();
		assertEquals("on resume the stored state shows", 0, home.spr_SoundHome.getCurrentTileIndex());
		// This tap turns the sound off again, so the game screen built next starts without music.
		Player.tap(home, SOUND, MENU_Y);
		final CountingFishSecond game = Robolectric.buildActivity(CountingFishSecond.class,
				new Intent().putExtra("choosed_level", 1)).setup().get();
		assertFalse("the game screen plays music only when sound is on", game.fishSound.isPlaying());
	}

	@Test
	public void aboutShowsItsTextsAndExitClosesIt() {
		final CountingFishMain home = homeWithMenu();
		Player.tap(home, ABOUT, MENU_Y);
		// The about panel is child 0 of the child scene. Its credits are a ChangeableText starting
		// with "Developed by".
		final IEntity panel = home.scene.getChildScene().getChild(0);
		boolean credits = false;
		for (int i = 0; i < panel.getChildCount(); i++) {
			credits |= panel.getChild(i) instanceof ChangeableText
					&& ((ChangeableText) panel.getChild(i)).getText().startsWith("Developed by");
		}
		assertTrue(credits);
		// (360, 375) is the about panel's exit button.
		Player.tap(home, 360, 375);
		assertNull(home.scene.getChildScene());
	}

	@Test
	public void helpTabsShowTheirStepAndTheExitTabClosesIt() {
		final CountingFishMain home = homeWithMenu();
		Player.tap(home, HELP, MENU_Y);
		final IEntity panel = home.scene.getChildScene().getChild(0);
		// Panel children 4 and 5 are the two help steps. Only the first is shown at the start.
		final Entity step1 = (Entity) panel.getChild(4);
		final Entity step2 = (Entity) panel.getChild(5);
		assertTrue(step1.isVisible() && !step2.isVisible());
		// The tabs lie on y 202: x 157 shows step 1, x 237 shows step 2 and x 317 closes the
		// panel.
		Player.tap(home, 237, 202);
		assertTrue(!step1.isVisible() && step2.isVisible());
		Player.tap(home, 157, 202);
		assertTrue(step1.isVisible() && !step2.isVisible());
		Player.tap(home, 317, 202);
		assertNull(home.scene.getChildScene());
	}

	@Test
	public void menuButtonsUnderAnOpenPanelDoNothing() {
		final CountingFishMain home = homeWithMenu();
		Player.tap(home, ABOUT, MENU_Y);
		final Scene about = home.scene.getChildScene();
		// With the about panel open, the menu buttons under it don't respond. Nothing starts, the
		// panel stays the same and the sound stays on.
		Player.tap(home, START, MENU_Y);
		Player.tap(home, LEVEL, MENU_Y);
		Player.tap(home, SOUND, MENU_Y);
		assertNull(Player.startedActivity());
		assertSame(about, home.scene.getChildScene());
		assertTrue(Player.stored().getCheckSound());
	}

	@Test
	public void backAsksBeforeQuitting() {
		final CountingFishMain home = Robolectric.buildActivity(CountingFishMain.class).setup().get();
		// The quit dialog shows after a delay; the 0.2 s wait lets it appear.
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Player.play(0.2);
		final Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.btnNo).performClick();
		assertFalse(dialog.isShowing());
		Player.play(22);
		// After No, the intro goes on, and layer 2 holds the menu after 22 s.
		assertEquals("the game goes on", 1, home.scene.getChild(2).getChildCount());
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Player.play(0.2);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void bothScreensRequestTheirBanner() {
		final CountingFishMain home = Robolectric.buildActivity(CountingFishMain.class).setup().get();
		assertTrue(home.findViewById(R.id.admobads) instanceof AdView);
		// Each screen's layout holds an AdView at admobads, and each screen's build logs one ad
		// request under the "AdView" tag. The log builds up over the test, so the count goes from
		// 1 to 2.
		assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
		final CountingFishSecond game = Robolectric.buildActivity(CountingFishSecond.class,
				new Intent().putExtra("choosed_level", 1)).setup().get();
		assertTrue(game.findViewById(R.id.admobads) instanceof AdView);
		assertEquals(2, ShadowLog.getLogsForTag("AdView").size());
	}
}
