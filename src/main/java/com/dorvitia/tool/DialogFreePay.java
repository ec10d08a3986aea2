/*
 * Full-screen dialog for a free coin reward; it stores the coin amount and its id in statics and
 * then shows a freePayWidowView.
 */
package com.dorvitia.tool;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import com.dorvitia.tool.gameView.freePayWidowView;

/**
 * 免费红包窗口，内容为 freePayWidowView
 */
public class DialogFreePay extends android.app.Dialog {
	/**
	 * Static, so the last Pay call, or the DialogSignDate constructor, overwrites these values for
	 * every open free dialog.
	 */
	public static int coinNum;
	public static int payBitIndex;
	int id;

	public DialogFreePay(Context context, int id) {
		super(context);
		this.id = id;
	}

	public void Pay(int coin) {
		coinNum = coin;
		payBitIndex = id;
		// Android only accepts requestWindowFeature before content is set, so Pay can be called
		// only once per dialog instance.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(new freePayWidowView(getContext(), this));
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		show();
	}
}
