/*
 * Replays the app's launch the way Android does and hands the resulting MainActivity to other
 * tests through start(). start checks that the application object is MyApplication and launches
 * FirstActivity with a launcher intent. It then advances five seconds of main-looper time so the
 * splash can finish, and builds MainActivity from the intent the splash started.
 */
package com.game.bj.jpllk.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// Android starts MyApplication, then the launcher FirstActivity, which opens MainActivity.
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Starts the app as Android does and returns the controller of the MainActivity that the splash opens. */
	static ActivityController<MainActivity> start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		assertEquals(MyApplication.class, app.getClass());
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		FirstActivity first = Robolectric.buildActivity(FirstActivity.class, launch).setup().get();
		// idleFor moves Robolectric's clock forward, so delayed posts within five seconds run
		// without any real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue(first.isFinishing());
		Intent next = shadowOf(first).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// Building from next, not a bare intent, gives MainActivity exactly the intent the splash
		// sent.
		return Robolectric.buildActivity(MainActivity.class, next).setup();
	}

	@Test
	public void startsTheGameAfterTheSplash() throws Exception {
		ActivityController<MainActivity> main = start();
		// The first HyDJ log entry must be its init line, so billing has started before the game
		// runs.
		assertTrue(ShadowLog.getLogsForTag("HyDJ").get(0).msg.startsWith("init YOUR_APP_ID"));
		assertEquals(main.get(), MainActivity.currentActivity);
		assertTrue(MainActivity.isShow);
		// Destroying here ends the activity's lifecycle, so its timer thread does not outlive the
		// test.
		main.destroy();
	}
}
