package com.talvovex.CountingFish;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's start, kept out of the test run by its name: builds CountingFishMain in its host,
 * Robolectric, as Android does (create, start, resume), lets the engine run for -Dseconds engine
 * seconds (22 by default: the home menu has slid in by then) and prints each entity on the home
 * scene's layers. Run it with: mvn -q test -Dtest=Launch [-Dseconds=N]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() {
		final CountingFishMain home = Robolectric.buildActivity(CountingFishMain.class).setup().get();
		final double seconds = Double.parseDouble(System.getProperty("seconds", "22"));
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
		System.out.println("Home scene after " + seconds + " s:");
		for (int layer = 0; layer < home.scene.getChildCount(); layer++) {
			System.out.println("layer " + layer);
			print(home.scene.getChild(layer), "  ");
		}
	}

	private static void print(final IEntity entity, final String indent) {
		for (int i = 0; i < entity.getChildCount(); i++) {
			final Entity child = (Entity) entity.getChild(i);
			Class<?> kind = child.getClass();
			while (kind.isAnonymousClass()) {
				kind = kind.getSuperclass();
			}
			String line = String.format("%s%s at (%.0f, %.0f) size %.0fx%.0f", indent, kind.getSimpleName(),
					child.getX(), child.getY(), child.getWidth(), child.getHeight());
			if (child instanceof ChangeableText) {
				line += " text \"" + ((ChangeableText) child).getText().replace("\n", "\\n") + "\"";
			}
			if (child instanceof AnimatedSprite) {
				line += " tile " + ((AnimatedSprite) child).getCurrentTileIndex();
			}
			System.out.println(line);
			print(child, indent + "  ");
		}
	}
}
