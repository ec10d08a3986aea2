/*
 * Checks MymmPay's and WinPay's windows: pay windows, gift packs, free red packets, the daily
 * sign-in, floating pay windows, and the exit, debug, update and progress dialogs. Dialog windows
 * are found through ShadowDialog, and their view is taken from the content frame. Taps are sent to
 * a rect's centre, and the results are read from native calls or the callback's heard list. The
 * channel answers UNPAID unless a test changes it, so most buys end as failures.
 */
package com.dorvitia.tool.gameView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dorvitia.mypay.PaySuccessInterface;
import com.dorvitia.tool.ADDialog;
import com.dorvitia.tool.DialogFreePay;
import com.dorvitia.tool.DialogPay;
import com.dorvitia.tool.DialogSignDate;
import com.dorvitia.tool.DialogXYCJ;
import com.dorvitia.tool.MessageUtil;
import com.dorvitia.tool.MymmPay;
import com.dorvitia.tool.WinPay;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import channelsdk.ChannelBilling;
import game.GameTest;

public class WindowTest extends GameTest {
	MymmPay pay = MymmPay.getInstance();
	Activity game;
	final List<String> heard = new ArrayList<String>();
	/**
	 * Records each callback result with its id. When a callback is given, results go to it instead
	 * of to native code.
	 */
	final PaySuccessInterface callback = new PaySuccessInterface() {
		public void doPaySuccess(int id) {
			heard.add("success " + id);
		}

		public void doPayFalse(int id) {
			heard.add("false " + id);
		}

		public void doPayCancel(int id) {
			heard.add("cancel " + id);
		}
	};

	@Before
	public void start() {
		game = startGame();
		ShadowDialog.reset();
	}

	/**
	 * Idles first so that a show posted to the looper has happened.
	 */
	Dialog dialog() {
		idle();
		return ShadowDialog.getLatestDialog();
	}

	static View content(Dialog d) {
		return ((android.view.ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
	}

	payWidowView payWindow() {
		return (payWidowView) content(dialog());
	}

	void tapIn(View view, android.graphics.RectF r) {
		tap(view, r.centerX(), r.centerY());
		idle();
	}

	@Test
	public void aPayWindowShowsTheItemAndBuysItOnItsButton() {
		pay.windowPay("003", 1);
		payWidowView window = payWindow();
		// Code 003 is item 2 (110 diamonds for 10 yuan). The callback window for 004 reports id 3,
		// so code n + 1 is id n.
		assertTrue(drawn(window).contains("点击拆红包花费10元购买110钻石"));
		tapIn(window, window.buttonRect);
		assertEquals(List.of("payresultFalse 110"), natives());
		pay.windowPay(callback, "004", 1);
		window = payWindow();
		tapIn(window, window.buttonRect);
		assertEquals(List.of("false 3"), heard);
	}

	@Test
	public void theCloseBoxCountsAndCloses() {
		pay.windowPay("003", 1);
		Dialog d = dialog();
		payWidowView window = (payWidowView) content(d);
		tapIn(window, window.exit);
		assertFalse(d.isShowing());
		// Closing the window adds one to CLOSE_TIME in CitiGame.ini and reports nothing.
		assertEquals(1, game.getSharedPreferences("CitiGame.ini", 0).getInt("CLOSE_TIME", 0));
		assertEquals(List.of(), natives());
	}

	@Test
	public void aSuccessClosesEveryPayWindow() {
		ChannelBilling.answer(ChannelBilling.PAID);
		pay.windowPay("003", true, true);
		Dialog first = dialog();
		pay.windowPay("003", true, true);
		Dialog second = dialog();
		// A tap anywhere in the window buys. One success closes both open pay windows.
		tap(content(second), 1, 1);
		idle();
		assertEquals(List.of("payresult 110"), natives());
		assertFalse(first.isShowing());
		assertFalse(second.isShowing());
	}

	@Test
	public void theExitPayWindowBuysThroughExitPayResultAndItsCloseEndsTheGame() {
		// Code 005 with type 10 is the exit window: a tap on its bottom edge buys, and its close
		// box finishes the activity.
		pay.windowPay("005", 10);
		payWidowView window = payWindow();
		tap(window, 1, window.height - 1);
		idle();
		assertEquals(List.of("payresultFalse 360"), natives());
		tapIn(window, window.exit);
		assertTrue(game.isFinishing());
	}

	@Test
	public void giftPacksAreTheLiBaoCodes() {
		// The random gift packs always come from these codes. Index n gives code n + 3, so
		// ADDialog 1 gives 004.
		List<String> codes = List.of("003", "004", "005");
		pay.showLiBao();
		assertTrue(codes.contains(payWindow().paycode));
		pay.showLiBao(1);
		assertTrue(codes.contains(payWindow().paycode));
		pay.showLiBao(2, "005", callback);
		payWidowView window = payWindow();
		tapIn(window, window.buttonRect);
		assertEquals(List.of("false 4"), heard);
		new ADDialog(game, 1).showAD();
		assertEquals("004", payWindow().paycode);
		pay.showAdLibao(2);
		assertEquals("005", payWindow().paycode);
		pay.showContentViewAdLibao(0);
		assertEquals("003", payWindow().paycode);
		pay.xingyunchoujiang();
		assertTrue(dialog() instanceof DialogXYCJ);
		assertTrue(codes.contains(payWindow().paycode));
	}

	@Test
	public void theFreeRedPacketGivesTheGameItsFreeResult() {
		// The red packet shows its amount, and a tap closes it and reports id 4 to native code.
		pay.freePay(4, 100);
		Dialog d = dialog();
		assertTrue(d instanceof DialogFreePay);
		assertTrue(drawn(content(d)).contains("点击拆红包免费获取100钻石"));
		tap(content(d), 10, 10);
		assertFalse(d.isShowing());
		assertEquals(List.of("getFreePayResultById 4"), natives());
	}

	@Test
	public void theDailySignInGiftShowsOncePerDay() {
		pay.winSingDate();
		Dialog d = dialog();
		assertTrue(d instanceof DialogSignDate);
		// A tap on the sign-in gift reports id 1. The same day, a second call shows nothing.
		tap(content(d), 10, 10);
		assertEquals(List.of("getFreePayResultById 1"), natives());
		ShadowDialog.reset();
		pay.winSingDate();
		assertNull(dialog());
		assertTrue(pay.dayGiftAward());
	}

	@Test
	public void theFloatingPayWindowBuysOnATapOutsideItsCloseBox() {
		WinPay win = WinPay.getinstance();
		win.Pay("003", 1, 10f);
		idle();
		// The centre of a floating window buys. Its top-right corner is the close box, which
		// reports nothing.
		tap(win.payWidowView, win.width / 2, win.height / 2);
		idle();
		win.Pay(callback, "004", 2, 20f);
		idle();
		tap(win.payWidowView, win.width / 2, win.height / 2);
		win.Pay("003", 3);
		idle();
		tap(win.payWidowView, win.width - 1, 1);
		win.Pay(callback, "005", 4);
		idle();
		MessageUtil.getInstance().Um_Number = "2";
		// The tap at (1, 1) does not buy. The one at 7/12 of the height does and reports false 4
		// to the callback.
		tap(win.payWidowView, 1, 1);
		tap(win.payWidowView, win.width / 2, win.height * 7 / 12);
		idle();
		assertEquals(List.of("payresultFalse 110"), natives());
		assertEquals(List.of("false 3", "false 4"), heard);
	}

	@Test
	public void twoFloatingPayWindowsCloseEachItsOwn() {
		WinPay win = WinPay.getinstance();
		win.Pay("003", 1);
		View first = win.payWidowView;
		win.Pay("004", 2);
		idle();
		// Each close box removes only the window it belongs to.
		tap(first, win.width - 1, 1);
		idle();
		assertFalse(first.isAttachedToWindow());
		assertTrue(win.payWidowView.isAttachedToWindow());
		tap(win.payWidowView, win.width - 1, 1);
		idle();
		assertFalse(win.payWidowView.isAttachedToWindow());
	}

	@Test
	public void exitDebugUpdateAndProgressWindows() {
		pay.exitGame();
		idle();
		assertEquals("确定要退出游戏吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// The debug dialog needs isDebug. The update check shows on the first call only.
		MessageUtil.getInstance().isDebug = true;
		pay.showDebug("购买成功");
		assertEquals("购买成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		pay.upate();
		idle();
		assertEquals("正在检测更新，请稍后", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		ShadowDialog.reset();
		pay.upate();
		assertNull(dialog());
		pay.showProgressDialog();
		// The progress dialog is static on MymmPay, so it is checked through the class.
		assertTrue(MymmPay.mProgressDialog.isShowing());
		MymmPay.dismissProgressDialog();
		assertFalse(MymmPay.mProgressDialog.isShowing());
		pay.sureExitGame();
		assertTrue(game.isFinishing());
	}
}
