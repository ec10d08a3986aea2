/*
 * Pay SDK contract: Application-time setup, setup before and after loading, paying, exit,
 * lifecycle forwarding, intents, connection and login state.
 */
package com.dorvitia.tool.core;

import android.content.Context;
import android.content.Intent;

import com.dorvitia.tool.MymmPay;

/**
 * 支付 SDK 接口（运营商或渠道）
 */
public interface BaseSDKPayInterface {
	void mustInitOnApplicationCreate(Context context);

	void applicationInit(Context context);

	void beforeLoadInit(Context context, MymmPay mymmPay);

	void beforeLoadInit(Context context);

	void init(Context context, MymmPay mymmPay);

	void pay();

	void exitGame();

	void onResume();

	void onPause();

	void onDestroy();

	void onStart();

	void onStop();

	void onNewIntentInvoked(Intent intent);

	void connect(Context context);

	// 1 表示已登录
	int getLoginState();
}
