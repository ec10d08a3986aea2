/*
 * Runnable that can run on any thread and moves showing MymmPay's ad onto the UI thread.
 */
package com.dorvitia.tool;

import android.app.Activity;

/**
 * 开屏广告：在 UI 线程通过 ggadif 显示一次
 */
public class GgAD implements Runnable {

	@Override
	public void run() {
		// MymmPay.context must be an Activity and ggadif must already be set, or the cast or the
		// showAd call fails.
		final MymmPay mp = MymmPay.getInstance();
		((Activity) mp.context).runOnUiThread(new Runnable() {
			public void run() {
				mp.ggadif.showAd();
			}
		});
	}
}
