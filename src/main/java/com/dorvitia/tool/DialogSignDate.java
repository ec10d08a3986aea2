/*
 * Daily sign-in reward dialog: it reuses freePayWidowView with id 1 and 50 coins, and it only
 * appears when MymmPay.dayGiftAward() returns false.
 */
package com.dorvitia.tool;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import com.dorvitia.tool.gameView.freePayWidowView;

/**
 * 每日签到礼包：免费红包（id 1，50 个），每天只显示一次
 */
public class DialogSignDate extends android.app.Dialog {

	public DialogSignDate(Context context) {
		super(context);
		// These DialogFreePay statics are set in the constructor, not in show(), so a free dialog
		// built between construction and show() replaces them.
		DialogFreePay.payBitIndex = 1;
		DialogFreePay.coinNum = 50;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(new freePayWidowView(context, this));
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	public void show() {
		// When dayGiftAward() is true, show() does nothing and the dialog never appears.
		if (!MymmPay.getInstance().dayGiftAward()) {
			super.show();
		}
	}
}
