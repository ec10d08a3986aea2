/*
 * Counts launches in SharedPreferences through RecordOpreate and, only on the second launch, keeps
 * update() false for a random 5 to 7 seconds; at every other time update() is true.
 */
package com.dorvitia.mypay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorvitia.tool.RecordOpreate;

/**
 * 第二次进入游戏时检测更新，用时随机 5-7 秒；没有检测在进行时 update() 为 true
 */
public class AppSecondEntryUpdate {
	public static AppSecondEntryUpdate instance;
	/**
	 * Set only by init() on the second entry, and cleared by the delayed Runnable on the main
	 * thread.
	 */
	boolean checking;

	public static AppSecondEntryUpdate getInstance() {
		if (instance == null) {
			instance = new AppSecondEntryUpdate();
		}
		return instance;
	}

	public void init(Context context) {
		// Each call counts as one entry, so calling init twice in one run moves the counter on by
		// two.
		int entry = RecordOpreate.getInstance().getIntData("entryTime") + 1;
		RecordOpreate.getInstance().saveIntData("entryTime", entry);
		if (entry != 2) {
			return;
		}
		checking = true;
		// Math.random() is in [0, 1), so the delay is in [5000, 7000) ms and the cast truncates
		// it, for example 0.6 gives 6200.
		long dtime = (long) (Math.random() * 2000 + 5000);
		// Posting to the main Looper's Handler means the reset runs on the UI thread whatever
		// thread called init.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				checking = false;
			}
		}, dtime);
	}

	/**
	 * Before init runs, or on any launch but the second, checking is false, so this returns true.
	 */
	public boolean update() {
		return !checking;
	}
}
