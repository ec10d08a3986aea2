/*
 * Receives a purchase outcome as one of three calls, each with the paid item id.
 */
package com.dorvitia.mypay;

/**
 * 支付结果回调
 */
public interface PaySuccessInterface {
	void doPaySuccess(int PaySuccessID);

	void doPayFalse(int PayFalseID);

	void doPayCancel(int PayCancelID);
}
