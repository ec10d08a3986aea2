/*
 * Drives the game's ad, reward, gift, exit and privacy paths by calling TestJni's static entry
 * points as the native game would, then checks what comes out: native calls in the format
 * ShadowTestJni logs, ads recorded in ChannelAds.shown, channel actions in OaidManager's list,
 * toasts and alert dialogs. Every test begins with start, which sets ChggTakeValueDeal's GGType
 * and resets TestJni's counters, so GGType decides which ad paths run. Timing rules are checked by
 * waiting with idleFor in exact millisecond steps; the play-time reports are checked with real
 * sleeps and await.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;

import com.lanlenor.xw.ChggTakeValueDeal;
import com.velvatra.util.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import channelsdk.ChannelAds;
import game.GameTest;
import oaidutil.OaidManager;

public class AdTest extends GameTest {
	/**
	 * A reference to the OaidManager singleton's live list, so it sees every action sent after
	 * this test object is made; tests clear it between phases to compare only new actions.
	 */
	List<String> actions = OaidManager.getInstance().actions;

	/**
	 * GGType is set after startGame, so it overrides whatever start-up chose. jgtime is set 61 s
	 * back so that the one-minute gap between interstitials has already passed, as the GG 1 test
	 * relies on.
	 */
	AppActivity start(int gg) {
		AppActivity game = startGame();
		ChggTakeValueDeal.getInstance().GGType = gg;
		TestJni.overcount = 0;
		TestJni.jgtime = -61000;
		return game;
	}

	@Test
	public void withGG0RewardsAreGrantedWithoutAVideo() {
		start(0);
		// With GG 0 the reward is granted at once: freeAdDouble goes to the game and ChannelAds is
		// never asked for a video.
		TestJni.showAd(0);
		idle();
		assertEquals(List.of("freeAdDouble"), natives());
		assertEquals(List.of(), ChannelAds.shown);
		assertEquals("恭喜您成功获得奖励", toast());
	}

	@Test
	public void aWatchedVideoGrantsItsReward() {
		start(1);
		TestJni.pindex = 2;
		for (int i = 0; i < 4; i++) {
			TestJni.showAd(i);
			idle();
		}
		// The four ad indexes give four different native answers. Only the showAd(2) gift counts
		// against the daily limit, which drops from 3 to 2.
		assertEquals(List.of("freeAdDouble", "payresult 110", "freeGift 2", "freeGift 3"), natives());
		assertEquals(2, TestJni.getAdFreeTimeLimit());
		assertTrue(ShadowToast.showedToast("观看完整视频即可免费获取奖励"));
		assertTrue(ShadowToast.showedToast("恭喜你获得双倍积分"));
		assertTrue(ShadowToast.showedToast("免费复活成功"));
		// reliveToast sends the same payresult 110 again, as the fifth native call.
		TestJni.reliveToast();
		idle();
		assertEquals("payresult 110", natives().get(4));
	}

	@Test
	public void aMissingVideoSaysNotReadyOnce() {
		start(1);
		// The ad network answers onFailed, so no reward reaches the game and exactly one toast is
		// shown.
		ChannelAds.setNoAd(true);
		TestJni.showAd(0);
		idle();
		assertEquals(List.of(), natives());
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("视频未准备好请稍后再试", toast());
	}

	@Test
	public void freeGiftStopsAfterThreeCountedGifts() {
		start(1);
		assertEquals(3, TestJni.getAdFreeTimeLimit());
		for (int i = 0; i < 3; i++) {
			TestJni.freeGift();
			idle();
		}
		// After three counted gifts the limit is 0, so this call gives freeGift 3 and the used-up
		// toast instead of another freeGift 2.
		TestJni.freeGiftKind(0);
		TestJni.freeGift();
		idle();
		assertEquals(List.of("freeGift 2", "freeGift 2", "freeGift 2", "freeGift 3"), natives());
		assertEquals(0, TestJni.getAdFreeTimeLimit());
		assertTrue(ShadowToast.showedToast("您今日剩余免费领取次数已经用完，请明天再来"));
	}

	@Test
	public void withGG1InterstitialsShowOnEverySecondLevelAndAMinuteApart() {
		start(1);
		TestJni.pauseGame();
		// The pause interstitial waits exactly 500 ms: nothing is shown at 499 ms and one is shown
		// at 500 ms.
		idleFor(499);
		assertEquals(List.of(), ChannelAds.shown);
		idleFor(1);
		assertEquals(List.of("interstitial"), ChannelAds.shown);
		// Level ends 1 and 2 fall inside the minute after the pause interstitial, so even the
		// second one shows nothing.
		TestJni.overAndLevelGame(1);
		TestJni.overAndLevelGame(1);
		idleFor(500);
		assertEquals(1, ChannelAds.shown.size());
		// Pushing jgtime back 61 s clears the minute. The third level end still shows nothing and
		// the fourth shows one, so only every second level qualifies.
		TestJni.jgtime -= 61000;
		TestJni.overAndLevelGame(1);
		idleFor(500);
		assertEquals(1, ChannelAds.shown.size());
		TestJni.overAndLevelGame(1);
		idleFor(500);
		assertEquals(2, ChannelAds.shown.size());
	}

	@Test
	public void interstitialsFollowTheGGValue() {
		start(0);
		TestJni.pauseGame();
		TestJni.overAndLevelGame(1);
		TestJni.overAndLevelGame(1);
		idleFor(1000);
		assertEquals(List.of(), ChannelAds.shown);
		// With GGType 2, both of the next two level ends show an interstitial within 500 ms, so
		// neither GG 1 rule holds back the second.
		ChggTakeValueDeal.getInstance().GGType = 2;
		TestJni.overAndLevelGame(1);
		TestJni.overAndLevelGame(1);
		idleFor(500);
		assertEquals(2, ChannelAds.shown.size());
		// Under GG 2, showAd(8) shows an interstitial after exactly 1000 ms.
		TestJni.showAd(8);
		idleFor(999);
		assertEquals(2, ChannelAds.shown.size());
		idleFor(1);
		assertEquals(3, ChannelAds.shown.size());
		ChggTakeValueDeal.getInstance().GGType = 5;
		// Under GG 5, showAd(4) plays a reward video, yet no native call follows.
		TestJni.showAd(4);
		idleFor(500);
		assertEquals("reward video", ChannelAds.shown.get(3));
		assertEquals(List.of(), natives());
	}

	@Test
	public void oppoReportsActivationPlayTimeGamesVideosAndClicks() throws Exception {
		AppActivity game = start(1);
		idleFor(2000);
		assertEquals(List.of("1", "2"), actions);
		actions.clear();
		TestJni.gameTimes();
		TestJni.gameTimes();
		for (int i = 0; i < 8; i++) {
			TestJni.showAd(0);
			idle();
		}
		ChannelAds.setClicked(true);
		for (int i = 0; i < 3; i++) {
			TestJni.noAwardAD(5);
			// jgtime is reset before each idle, as in start, so each clicked call passes the same
			// timing gate.
			TestJni.jgtime = -61000;
			idle();
		}
		assertEquals(List.of("3", "9", "10", "11", "5", "6"), actions);
		actions.clear();
		TestJni.onPauese();
		Thread.sleep(100);
		SPUtil.putValue(game, "gametimes", 9);
		// With tickCount 59 and lastTickTime 0, the next tick reports the play-time action. Here
		// that happens only after onResume: 1.5 s of real time pass while paused with nothing
		// reported, then "4" arrives and gametimes goes from 9 to 10.
		TestJni.tickCount = 59;
		TestJni.lastTickTime = 0;
		Thread.sleep(1500);
		assertEquals(List.of(), actions);
		TestJni.onResume();
		await(() -> !actions.isEmpty());
		assertEquals(List.of("4"), actions);
		assertEquals(10, SPUtil.getValue(game, "gametimes", 0));
	}

	@Test
	public void vivoReportsActivationPlayTimeGamesAndClicks() throws Exception {
		// The channel is set before start so that start-up already reports under VIVO's action
		// names ("active" rather than "1").
		OaidManager.getInstance().gamechannel = OaidManager.Channel.VIVO;
		start(1);
		idleFor(2000);
		TestJni.gameTimes();
		TestJni.gameTimes();
		ChannelAds.setClicked(true);
		TestJni.showAd(0);
		TestJni.noAwardAD(5);
		idle();
		TestJni.tickCount = 59;
		TestJni.lastTickTime = 0;
		await(() -> actions.size() == 7);
		assertEquals(List.of("active", "2", "L1", "L2", "vclick1", "click1", "time1"), actions);
	}

	@Test
	public void exitAsksAndEndsTheGameOnlyWhenConfirmed() {
		AppActivity game = start(1);
		TestJni.exitGame();
		idle();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出游戏吗？", shadowOf(ask).getMessage());
		// The negative button leaves the game running; only the positive button below finishes the
		// activity and kills the process.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(game.isFinishing());
		TestJni.exitGame();
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(game.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void viewMoreAndYszcShowThePrivacyPolicy() {
		start(1);
		TestJni.viewMore();
		idle();
		assertEquals("隐私政策", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// Clearing the shown dialogs makes getLatestAlertDialog return the yszc dialog, not the
		// one viewMore opened.
		ShadowAlertDialog.reset();
		TestJni.yszc();
		idle();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("设备标识"));
	}

	@Test
	public void toastsFromTheGame() {
		start(1);
		TestJni.toastShow("过关");
		TestJni.toastShow(1);
		// After toastShow with a string and then toastShow(1), the latest toast is that string;
		// toastShow(0) shows a fixed text instead.
		assertEquals("过关", toast());
		TestJni.toastShow(0);
		assertEquals("请先通关前面的关卡", toast());
	}
}
