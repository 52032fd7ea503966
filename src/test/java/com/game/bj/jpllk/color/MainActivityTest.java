/*
 * Drives a MainActivity reached through StartTest.start and calls each entry point Unity's scripts
 * use, then checks the results through Robolectric's recorded toasts, dialogs and the log lines
 * tagged UnityPlayer and MlyAd. Every test gets a fresh activity from setUp, and tearDown clears
 * the shared HyDJ paid flag before destroying it, so a test that turns payment on does not leak
 * into the next.
 */
package com.game.bj.jpllk.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.Button;

import com.manlgame.sdk.sdkinit.MlySDK;
import com.xiaomi.hy.dj.HyDJ;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// What Unity's scripts call on the running MainActivity.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		controller = StartTest.start();
		main = controller.get();
	}

	@After
	public void tearDown() {
		HyDJ.getInstance().setPaid(false);
		controller.destroy();
	}

	/**
	 * Keeps only the message texts for one tag, so a list's toString can be compared directly, as
	 * with [Shop.OnPaid(1)].
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void payRefusesUnpaidSendsPaidAndIgnoresOtherIndexes() {
		// With payment off, index 2 must toast the charge code and UNPAID error, and nothing may
		// reach Unity.
		main.pay("Shop", "OnPaid", "2");
		assertEquals("unpaid jpllk02:" + HyDJ.UNPAID, ShadowToast.getTextOfLatestToast());
		assertTrue(logs("UnityPlayer").isEmpty());

		HyDJ.getInstance().setPaid(true);
		main.pay("Shop", "OnPaid", "1");
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertEquals("[Shop.OnPaid(1)]", logs("UnityPlayer").toString());

		// Index 4 adds no Unity message, so the log still holds just the one from index 1.
		main.pay("Shop", "OnPaid", "4");
		assertEquals(1, logs("UnityPlayer").size());
	}

	@Test
	public void videoRewardsOnlyPlacesUpTo13() {
		main.showVideoADS("Ads", "OnVideo", "3");
		assertEquals("视频广告,msg:3", ShadowToast.getTextOfLatestToast());
		// Both places reach the ad SDK, yet only place 3 gets a Unity callback, because 14 lies
		// past the rewarded range.
		main.showVideoADS("Ads", "OnVideo", "14");
		assertEquals("[show place 3, show place 14]", logs("MlyAd").toString());
		assertEquals("[Ads.OnVideo(success)]", logs("UnityPlayer").toString());
	}

	@Test
	public void interstitialToastsItsMessageButNotNull() {
		// A null message must show no toast at all.
		main.showADS(null);
		assertEquals(0, ShadowToast.shownToastCount());
		main.showADS("5");
		assertEquals("插屏广告,msg:5", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void place14AlwaysShowsOthersAskTheAdSdk() {
		assertTrue(main.isShowADS("14"));
		// Compares against the ad SDK's own answer for place 2 rather than a fixed value.
		assertEquals(MlySDK.isShow(2), main.isShowADS("2"));
	}

	@Test
	public void exitAsksAndCancelKeepsTheGame() {
		main.exitGame("bye");
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("是否退出游戏！", shadowOf(dialog).getMessage());
		// The cancel label sits on the positive button; idling the main looper runs the posted
		// dismissal before checking that the game keeps running.
		Button cancel = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals("取消", cancel.getText());
		cancel.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());
	}

	@Test
	public void timerShowsPlace14EveryMinuteUntilDestroyed() throws Exception {
		// Diffing the thread sets around a second activity's setup isolates the single timer it
		// starts, which must end within a one-second join after destroy.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityController<MainActivity> other = Robolectric.buildActivity(MainActivity.class).setup();
		Set<Thread> timers = new HashSet<>(Thread.getAllStackTraces().keySet());
		timers.removeAll(before);
		other.destroy();
		assertEquals(1, timers.size());
		for (Thread timer : timers) {
			timer.join(1000);
			assertFalse(timer.isAlive());
		}
		// Polls for up to 70 seconds, idling the main looper each second so posted work runs,
		// until the ad log gains an entry.
		for (int i = 0; i < 70 && logs("MlyAd").isEmpty(); i++) {
			Thread.sleep(1000);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("show place 14", logs("MlyAd").get(0));
		assertTrue(logs("UnityPlayer").isEmpty());
	}
}
