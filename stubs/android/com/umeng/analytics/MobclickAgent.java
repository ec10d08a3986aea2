// Stand-in for Umeng's analytics agent (not served by the package registry): it records each
// session and event it is given.
package com.umeng.analytics;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobclickAgent {
	public static final List<String> calls = new CopyOnWriteArrayList<String>();

	public static void onResume(Context context) {
		calls.add("onResume");
	}

	public static void onPause(Context context) {
		calls.add("onPause");
	}

	public static void onEvent(Context context, String event) {
		calls.add("onEvent " + event);
	}

	public static void onEventValue(Context context, String event, Map<String, String> map, int value) {
		calls.add("onEventValue " + event + " " + map + " " + value);
	}
}
