// Stand-in for Umeng's set-up calls (not served by the package registry): it records what it is
// given, refuses an empty app key as Umeng does, and answers the OAID with this device's id.
package com.umeng.commonsdk;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class UMConfigure {
	public static final int DEVICE_TYPE_PHONE = 1;
	public static final List<String> calls = new CopyOnWriteArrayList<String>();
	static final String OAID = UUID.randomUUID().toString();

	public static void preInit(Context context, String appkey, String channel) {
		checkKey(appkey);
		calls.add("preInit " + appkey + " " + channel);
	}

	public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
		checkKey(appkey);
		calls.add("init " + appkey + " " + channel);
	}

	public static void submitPolicyGrantResult(Context context, boolean granted) {
		calls.add("policy " + granted);
	}

	public static void getOaid(Context context, OnGetOaidListener listener) {
		listener.onGetOaid(OAID);
	}

	static void checkKey(String appkey) {
		if (TextUtils.isEmpty(appkey)) {
			throw new IllegalArgumentException("appkey is empty");
		}
	}
}
