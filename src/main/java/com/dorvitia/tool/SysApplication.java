/*
 * Singleton that ends the game by finishing MymmPay's Activity and then killing its own process.
 */
package com.dorvitia.tool;

import android.app.Activity;
import android.os.Process;

/**
 * 结束游戏
 */
public class SysApplication {
	public static SysApplication instance;

	public static SysApplication getInstance() {
		if (instance == null) {
			instance = new SysApplication();
		}
		return instance;
	}

	/**
	 * MymmPay.context must be an Activity; finish() only requests the close, and killProcess then
	 * ends the process.
	 */
	public void exit() {
		((Activity) MymmPay.getInstance().context).finish();
		Process.killProcess(Process.myPid());
	}
}
