/*
 * Checks the Umeng adapter: the setup calls the game makes to UMConfigure, the session and event
 * calls it makes to MobclickAgent, and how the application metadata decides what gets reported.
 * withMetaData replaces the app's metadata, then runs appinit, init, onResume and an event in the
 * order the game uses. The device id test checks that the phone-state permission and the presence
 * of an IMEI choose between the two id forms.
 */
package com.velvatra.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.dorvitia.tool.MymmPay;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.cpp.TestJni;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import game.GameTest;

public class UmengTest extends GameTest {
	/**
	 * Expected in UMConfigure's calls after startGame, and set as UMENG_APPKEY in the metadata
	 * test.
	 */
	static final String KEY = "5f1a2b3c4d5e6f7a8b9c0d1e";

	UmengSdkAdapter withMetaData(Bundle metaData) {
		// Written into the package info so that init reads this metadata.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
		UmengSdkAdapter umeng = new UmengSdkAdapter();
		umeng.appinit(app);
		umeng.init(app);
		umeng.onResume();
		umeng.onEvent("level");
		return umeng;
	}

	@Test
	public void theGameReportsSessionsAndEventsOnceUmengIsSetUp() {
		startGame();
		assertEquals(List.of("preInit " + KEY + " OPPO", "policy true", "init " + KEY + " OPPO"), UMConfigure.calls);
		TestJni.pay(2);
		// The onResume reminder toast is absent, so the game called onResume.
		assertFalse(ShadowToast.showedToast("注意友盟onResume有没有添加"));
		UmengSdkAdapter umeng = (UmengSdkAdapter) MymmPay.getInstance().uspf;
		umeng.onEvent("level");
		umeng.onEventValue("coin");
		MymmPay.getInstance().onPause();
		// onEventValue reports the id as both key and value, with a count of 1.
		assertEquals(List.of("onResume", "onEvent level", "onEventValue coin {coin=coin} 1", "onPause"),
				MobclickAgent.calls);
	}

	@Test
	public void withNoMetaDataNothingIsReported() {
		// With no metadata, no calls at all are made.
		withMetaData(null);
		assertEquals(List.of(), MobclickAgent.calls);
	}

	@Test
	public void withNoChannelEventsAreReportedButNotSessions() {
		// A key without a channel reports events, but neither onResume nor onPause.
		Bundle metaData = new Bundle();
		metaData.putString("UMENG_APPKEY", KEY);
		withMetaData(metaData).onPause();
		assertEquals(List.of("onEvent level"), MobclickAgent.calls);
	}

	@Test
	public void theDeviceIdIsTheImeiOrElseTheOaid() {
		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		List<String> ids = new ArrayList<String>();
		// Without the permission the IMEI is not read, so the id falls back to ouId. With the
		// permission it is the IMEI, and a null IMEI falls back again.
		shadowOf(phone).setImei("861234567890123");
		UmengSdkAdapter.getIMEIDeviceId(app, ids::add);
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		UmengSdkAdapter.getIMEIDeviceId(app, ids::add);
		shadowOf(phone).setImei(null);
		UmengSdkAdapter.getIMEIDeviceId(app, ids::add);
		assertTrue(ids.get(0).matches("ouId:.+"));
		assertEquals("imei:861234567890123", ids.get(1));
		assertTrue(ids.get(2).matches("ouId:.+"));
	}
}
