/*
 * Full-screen dialog for the lucky wheel; its content is a ZPpayWidowView, which is given this
 * dialog.
 */
package com.dorvitia.tool;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import com.dorvitia.tool.gameView.ZPpayWidowView;

/**
 * 幸运转盘窗口，内容为 ZPpayWidowView
 */
public class DialogZhuanPan extends android.app.Dialog {

	public DialogZhuanPan(Context context) {
		super(context);
		// The title feature is requested before content is set, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(new ZPpayWidowView(context, this));
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
}
