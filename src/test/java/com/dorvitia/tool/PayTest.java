/*
 * Drives purchases as the native game does, through TestJni.pay, and checks what MymmPay reports
 * back to native code, to ChannelBilling and through its dialogs. Before each test the current
 * spending limit is cleared so that failures in earlier tests do not block purchases. The sdkType
 * helper writes MymmPay's private SDKType by reflection, so payResultFalse can be called directly
 * on the channel path. Items 2, 3 and 4 report 110, 230 and 360.
 */
package com.dorvitia.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.dorvitia.mypay.XmlTran;
import com.lanlenor.xw.ChggTakeValueDeal;

import org.cocos2dx.cpp.TestJni;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import channelsdk.ChannelBilling;
import game.GameTest;

public class PayTest extends GameTest {
	/**
	 * The singleton is shared by all tests; only the state that GameTest and noLimit reset is
	 * fresh.
	 */
	MymmPay pay = MymmPay.getInstance();

	@Before
	public void noLimit() {
		pay.setCurrentLimit(false);
	}

	/**
	 * Idles the main looper after the native pay call so the queued result is reported before the
	 * asserts.
	 */
	void buy(int item) {
		TestJni.pay(item);
		idle();
	}

	void sdkType(int type) throws Exception {
		java.lang.reflect.Field f = MymmPay.class.getDeclaredField("SDKType");
		f.setAccessible(true);
		f.setInt(pay, type);
	}

	@Test
	public void theGameGetsTheCoinsOfTheItemForEachResult() {
		startGame();
		// GameTest sets the channel answer to UNPAID, so this first buy fails. Each later answer
		// applies to the next buy only as far as the test sets it.
		buy(2);
		ChannelBilling.answer(ChannelBilling.PAID);
		buy(3);
		assertEquals("成功", toast());
		ChannelBilling.answer(ChannelBilling.CANCEL);
		buy(4);
		// A cancel is reported to native code as a failure, like an unpaid result.
		assertEquals(List.of("payresultFalse 110", "payresult 230", "payresultFalse 360"), natives());
	}

	@Test
	public void afterReliveToastTheNextPayIsUsedUpWithoutPaying() {
		startGame();
		// With GGType 0, the relive toast arms one free use. The next buy never reaches the
		// channel and reports nothing, and the buy after it reaches the channel and fails.
		ChggTakeValueDeal.getInstance().GGType = 0;
		TestJni.reliveToast();
		idle();
		natives().clear();
		buy(2);
		assertEquals(0, ChannelBilling.payCount);
		buy(2);
		assertEquals(List.of("payresultFalse 110"), natives());
	}

	@Test
	public void twoFailuresSetTheLimitAndItIsKeptAcrossRuns() throws Exception {
		startGame();
		// The first failure does not set the limit and the second one does. The limit is then kept
		// across a restart with a fresh MessageUtil, and native code can set it again with
		// sethasLimit.
		buy(2);
		sdkType(0);
		pay.payResultFalse();
		assertFalse(pay.isCurrentLimit());
		sdkType(0);
		pay.payResultFalse();
		assertTrue(pay.isCurrentLimit());
		pay.setCurrentLimit(false);
		MessageUtil.instance = null;
		startGame();
		assertTrue(pay.isCurrentLimit());
		pay.setCurrentLimit(false);
		TestJni.sethasLimit();
		assertTrue(pay.isCurrentLimit());
	}

	@Test
	public void successesAddUpToTheSpendingLimit() {
		startGame();
		ChannelBilling.answer(ChannelBilling.PAID);
		// Paid items 4 and 3 add up to 50.0 in the recorded total.
		buy(4);
		buy(3);
		assertEquals("50.0", RecordOpreate.getInstance().getData(RecordOpreate.totalMoey));
		// With the limit set to the 50 already spent, the free pay and gift calls below show no
		// dialog.
		MessageUtil.getInstance().limitMoney = 50;
		ShadowDialog.reset();
		pay.freePay(1, 50);
		pay.showLiBao(0);
		pay.showLiBao(0, "003", WinPayResult.getInstance());
		idle();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void changeRemapsThePayCodeThroughIdN() {
		startGame();
		// Item 2 uses code 003, which is id 3. With remapping on, id 3 maps to 7 and the code
		// becomes "008", using the same one-based, three-digit form as getBillingIndex.
		XmlTran.instance = new XmlTran() {
			@Override
			public boolean isChange() {
				return true;
			}

			@Override
			public int getTranId(int id) {
				return id == 3 ? 7 : id;
			}
		};
		XmlTran.instance.init(app);
		buy(2);
		assertEquals("008", pay.mPaycode);
	}

	@Test
	public void aDialogTextAsksFirstWhenUmNumberIs1() {
		startGame();
		XmlTran.instance = new XmlTran() {
			@Override
			public String getAddDialog(int id) {
				return "购买110钻石？";
			}
		};
		XmlTran.instance.init(app);
		// With Um_Number "1" and dialog text present, a confirmation is shown before the channel
		// is reached. The positive button pays; the negative button and the back key each report a
		// failure without paying.
		MessageUtil.getInstance().Um_Number = "1";
		buy(2);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("购买110钻石？", org.robolectric.Shadows.shadowOf(ask).getMessage());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(1, ChannelBilling.payCount);
		buy(2);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		buy(2);
		ShadowAlertDialog.getLatestAlertDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The three failures come from the confirmed but unpaid buy, the negative button and the
		// back key.
		assertEquals(List.of("payresultFalse 110", "payresultFalse 110", "payresultFalse 110"), natives());
		assertEquals(1, ChannelBilling.payCount);
		// Um_Number "2" skips the confirmation, so the buy goes straight to the channel.
		MessageUtil.getInstance().Um_Number = "2";
		buy(2);
		assertEquals(2, ChannelBilling.payCount);
	}

	@Test
	public void aCodeGivenFreeTimesIsGrantedThatManyTimes() {
		startGame();
		// Code 003 gets two free grants that never reach the channel. The third buy goes to the
		// channel and fails.
		pay.setCodeFreeTime("003", 2);
		buy(2);
		buy(2);
		assertEquals(0, ChannelBilling.payCount);
		buy(2);
		assertEquals(1, ChannelBilling.payCount);
		assertEquals(List.of("payresult 110", "payresult 110", "payresultFalse 110"), natives());
	}

	@Test
	public void withIsStartFailecl1APurchaseSoonAfterASuccessFails() {
		startGame();
		MessageUtil.getInstance().isStartFailecl = "1";
		// With isStartFailecl "1", a buy just after statPtime fails without reaching the channel;
		// 31 seconds later is outside that window, so the channel is reached.
		pay.statPtime = System.currentTimeMillis();
		buy(2);
		assertEquals(0, ChannelBilling.payCount);
		pay.statPtime = System.currentTimeMillis() - 31000;
		buy(2);
		assertEquals(1, ChannelBilling.payCount);
	}

	@Test
	public void withSdkKind2AFailureIsRetriedOnceOnTheChannel() throws Exception {
		startGame();
		buy(2);
		// The count is reset after the first buy so that only the retry is counted.
		ChannelBilling.payCount = 0;
		pay.sdkKind = "2";
		sdkType(0);
		pay.payResultFalse();
		idle();
		assertEquals(1, ChannelBilling.payCount);
	}

	@Test
	public void billingIndexes() {
		// getBillingIndex(n) is n + 1 padded to three digits, so 9 gives "010". getBillingIndex1
		// follows its own table, with no arithmetic rule: 13 gives 001 and 1 gives 005.
		assertEquals("001", pay.getBillingIndex(0));
		assertEquals("010", pay.getBillingIndex(9));
		assertEquals("001", pay.getBillingIndex1(13));
		assertEquals("011", pay.getBillingIndex1(12));
		assertEquals("005", pay.getBillingIndex1(1));
		assertEquals("002", pay.getBillingIndex1(7));
		assertEquals("012", pay.getBillingIndex1(11));
		// The Str1 form takes the trailing code from a longer string, and the Str2 form pads a
		// bare number.
		assertEquals("003", pay.getBillingIndexStr1("ab003"));
		assertEquals("012", pay.getBillingIndexStr2("12"));
	}
}
