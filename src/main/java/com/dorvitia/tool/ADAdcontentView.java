/*
 * Gift-pack payment window that shows itself as soon as it is constructed.
 */
package com.dorvitia.tool;

import android.content.Context;

/**
 * 礼包直接显示在游戏画面之上
 */
public class ADAdcontentView extends ADDialog {

	public ADAdcontentView(Context context, int kind) {
		super(context, kind);
		showAD();
	}
}
