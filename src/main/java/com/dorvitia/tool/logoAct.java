/*
 * Launch Activity that shows loadingView; it also holds a process-wide loadMiGu flag.
 */
package com.dorvitia.tool;

import android.app.Activity;
import android.os.Bundle;

import com.dorvitia.tool.newview.loadingView;

/**
 * 启动界面：显示 loadingView
 */
public class logoAct extends Activity {
	/**
	 * Static, so it lasts only for the process and starts false.
	 */
	static boolean loadMiGu;

	public static void setLoadMiGu(boolean load) {
		loadMiGu = load;
	}

	public static boolean isLoadMiGu() {
		return loadMiGu;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new loadingView(this));
	}
}
