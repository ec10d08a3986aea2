/*
 * Statistics SDK hooks: setup in the Application, setup with MymmPay, and resume and pause
 * forwarding.
 */
package com.dorvitia.mypay;

import android.content.Context;

import com.dorvitia.tool.MymmPay;

/**
 * 友盟统计接口
 */
public interface UmentSDKPayInterface {
	void applicationInit(Context context);

	void init(Context context, MymmPay mymmPay);

	void onResume();

	void onPause();
}
