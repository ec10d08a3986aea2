/*
 * Lucky-draw payment: picks a gift-pack code by weighted random choice and opens the pay window
 * for it.
 */
package com.dorvitia.tool;

import android.content.Context;

/**
 * 幸运抽奖：按 LiBaoGL 的概率抽一个礼包购买
 */
public class DialogXYCJ extends DialogPay {

	public DialogXYCJ(Context context) {
		super(context);
	}

	public void pay() {
		// getRandomNum takes the LiBaoGL weights and its result indexes LiBao; with the shipped
		// weights {27.5, 45, 27.5}, code "004" comes up about 45% of the time.
		Pay(WinPayResult.LiBao[MymmPay.getInstance().getRandomNum(WinPayResult.LiBaoGL)], 0);
	}
}
