/*
 * Singleton that starts a purchase through MymmPay.payAll and turns raw pay ids back into item
 * indexes for a PayListener.
 */
package com.dorvitia.mypay;

import com.dorvitia.tool.MymmPay;
import com.dorvitia.tool.WinPayResult;
import com.velvatra.callback.PayListener;

/**
 * 游戏的购买：交给 MymmPay.payAll，结果按物品序号（去掉 addPayCode）回给 PayListener
 */
public class MySdkPay {
	public static MySdkPay instance;

	public static MySdkPay getInstance() {
		if (instance == null) {
			instance = new MySdkPay();
		}
		return instance;
	}

	/**
	 * Each result id has WinPayResult.addPayCode subtracted, so with the shipped addPayCode of 0,
	 * id 3 reaches the listener as 3; index is handed to payAll unchanged.
	 */
	public void pay(final PayListener listener, int index) {
		MymmPay.getInstance().payAll(new PaySuccessInterface() {
			@Override
			public void doPaySuccess(int id) {
				listener.onSuccess(id - WinPayResult.addPayCode);
			}

			@Override
			public void doPayFalse(int id) {
				listener.onFalse(id - WinPayResult.addPayCode);
			}

			@Override
			public void doPayCancel(int id) {
				listener.onCancel(id - WinPayResult.addPayCode);
			}
		}, index);
	}
}
