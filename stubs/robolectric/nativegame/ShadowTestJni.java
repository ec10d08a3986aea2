// Stand-in for the game's native code (the cocos2d-x game that hosts TestJni): a Robolectric
// shadow of TestJni's native methods. Each call is logged with its values and kept in calls.
package nativegame;

import org.cocos2dx.cpp.TestJni;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(TestJni.class)
public class ShadowTestJni {
	public static final List<String> calls = new CopyOnWriteArrayList<String>();

	static void log(String call) {
		System.out.println("native " + call);
		calls.add(call);
	}

	@Implementation
	protected static void exitGameWithAd() {
		log("exitGameWithAd");
	}

	@Implementation
	protected static void payresult(int i) {
		log("payresult " + i);
	}

	@Implementation
	protected static void payresultFalse(int i) {
		log("payresultFalse " + i);
	}

	@Implementation
	protected static void freeAdDouble() {
		log("freeAdDouble");
	}

	@Implementation
	protected static void getFreePayResultById(int i) {
		log("getFreePayResultById " + i);
	}

	@Implementation
	protected static void pauseGameSad() {
		log("pauseGameSad");
	}

	@Implementation
	protected static void freeGift(int i) {
		log("freeGift " + i);
	}

	@Implementation
	protected static void reSize(int i) {
		log("reSize " + i);
	}

	@Implementation
	protected static void freepayresult(int payIndex, int needrecord) {
		log("freepayresult " + payIndex + " " + needrecord);
	}
}
