/*
 * Hooks for an SDK: setup in the Application, setup with MymmPay, and resume and pause forwarding.
 */
package com.dorvitia.mypay;

import android.content.Context;

import com.dorvitia.tool.MymmPay;

public interface UUADSDKPayInterface {
	void applicationInit(Context context);

	void init(Context context, MymmPay mymmPay);

	void onResume();

	void onPause();
}
