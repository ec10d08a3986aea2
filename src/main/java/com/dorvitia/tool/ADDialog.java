/*
 * Pay window for one gift pack whose code comes from WinPayResult.LiBao.
 */
package com.dorvitia.tool;

import android.content.Context;

/**
 * 礼包窗口：kind 为礼包序号（0、1、2 为 10、20、30 元礼包）
 */
public class ADDialog extends DialogPay {

	public ADDialog(Context context, int kind) {
		super(context, kind);
	}

	/**
	 * kind must be a valid LiBao index; with the shipped list {"003","004","005"}, kind 1 pays
	 * code "004" with slot index 0.
	 */
	public void showAD() {
		Pay(WinPayResult.LiBao[kind], 0);
	}
}
