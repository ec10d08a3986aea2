/*
 * Payment facade: purchases with or without a callback or an amount, free rewards, window
 * payments, result hooks, the wheel and lottery popups, debug output, and lifecycle forwarding.
 */
package com.dorvitia.mypay;

/**
 * MymmPay 对外的支付接口
 */
public interface MymmPayInterFace {
	void payAll(PaySuccessInterface ps, Object obj);

	void payAll(PaySuccessInterface ps, Object obj, float money);

	void freePay(int ind, int coin);

	void windowPay(String paycode, int ind);

	void windowPay(PaySuccessInterface ps, String paycode, int ind);

	void winZhuanPan();

	void payResultSuccess();

	void payResultFalse();

	void payResultCancel();

	void winLoading();

	void xingyunchoujiang();

	void showDebug(String str);

	void onResume();

	void onPause();

	void onDestroy();

	void onRealse();
}
