/*
 * Base class for every test, run by Robolectric. Before each test it clears the singletons and the
 * recorded native, analytics, billing and ad calls, and sets the channel to answer UNPAID. After
 * each test it drops XmlTran and stops the play-time threads started by TestJni.init. The helpers
 * start the game, run the main looper, poll a background thread, override config values, render a
 * view to a description, find an activity's view and send a tap.
 */
package game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorvitia.mypay.AppSecondEntryUpdate;
import com.dorvitia.mypay.XmlTran;
import com.dorvitia.tool.HttpUtil;
import com.dorvitia.tool.MessageUtil;
import com.lanlenor.xw.ChggTakeValueDeal;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.cpp.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import channelsdk.ChannelAds;
import channelsdk.ChannelBilling;
import nativegame.ShadowTestJni;
import oaidutil.OaidManager;

/** Runs each test on a freshly started program: singletons and stand-ins reset. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected Application app;
	/**
	 * Overrides added by config. It is a field of the test instance, so it starts empty for every
	 * test.
	 */
	final Map<String, String> config = new HashMap<String, String>();

	@Before
	public void resetProgram() {
		app = RuntimeEnvironment.getApplication();
		// Nulled so each getInstance builds the object from scratch.
		HttpUtil.instance = null;
		MessageUtil.instance = null;
		ChggTakeValueDeal.instance = null;
		AppSecondEntryUpdate.instance = null;
		ShadowTestJni.calls.clear();
		OaidManager.getInstance().actions.clear();
		UMConfigure.calls.clear();
		MobclickAgent.calls.clear();
		// A buy fails unless the test sets another answer.
		ChannelBilling.answer(ChannelBilling.UNPAID);
		ChannelBilling.payCount = 0;
		ChannelAds.setNoAd(false);
		ChannelAds.setClicked(false);
		ChannelAds.shown.clear();
	}

	/** TestJni.init's play-time thread never ends: stop the ones this test started. */
	@After
	@SuppressWarnings("removal")
	public void stopGameThreads() {
		// Cleared so that a config or test override does not carry into the next test.
		XmlTran.instance = null;
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// The threads are found by a stack frame of TestJni's anonymous runnable, and
			// Thread.stop ends them; hence the removal warning is suppressed.
			if (Arrays.toString(t.getStackTrace()).contains("TestJni$1.run")) {
				t.stop();
			}
		}
	}

	/** Gives a PayIDConfig.txt setting another value, as an edited config file would. */
	protected void config(String key, String value) {
		// The override is installed only on the first call; later calls just add keys, and other
		// keys fall through to the file.
		if (config.isEmpty()) {
			XmlTran.instance = new XmlTran() {
				@Override
				public String getString(String id) {
					return config.containsKey(id) ? config.get(id) : super.getString(id);
				}
			};
			XmlTran.instance.init(app);
		}
		config.put(key, value);
		// Reset so MessageUtil reads the new value when it is next created.
		MessageUtil.instance = null;
	}

	/** Starts the game as the launcher does once the strategy is in. */
	protected AppActivity startGame() {
		// initApplication runs before the activity is built through its full lifecycle, and the
		// looper is idled so posted start work finishes.
		com.dorvitia.tool.MymmPay.getInstance().initApplication();
		AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
		idle();
		return game;
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Waits (really) for a background thread's work. */
	protected static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
		// Polls for at most 500 * 10 ms = 5 s and returns silently on timeout, leaving the
		// caller's assert to fail.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
		}
	}

	protected static List<String> natives() {
		return ShadowTestJni.calls;
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** What a view draws, as Robolectric describes it (texts and pictures). */
	protected static String drawn(View view) {
		// Draws on a 480 by 800 bitmap, then appends each drawn text to Robolectric's description,
		// so callers can check texts with contains.
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		ShadowLegacyCanvas shadow = (ShadowLegacyCanvas) Shadow.extract(canvas);
		StringBuilder sb = new StringBuilder(ShadowCanvas.visualize(canvas));
		for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
			sb.append('\n').append(shadow.getDrawnTextEvent(i).text);
		}
		return sb.toString();
	}

	/** The view an activity shows. */
	protected static View screen(android.app.Activity activity) {
		return ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	protected static void tap(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Sends only ACTION_DOWN, straight to onTouchEvent and not through dispatch, at
		// coordinates local to the view.
		view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
	}
}
