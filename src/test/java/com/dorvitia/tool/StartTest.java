/*
 * Runs the launch flow on the Phone harness from the launcher activity. Some tests use a local
 * strategy server that serves stubs/strategy/strategy.txt, and the others run with no server. The
 * tests check which screens appear in order, which ad shows, the values taken from the strategy,
 * and the fallbacks and waits when the server is down or an update check runs. Each test that
 * starts the server must let stopServer close it, because the port is fixed.
 */
package com.dorvitia.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvitia.tool.newview.JKZGloadingView;
import com.dorvitia.tool.newview.loadingView;
import com.sun.net.httpserver.HttpServer;
import com.velvatra.VelvaTraManager;

import org.cocos2dx.cpp.AppActivity;
import org.junit.After;
import org.junit.Test;

import java.nio.file.Path;
import java.util.List;

import channelsdk.ChannelAds;
import game.GameTest;
import oaidutil.OaidManager;
import phone.Phone;
import strategyserver.StrategyServer;

public class StartTest extends GameTest {
	/**
	 * Same port as startServer, used when takeNum is called directly.
	 */
	static final String SERVER = "http://127.0.0.1:18765/strategy";
	HttpServer server;
	Phone phone = new Phone();

	void startServer() throws Exception {
		server = StrategyServer.start(18765, Path.of("stubs/strategy/strategy.txt"));
	}

	@After
	public void stopServer() {
		// Only some tests start the server, so it may be null.
		if (server != null) {
			server.stop(0);
		}
	}

	@Test
	public void launcherReadsTheStrategyAndRunsOnToTheGame() throws Exception {
		startServer();
		// Cleared so the launch does not treat MymmPay as already initialised.
		MymmPay.getInstance().initOver = false;
		phone.launch(logoAct.class);
		assertTrue(phone.until(AppActivity.class, 1000));
		phone.frames(1);
		assertEquals(List.of("interstitial"), ChannelAds.shown);
		assertEquals(List.of("screen logoAct", "screen logoActJkzg", "screen AppActivity"), phone.seen.subList(0, 3));
		// Strategy values reach MessageUtil, HttpUtil and VelvaTraManager.
		assertEquals("2", MessageUtil.getInstance().getUm_Number());
		assertEquals("广东", HttpUtil.getInstance().getShenFen());
		assertEquals(1, VelvaTraManager.getInstance().getGGValue());
	}

	@Test
	public void withTheServerDownTheLoadingScreenWaitsTenSecondsThenGoesOn() {
		long start = System.currentTimeMillis();
		phone.launch(logoAct.class);
		// These waits use the wall clock while frames run. At 7 s the poor-network message shows;
		// at 9.5 s the launcher is still up, and it moves on within 200 ms more.
		while (System.currentTimeMillis() - start < 7000) {
			phone.frames(1);
		}
		assertTrue(drawn(screen(phone.current)).contains("您的网络状态不好，请稍后..."));
		while (System.currentTimeMillis() - start < 9500) {
			phone.frames(1);
		}
		assertTrue(phone.current instanceof logoAct);
		assertTrue(phone.until(AppActivity.class, 200));
		// Without a strategy, Um_Number falls back to "0".
		assertEquals("0", MessageUtil.getInstance().getUm_Number());
	}

	@Test
	public void theSecondEntryChecksForUpdatesFirst() {
		// A saved entryTime of 1 marks this as a later entry, so the update check runs before
		// anything else.
		RecordOpreate.getInstance().saveIntData("entryTime", 1);
		phone.launch(logoAct.class);
		phone.frames(1);
		assertTrue(drawn(screen(phone.current)).contains("正在检测更新中，请稍后..."));
		idleFor(7000);
		assertFalse(drawn(screen(phone.current)).contains("正在检测更新中，请稍后..."));
	}

	@Test
	public void anUnknownPackageOrChannelGetsError() throws Exception {
		startServer();
		// Both a wrong package and a wrong channel get "error". A fresh HttpUtil each time keeps
		// hasTakeNum from the first pass from ending the second wait early.
		for (String[] asked : new String[][] { { "com.other.game", "OPPO" }, { "com.dorvitia.game", "XIAOMI" } }) {
			final HttpUtil http = HttpUtil.instance = new HttpUtil();
			http.takeNum(app, asked[0], asked[1], SERVER);
			await(() -> http.hasTakeNum);
			assertEquals("error", http.getTakeNum());
		}
	}

	@Test
	public void onlyTheFirstLaunchReportsActivation() {
		startGame();
		idleFor(2000);
		// The list is not cleared between the two starts, so no new actions mean the second start
		// reported no activation.
		assertEquals(List.of("1", "2"), OaidManager.getInstance().actions);
		startGame();
		idleFor(2000);
		assertEquals(List.of("1", "2"), OaidManager.getInstance().actions);
	}

	@Test
	public void loadType7ShowsTheHealthNoticeThenTheLoadingBarThenTheGame() {
		// loadType 7 picks the health-notice loader. config resets MessageUtil so the new value is
		// read.
		config("loadType", "7");
		config("gameId", "1");
		phone.launch(logoActJkzg.class);
		JKZGloadingView view = (JKZGloadingView) screen(phone.current);
		phone.frames(10);
		assertFalse(drawn(view).contains("加载中..."));
		// 2100 ms is converted into frames, which is past the notice, so the loading text is now
		// drawn.
		phone.frames(2100 / Phone.FRAME_MS);
		assertTrue(drawn(view).contains("加载中..."));
		assertTrue(phone.until(AppActivity.class, 60));
	}
}
