/*
 * Reads the current display size in pixels from a Context.
 */
package com.dorvitia.tool.core;

import android.content.Context;

public class GolablMthodUtil {

	public static int getWeidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
