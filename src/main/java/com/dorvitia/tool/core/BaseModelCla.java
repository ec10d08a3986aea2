/*
 * Base class with info-level logging under tag "print" and an empty release hook.
 */
package com.dorvitia.tool.core;

import android.util.Log;

public class BaseModelCla {

	public void Printlog(String str) {
		Log.i("print", str);
	}

	public void onRealse() {
	}
}
