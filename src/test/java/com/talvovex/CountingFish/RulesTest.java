/*
 * Checks the rules that both screens rest on. It calls the game screen's loaders directly, many
 * times over, so that random draws are covered: LoadQuestion across all ten levels and
 * LoadAnswerText for counts 2 to 20. It also checks the stored settings, the Bezier paths of
 * MovingFish and Algorithm's range.
 */
package com.talvovex.CountingFish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvovex.CountingFish.algorithm.Algorithm;
import com.talvovex.CountingFish.entity.BezierModifier;
import com.talvovex.CountingFish.entity.SharedPreference;
import com.talvovex.CountingFish.moving.MovingFish;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.anddev.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that both screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	@Test
	public void eachLevelDrawsFromItsFishRangeAndHasItsPassMark() {
		// The ranges are inclusive and indexed by level - 1: level 5, for example, draws 9 to 13
		// fish.
		final int[][] ranges = { { 4, 7 }, { 4, 7 }, { 5, 9 }, { 7, 10 }, { 9, 13 }, { 10, 14 }, { 11, 15 }, { 13, 17 }, { 15, 18 }, { 16, 20 } };
		final int[] passMarks = { 50, 50, 60, 60, 70, 70, 80, 80, 90, 90 };
		final CountingFishSecond game = GameScreenTest.gameAt(1).get();
		for (int level = 1; level <= 10; level++) {
			game.level = level;
			for (int draw = 0; draw < 20; draw++) {
				// Each draw starts again from question 0, as at the start of a level, and the pass
				// mark is checked after each load.
				game.question = 0;
				game.LoadQuestion(level);
				final int count = game.l_AnimatedFishs.size();
				assertTrue("level " + level + ": " + count, count >= ranges[level - 1][0] && count <= ranges[level - 1][1]);
				assertEquals(passMarks[level - 1], game.percentLevel);
			}
		}
	}

	@Test
	public void theThreeAnswersDifferAndOneIsTheCount() {
		final CountingFishSecond game = GameScreenTest.gameAt(1).get();
		for (int count = 2; count <= 20; count++) {
			for (int draw = 0; draw < 20; draw++) {
				game.LoadAnswerText(count);
				final Set<Integer> answers = new HashSet<Integer>();
				for (int slot = 0; slot < 3; slot++) {
					final int answer = Integer.parseInt(GameScreenTest.number(game, slot).getText());
					// Below a count of 6, every answer lies from 2 to count + 3: for 4, that is 2
					// to 7. From 6 up, every answer lies from count - 3 to count + 4: for 10, that
					// is 7 to 14.
					assertTrue(count < 6 ? answer >= 2 && answer <= count + 3 : answer >= count - 3 && answer <= count + 4);
					answers.add(answer);
				}
				assertEquals(3, answers.size());
				assertEquals(String.valueOf(count), GameScreenTest.number(game, game.positionCorrectAnswer).getText());
			}
		}
	}

	@Test
	public void everyNumberAPearlCanShowHasItsSound() {
		final CountingFishSecond game = GameScreenTest.gameAt(10).get();
		Player.play(8.1);
		int slot = -1;
		// Answers are redrawn for a count of 20 until a wrong one above 20, up to 24, appears.
		// Tapping it must play sound number - 1, so the list covers every number a pearl can show.
		while (slot < 0) {
			game.LoadAnswerText(20);
			for (int s = 0; s < 3; s++) {
				slot = Integer.parseInt(GameScreenTest.number(game, s).getText()) > 20 ? s : slot;
			}
		}
		final int number = Integer.parseInt(GameScreenTest.number(game, slot).getText());
		GameScreenTest.tapPearl(game, slot);
		assertTrue(game.l_num_Sounds.get(number - 1).isPlaying());
		Player.play(5.1);
		// The right pearl after a wrong one still moves the game on, and the question doesn't
		// count.
		GameScreenTest.tapPearl(game, game.positionCorrectAnswer);
		Player.play(2.1);
		assertFalse("the game goes on", game.l_counting_answers[0]);
	}

	@Test
	public void settingsAndLevelsAreStoredWithTheirDefaults() {
		// A fresh store reads passed level 1, current level 1 and sound on. A new instance then
		// reads back the three values written.
		final SharedPreference firstRun = new SharedPreference(RuntimeEnvironment.getApplication());
		assertEquals(1, firstRun.getLevelPassed());
		assertEquals(1, firstRun.getLevelCurrent());
		assertTrue(firstRun.getCheckSound());
		firstRun.EditPassedLevel(5);
		firstRun.EditCurrentLevel(4);
		firstRun.EditCheckSound(false);
		final SharedPreference nextRun = new SharedPreference(RuntimeEnvironment.getApplication());
		assertEquals(5, nextRun.getLevelPassed());
		assertEquals(4, nextRun.getLevelCurrent());
		assertFalse(nextRun.getCheckSound());
	}

	@Test
	public void bezierPathsRunFromTheirFirstToTheirLastPointAndExitsStartWhereEntriesEnd() {
		// A cubic Bezier curve starts at its first point at t 0 and ends at its last point at t 1.
		// At t 0.5, x is (720 + 3·670 + 3·370 + 250) / 8 = 511.25 and y is (100 + 3·120 + 3·200 +
		// 140) / 8 = 150.
		assertArrayEquals(new float[] { 720, 100 }, BezierModifier.bezierFunction4(0, 720, 100, 670, 120, 370, 200, 250, 140), 0.001f);
		assertArrayEquals(new float[] { 250, 140 }, BezierModifier.bezierFunction4(1, 720, 100, 670, 120, 370, 200, 250, 140), 0.001f);
		assertArrayEquals(new float[] { 511.25f, 150 }, BezierModifier.bezierFunction4(0.5f, 720, 100, 670, 120, 370, 200, 250, 140), 0.001f);
		final MovingFish movingFish = new MovingFish();
		// Each entry path must end where the exit path with the same index begins.
		assertPaired(movingFish.load_R_ArrBezierModifier(), movingFish.load_R_MoveOut_ArrBezierModifier());
		assertPaired(movingFish.load_L_ArrBezierModifier(), movingFish.load_L_MoveOut_ArrBezierModifier());
	}

	private static void assertPaired(final List<BezierModifier> entries, final List<BezierModifier> exits) {
		for (int i = 0; i < entries.size(); i++) {
			final BezierModifier entry = entries.get(i);
			final BezierModifier exit = exits.get(i);
			assertEquals(entry.getOrderNumber(), exit.getOrderNumber());
			final Entity fish = new Entity();
			// The entry is run for 60 s, taken here as past its end, so the fish must stand at the
			// exit's first point.
			entry.onUpdate(60, fish);
			assertEquals("path " + entry.getOrderNumber(), exit.getX1(), fish.getX(), 0.001f);
			assertEquals("path " + entry.getOrderNumber(), exit.getY1(), fish.getY(), 0.001f);
		}
	}

	@Test
	public void randomNumbersCoverTheirRangeWithBothEnds() {
		final Algorithm algorithm = new Algorithm();
		final Set<Integer> seen = new HashSet<Integer>();
		// 1000 draws from 2 to 5 must show all four values, so both ends can come up.
		for (int i = 0; i < 1000; i++) {
			seen.add(algorithm.RandomNumber(2, 5));
		}
		assertEquals(new HashSet<Integer>(Arrays.asList(2, 3, 4, 5)), seen);
	}
}
