/*
 * Checks the lucky wheel, which is a DialogZhuanPan holding a ZPpayWidowView: when winZhuanPan
 * shows it, depending on the game id and the daily sign-in, how a tap spins it until the chosen
 * sector is sent to native code, and how it closes itself if left alone. Each test starts the game
 * first, and the dialogs are read through Robolectric's latest-dialog shadow.
 */
package com.dorvitia.tool.gameView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.dorvitia.tool.DialogPay;
import com.dorvitia.tool.DialogZhuanPan;
import com.dorvitia.tool.MessageUtil;
import com.dorvitia.tool.MymmPay;
import com.dorvitia.tool.RecordOpreate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import game.GameTest;

public class WheelTest extends GameTest {
	MymmPay pay = MymmPay.getInstance();

	@Before
	public void start() {
		startGame();
	}

	/** What winZhuanPan shows for a game id, before and after today's sign-in. */
	Class<?>[] shown(String gameId) {
		MessageUtil.getInstance().gameId = gameId;
		// The sign date is cleared so that the first call always comes before today's sign-in.
		RecordOpreate.getInstance().saveData(RecordOpreate.hasSignDate, "0");
		Class<?>[] shown = new Class<?>[2];
		for (int i = 0; i < 2; i++) {
			// Reset before each call, so a null latest dialog means this call showed nothing.
			ShadowDialog.reset();
			pay.winZhuanPan();
			idle();
			Dialog d = ShadowDialog.getLatestDialog();
			shown[i] = d == null ? null : d.getClass();
		}
		return shown;
	}

	@Test
	public void theWheelFollowsTheGameIdAndTheDailySignIn() {
		// Game ids 0, 2 and 4 show the wheel every time. Ids 1, 3 and 9 show it once per day, and
		// id 5 shows a pay dialog the second time.
		for (String everyTime : new String[] { "0", "2", "4" }) {
			assertEquals(DialogZhuanPan.class, shown(everyTime)[1]);
		}
		for (String oncePerDay : new String[] { "1", "3", "9" }) {
			Class<?>[] shown = shown(oncePerDay);
			assertEquals(DialogZhuanPan.class, shown[0]);
			assertNull(shown[1]);
		}
		Class<?>[] shown = shown("5");
		assertEquals(DialogZhuanPan.class, shown[0]);
		assertEquals(DialogPay.class, shown[1]);
	}

	@Test
	public void aTapSpinsTheWheelAndItsSectorReachesTheGame() {
		new DialogZhuanPan(pay.context).show();
		Dialog d = ShadowDialog.getLatestDialog();
		ZPpayWidowView wheel = (ZPpayWidowView) WindowTest.content(d);
		// Drawing without a tap does not spin the wheel, so nothing is reported.
		for (int i = 0; i < 100; i++) {
			drawn(wheel);
		}
		assertEquals(List.of(), natives());
		tap(wheel, 1, 1);
		// The dialog closes itself once the wheel stops. The cap of 1000 frames keeps a wheel that
		// never stops from hanging the test.
		for (int i = 0; i < 1000 && d.isShowing(); i++) {
			drawn(wheel);
			idle();
		}
		assertFalse(d.isShowing());
		// The stopped sector yb.zx is reported with a count of 1.
		assertEquals(List.of("freepayresult " + wheel.yb.zx + " 1"), natives());
	}

	@Test
	public void anUntouchedWheelClosesAfterTenSeconds() throws InterruptedException {
		new DialogZhuanPan(pay.context).show();
		Dialog d = ShadowDialog.getLatestDialog();
		// Real sleeps: the untouched wheel is still open at 9 s and closed by 11.5 s.
		Thread.sleep(9000);
		idle();
		assertTrue(d.isShowing());
		Thread.sleep(2500);
		idle();
		assertFalse(d.isShowing());
	}
}
