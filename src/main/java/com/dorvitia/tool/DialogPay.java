/*
 * Full-screen pay dialog: Pay copies the caller's callback, pay code, slot and flags into statics,
 * works out the item id and price from the code, registers the dialog with MymmPay.dpv and shows a
 * payWidowView.
 */
package com.dorvitia.tool;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import com.dorvitia.mypay.PaySuccessInterface;
import com.dorvitia.tool.gameView.payWidowView;

/**
 * 计费窗口，内容为 payWidowView（从下列静态值取得计费信息）
 */
public class DialogPay extends android.app.Dialog {
	/**
	 * All static, so only one pay window's values are held at a time; opening another overwrites
	 * them.
	 */
	public static int payBitIndex;
	public static String paycode;
	public static float payMoney;
	public static PaySuccessInterface psi;
	public static int payId;
	public static boolean isClean;
	public static boolean isFullScreen;
	int kind;

	public DialogPay(Context context) {
		super(context);
	}

	public DialogPay(Context context, int kind) {
		super(context);
		this.kind = kind;
	}

	/**
	 * The short overloads default to no callback, clean true and full screen false.
	 */
	public void Pay(String code, int ind) {
		Pay(null, code, ind, true, false);
	}

	public void Pay(PaySuccessInterface ps, String code, int ind) {
		Pay(ps, code, ind, true, false);
	}

	public void Pay(String code, int ind, boolean clean, boolean fullScreen) {
		Pay(null, code, ind, clean, fullScreen);
	}

	/**
	 * code must be at least two characters and end in two decimal digits, or parsing throws before
	 * anything is shown, after the statics have already been overwritten.
	 */
	void Pay(PaySuccessInterface ps, String code, int ind, boolean clean, boolean fullScreen) {
		psi = ps;
		paycode = code;
		payBitIndex = ind;
		isClean = clean;
		isFullScreen = fullScreen;
		// 计费代码后两位为计费点序号（从 1 开始）
		payId = Integer.valueOf(code.substring(code.length() - 2)) - 1;
		// Worked example: code "003" gives "03", which is 3, so payId is 2, and with addPayCode 0
		// payMoney is Tmone[2]; an index outside Tmone throws here, before the dialog is
		// registered or shown.
		payMoney = WinPayResult.Tmone[payId - WinPayResult.addPayCode];
		// Android only accepts this before content is set, so each DialogPay instance can run Pay
		// only once.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(new payWidowView(getContext(), this));
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		MymmPay.getInstance().dpv.add(this);
		show();
	}
}
