package com.dorvitia.tool;

import com.dorvitia.mypay.PaySuccessInterface;

/**
 * 退出计费窗口的支付结果，交给游戏
 */
public class ExitPayResult implements PaySuccessInterface {
	public static ExitPayResult instance;

	public static ExitPayResult getInstance() {
		if (instance == null) {
			instance = new ExitPayResult();
		}
		return instance;
	}

	@Override
	public void doPaySuccess(int PaySuccessID) {
		WinPayResult.getInstance().doPaySuccess(PaySuccessID);
	}

	@Override
	public void doPayFalse(int PayFalseID) {
		WinPayResult.getInstance().doPayFalse(PayFalseID);
	}

	@Override
	public void doPayCancel(int PayCancelID) {
		WinPayResult.getInstance().doPayCancel(PayCancelID);
	}
}
