/*
 * Ad SDK hooks: a setup step during Application creation, setup with MymmPay, showing an ad, and
 * Activity lifecycle forwarding.
 */
package com.dorvitia.mypay;

import android.content.Context;

import com.dorvitia.tool.MymmPay;

/**
 * 广告 SDK 接口
 */
public interface GGADInterface {
	void mustInitOnApplicationCreate(Context context);

	void applicationInit(Context context);

	void init(Context context, MymmPay mymmPay);

	void showAd();

	void onResume();

	void onPause();

	void onDestroy();
}
