/*
 * Drives the game screen, CountingFishSecond, under Robolectric as a player would. Each test
 * builds the activity at a level with gameAt, moves engine time on with Player.play, taps camera
 * points with Player.tap, then checks the activity's fields and the scene's layers. The helpers
 * pearl, number and tapPearl map slots 0 to 2 to the answer sprites, their texts and their tap
 * points, so a test can reach the right pearl through positionCorrectAnswer. playQuestion chains
 * the waits of one question, and ten calls reach the result table. The stored levels are asserted
 * against the defaults, as Robolectric gives each test a fresh application.
 */
package com.talvovex.CountingFish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talvovex.CountingFish.entity.AnimatedFish;
import com.talvovex.CountingFish.entity.TransparentFishSprite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** What the game screen, CountingFishSecond, does; the pearls' centres are at y 440. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
	/** The table's "next level" or "play again" button, once the table has slid to x 100 (3 s). */
	private static final float TABLE_BUTTON_X = 245, TABLE_BUTTON_Y = 382;

	/**
	 * setup() creates, starts and resumes the activity, with the level passed as the
	 * "choosed_level" extra. The controller is returned, not the activity, so a test can still
	 * pause it.
	 */
	static ActivityController<CountingFishSecond> gameAt(final int level) {
		return Robolectric.buildActivity(CountingFishSecond.class, new Intent().putExtra("choosed_level", level)).setup();
	}

	/**
	 * Slots 0 and 1 pick the first two pearls and any other value picks the third, so only 0 to 2
	 * are meaningful.
	 */
	static Sprite pearl(final CountingFishSecond game, final int slot) {
		return slot == 0 ? game.spr_answer1 : slot == 1 ? game.spr_answer2 : game.spr_answer3;
	}

	static ChangeableText number(final CountingFishSecond game, final int slot) {
		return slot == 0 ? game.txt_answer1 : slot == 1 ? game.txt_answer2 : game.txt_answer3;
	}

	/**
	 * The pearl centres sit 150 apart from x 235: slot 0 is at 235, slot 1 at 385 and slot 2 at
	 * 535.
	 */
	static void tapPearl(final CountingFishSecond game, final int slot) {
		Player.tap(game, 235 + 150 * slot, 440);
	}

	/** Waits for the pearls, answers (after one wrong pearl unless rightFirst) and waits for the next question. */
	static int playQuestion(final CountingFishSecond game, final boolean rightFirst) {
		// 8.1 s is just past the moment the question cloud leaves and the pearls appear. At 7.9 s
		// the cloud is still up and the pearls don't exist yet.
		Player.play(8.1);
		// question counts from 1, so the current count is at question - 1. It is read before the
		// taps, because the waits that follow move on to the next question.
		final int count = game.l_counting_fishs[game.question - 1];
		if (!rightFirst) {
			// (positionCorrectAnswer + 1) % 3 is always a wrong slot: with the right pearl in slot
			// 2 it taps slot 0. The 5.1 s wait outlasts the wrong answer's cloud, which appears
			// after 2 s and stays 3 s.
			tapPearl(game, (game.positionCorrectAnswer + 1) % 3);
			Player.play(5.1);
		}
		tapPearl(game, game.positionCorrectAnswer);
		// 9.5 s after the right tap covers the 2 s before the cloud, the celebration and the load
		// of the next question. After the tenth question, it is the result table that gets loaded.
		Player.play(9.5);
		return count;
	}

	/**
	 * Only direct ChangeableText children are kept, in child order. Other entities are skipped, so
	 * a list index need not match the child index.
	 */
	private static List<String> texts(final IEntity layer) {
		final List<String> texts = new ArrayList<String>();
		for (int i = 0; i < layer.getChildCount(); i++) {
			if (layer.getChild(i) instanceof ChangeableText) {
				texts.add(((ChangeableText) layer.getChild(i)).getText());
			}
		}
		return texts;
	}

	@Test
	public void aQuestionSendsInFishThenThreePearls() {
		// From the level ranges checked in RulesTest, level 4 draws 7 to 10 fish.
		final CountingFishSecond game = gameAt(4).get();
		final int count = game.l_AnimatedFishs.size();
		assertTrue(count >= 7 && count <= 10);
		// Layer 1 holds three other entities plus one entity for each fish.
		assertEquals("bubbles, sea surface and the fish", 3 + count, game.scene.getChild(1).getChildCount());
		final Set<Integer> paths = new HashSet<Integer>();
		// If the set of path indexes is as large as the fish list, no two fish share a path.
		for (final AnimatedFish fish : game.l_AnimatedFishs) {
			paths.add(fish.getIndexcount());
		}
		assertEquals("each fish on its own path", count, paths.size());
		Player.play(7.9);
		assertTrue(game.spr_cloud_question.hasParent());
		assertNull(game.spr_answer1);
		// The 7.9 s to 8.1 s window brackets the swap: the cloud leaves and all three pearls come
		// on.
		Player.play(0.2);
		assertFalse(game.spr_cloud_question.hasParent());
		final Set<String> numbers = new HashSet<String>();
		for (int slot = 0; slot < 3; slot++) {
			assertTrue(pearl(game, slot).hasParent());
			numbers.add(number(game, slot).getText());
		}
		// The three pearls show three different numbers, and the right slot shows the fish count.
		assertEquals(3, numbers.size());
		assertEquals(String.valueOf(count), number(game, game.positionCorrectAnswer).getText());
	}

	@Test
	public void theRightPearlCelebratesAndLoadsTheNextQuestion() {
		final CountingFishSecond game = gameAt(1).get();
		Player.play(8.1);
		final int count = game.l_counting_fishs[0];
		tapPearl(game, game.positionCorrectAnswer);
		assertTrue(game.spr_checkRight.isVisible());
		// The sounds are indexed from 0, so a count of 5 plays l_num_Sounds.get(4).
		assertTrue(game.l_num_Sounds.get(count - 1).isPlaying());
		assertTrue(game.psExplosionBubble.hasParent());
		Player.play(2);
		assertTrue(game.spr_cloud_answer.hasParent());
		assertTrue(Arrays.asList(game.CongratulationTexts).contains(game.changeableTextResults.getText()));
		// true marks question 1 as answered right at the first tap.
		assertTrue(game.l_counting_answers[0]);
		Player.play(7.5);
		assertEquals(2, game.question);
		// The child count equals 3 plus the new fish only once the old fish have been taken off
		// the layer.
		assertEquals("the old fish swam out", 3 + game.l_AnimatedFishs.size(), game.scene.getChild(1).getChildCount());
		assertTrue(game.spr_cloud_question.hasParent());
	}

	@Test
	public void aWrongPearlGoesAndTheQuestionNoLongerCounts() {
		final CountingFishSecond game = gameAt(1).get();
		Player.play(8.1);
		// Wrong slot: one past the right one, wrapping from 2 to 0.
		final int wrong = (game.positionCorrectAnswer + 1) % 3;
		tapPearl(game, wrong);
		assertTrue(game.spr_checkWrong.isVisible());
		Player.play(2);
		assertEquals("...Ooh!!!", game.changeableTextResults.getText());
		// The wrong pearl and its number are hidden, so they can't be picked again.
		assertFalse(pearl(game, wrong).isVisible() || number(game, wrong).isVisible());
		Player.play(2.9);
		assertTrue("the cloud stays 3 s", game.spr_cloud_answer.hasParent());
		Player.play(0.2);
		assertFalse(game.spr_cloud_answer.hasParent());
		tapPearl(game, game.positionCorrectAnswer);
		Player.play(2.1);
		// After a wrong tap, the right answer leaves the question's flag false.
		assertFalse(game.l_counting_answers[0]);
		Player.play(7.5);
		assertEquals("the right pearl still takes it on", 2, game.question);
	}

	@Test
	public void aFailedLevelIsReplayedAtItsOwnPassMarkAndPassingItOpensTheNext() {
		// Level 3 has a pass mark of 60%.
		final CountingFishSecond game = gameAt(3).get();
		// Every question is answered wrong first, so none counts and the table shows 0%.
		for (int q = 0; q < 10; q++) {
			playQuestion(game, false);
		}
		assertSame(game.sc_memoNextLevel, game.scene.getChildScene());
		assertTrue(texts(game.sc_memoNextLevel.getChild(1)).contains("0%"));
		assertEquals("a fail unlocks nothing", 1, Player.stored().getLevelPassed());
		// 3 s lets the table slide to x 100 before its button is tapped.
		Player.play(3);
		Player.tap(game, TABLE_BUTTON_X, TABLE_BUTTON_Y);
		Player.play(1.6);
		assertEquals("play again", 3, game.level);
		assertEquals(60, game.percentLevel);
		final List<String> rows = new ArrayList<String>();
		for (int q = 0; q < 10; q++) {
			rows.add(String.valueOf(q + 1));
			// The first six questions are answered right first and the last four after a mistake.
			// That gives 6 of 10 = 60%, exactly the mark, and it passes, so the mark itself is
			// enough.
			rows.add(String.valueOf(playQuestion(game, q < 6)));
		}
		final List<String> table = texts(game.sc_memoNextLevel.getChild(1));
		// Table texts 1 to 20 are the ten rows, each a question number then its fish count; text
		// 21 is the percentage.
		assertEquals(rows, table.subList(1, 21));
		assertEquals("60%", table.get(21));
		// Passing level 3 stores 4 as the highest level open.
		assertEquals(4, Player.stored().getLevelPassed());
		Player.play(3);
		Player.tap(game, TABLE_BUTTON_X, TABLE_BUTTON_Y);
		Player.play(1.6);
		assertEquals("next level", 4, game.level);
		assertEquals(1, game.question);
		assertSame(game.sc_OptionMenu, game.scene.getChildScene());
	}

	@Test
	public void theResultTablesQuitStoresTheLevelAndClosesTheGame() {
		// Level 5 is already open before level 2 is played.
		Player.stored().EditPassedLevel(5);
		final CountingFishSecond game = gameAt(2).get();
		for (int q = 0; q < 10; q++) {
			playQuestion(game, true);
		}
		assertEquals("passing an earlier level locks none", 5, Player.stored().getLevelPassed());
		Player.play(3);
		// (280, 442) is the table's quit button.
		Player.tap(game, 280, 442);
		// Quitting stores 3, the level after the one just passed, as the current level.
		assertEquals(3, Player.stored().getLevelCurrent());
		assertTrue(game.isFinishing());
	}

	@Test
	public void passingLevelTenPlaysTheWinShow() {
		final CountingFishSecond game = gameAt(10).get();
		for (int q = 0; q < 10; q++) {
			playQuestion(game, true);
		}
		// After level 10, no result table opens; the win show plays instead.
		assertNull(game.scene.getChildScene());
		assertTrue(game.gameWinSound.isPlaying());
		final IEntity effects = game.scene.getChild(2);
		// Layer 2 holds two effects. The first is a TransparentFishSprite carrying one child.
		assertEquals(2, effects.getChildCount());
		assertTrue(effects.getChild(0) instanceof TransparentFishSprite && effects.getChild(0).getChildCount() == 1);
		// After 30 s, eight fish circle the scene.
		Player.play(30);
		assertEquals(8, game.l_aniFish_bigCircle.size());
		for (final Sprite fish : game.l_aniFish_bigCircle) {
			assertTrue(fish.hasParent());
		}
	}

	@Test
	public void theCrabFlagSlidesTheMenuWithItsSoundAndHomeButtons() {
		final CountingFishSecond game = gameAt(2).get();
		final Scene menu = game.sc_OptionMenu;
		// The menu shows the level as "2" and the question number as "1".
		assertEquals("2", game.mLevelMenuText.getText());
		assertEquals("1", game.mQuestionMenuText.getText());
		final float cloudX = game.spr_cloud_question.getX();
		// Tapping the crab flag at (30, 220) slides the menu from x -150 to x 0 in about 2 s. It
		// also moves the question cloud 150 to the right.
		Player.tap(game, 30, 220);
		Player.play(2.1);
		assertEquals(0, menu.getX(), 0);
		assertEquals(cloudX + 150, game.spr_cloud_question.getX(), 0.01);
		// The menu's sound button turns the stored setting off and pauses the music.
		Player.tap(game, 40, 282);
		assertFalse(Player.stored().getCheckSound());
		assertFalse(game.fishSound.isPlaying());
		// The flag has moved with the menu, so it is tapped at x 182 to slide everything back.
		Player.tap(game, 182, 220);
		Player.play(2.1);
		assertEquals(-150, menu.getX(), 0);
		assertEquals(cloudX, game.spr_cloud_question.getX(), 0.01);
		Player.tap(game, 30, 220);
		Player.play(2.1);
		// The home button stores the current level and closes the game.
		Player.tap(game, 112, 282);
		assertEquals(2, Player.stored().getLevelCurrent());
		assertTrue(game.isFinishing());
	}

	@Test
	public void leavingPausesTheMusicAndTheHomeScreenStartsThere() {
		final ActivityController<CountingFishSecond> controller = gameAt(4);
		// The music plays on start because the stored sound setting defaults to on.
		assertTrue(controller.get().fishSound.isPlaying());
		controller.pause();
		assertFalse(controller.get().fishSound.isPlaying());
		// Pausing the game stores its level as the current level. The home screen's start button
		// then opens that level.
		assertEquals(4, Player.stored().getLevelCurrent());
		final CountingFishMain home = Robolectric.buildActivity(CountingFishMain.class).setup().get();
		Player.play(22);
		Player.tap(home, 90, 270);
		assertEquals(4, Player.startedActivity().getIntExtra("choosed_level", 0));
	}
}
