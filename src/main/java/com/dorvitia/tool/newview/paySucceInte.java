/*
 * Shared payment listener that forwards only successful payment results, by id, to the native
 * TestJni layer; cancel and failure callbacks do nothing.
 */
package com.dorvitia.tool.newview;

import com.velvatra.callback.PayListener;

import org.cocos2dx.cpp.TestJni;

public class paySucceInte implements PayListener {
	public static paySucceInte instance;

	public static paySucceInte getInstance() {
		if (instance == null) {
			instance = new paySucceInte();
		}
		return instance;
	}

	@Override
	public void onCancel(int i) {

	}

	@Override
	public void onFalse(int i) {

	}

	@Override
	public void onSuccess(int i) {
		TestJni.getFreePayResultById(i);
	}
}
