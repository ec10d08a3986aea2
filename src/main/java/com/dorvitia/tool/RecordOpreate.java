/*
 * Singleton wrapper over the "RecordOpreate" SharedPreferences file; it is shared app-wide,
 * survives restarts, and init must be called before any read or write.
 */
package com.dorvitia.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地记录（SharedPreferences），跨次运行保存
 */
public class RecordOpreate {
	public static final String totalMoey = "totalMoey";// 已消费金额
	public static final String hasSignDate = "hasSignDate";// 签到日期
	public static RecordOpreate instance;
	SharedPreferences sp;
	Context context;

	public static RecordOpreate getInstance() {
		if (instance == null) {
			instance = new RecordOpreate();
		}
		return instance;
	}

	/**
	 * Called first in the Application's onCreate; before that, sp and context are null and every
	 * accessor throws.
	 */
	public void init(Context context) {
		this.context = context;
		sp = context.getSharedPreferences("RecordOpreate", Context.MODE_PRIVATE);
		// 读取前未写入过的记录从 "0" 开始
		if (!sp.contains(totalMoey)) {
			saveData(totalMoey, "0");
		}
		if (!sp.contains(hasSignDate)) {
			saveData(hasSignDate, "0");
		}
	}

	// 没有记录时返回 null
	public String getData(String key) {
		// Keys written with saveIntData cannot be read here, since SharedPreferences throws on a
		// type mismatch; the same holds the other way round.
		return sp.getString(key, null);
	}

	public void saveData(String key, String value) {
		// commit() writes synchronously, so the value is on disk when this returns.
		sp.edit().putString(key, value).commit();
	}

	/**
	 * A missing key reads as 0, so entryTime starts from 0.
	 */
	public int getIntData(String key) {
		return sp.getInt(key, 0);
	}

	public void saveIntData(String key, int value) {
		sp.edit().putInt(key, value).commit();
	}
}
