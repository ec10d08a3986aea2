/*
 * Singleton that answers lookups from a pay-id text asset of "key,value;" entries decoded as
 * GB2312. init must store a Context before any lookup except getStringFromFile, or the asset
 * access throws NullPointerException. Each call reopens and rereads the asset and cuts from just
 * after "key," to the next ";". getAddDialog and getTranId return null or the input id when their
 * key is absent. isToDate reads its limit through getString.
 */
package com.dorvitia.mypay;

import android.content.Context;
import android.text.format.Time;

import java.io.IOException;
import java.io.InputStream;

public class XmlTran {
	String filename = "extendsConfig/PayIDConfig.txt";
	Context paraContext;
	/**
	 * Built on the first getInstance call and then reused.
	 */
	public static XmlTran instance;

	public static XmlTran getInstance() {
		if (instance == null) {
			instance = new XmlTran();
		}
		return instance;
	}

	public void init(Context paraContext) {
		this.paraContext = paraContext;
	}

	public boolean isChange() {
		boolean isChange = false;
		try {
			InputStream inStream = paraContext.getAssets().open(filename);
			int size = inStream.available();
			byte[] buffer = new byte[size];
			inStream.read(buffer);
			inStream.close();
			String strings = new String(buffer, "GB2312");
			strings = strings.substring(strings.indexOf("change" + ",")
					+ "change".length() + 1, strings.length());
			String string = strings.substring(0, strings.indexOf(";"));
			if (string.equals("1")) {
				isChange = true;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return isChange;
	}

	/**
	 * Scores month*30+day on both sides. A limit of 12 and 5 gives 365, which a current month 11,
	 * day 30 (360) does not reach, so the result is false unless the year test fires first.
	 */
	public boolean isToDate() {
		Time t = new Time();
		t.setToNow(); // 取得系统时间。
		int nowyear = t.year;
		int nowmonth = t.month + 1;
		int nowday = t.monthDay;

		int tomonth = Integer.valueOf(getString("date").substring(0, 2));
		int today = Integer.valueOf(getString("date").substring(2, 4));
		System.out.println("----month:" + nowmonth + "----day:" + nowday);
		System.out.println("----tomonth:" + tomonth + "----today:" + today);
		System.out.println("nowTime:" + (nowmonth * 30 + nowday) + "toTime"
				+ (tomonth * 30 + today));
		if (nowyear > 2016) {
			return true;
		} else if (nowmonth * 30 + nowday >= tomonth * 30 + today) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Uses the given context and asset name rather than the stored ones, and returns the whole
	 * decoded text. Any exception returns null.
	 */
	public String getStringFromFile(Context context, String name) {
		try {
			InputStream inStream = context.getAssets().open(name);
			int size = inStream.available();
			byte[] buffer = new byte[size];
			inStream.read(buffer);
			inStream.close();
			return new String(buffer, "GB2312");
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns the untrimmed value up to ";", or null after an IOException.
	 */
	public String getString(String id) {
		try {
			InputStream inStream = paraContext.getAssets().open(filename);
			int size = inStream.available();
			byte[] buffer = new byte[size];
			inStream.read(buffer);
			inStream.close();
			String strings = new String(buffer, "GB2312");
			strings = strings.substring(strings.indexOf(id + ",")
					+ (id + ",").length(), strings.length());
			return strings.substring(0, strings.indexOf(";"));
		} catch (IOException e) {
			System.out.println("getString  error");
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Value of "dialog<maiid>,", or null if the asset can't be read or has no such entry.
	 */
	public String getAddDialog(int maiid) {
		String AddDialogContent = null;
		try {
			InputStream inStream = paraContext.getAssets().open(filename);
			int size = inStream.available();
			byte[] buffer = new byte[size];
			inStream.read(buffer);
			inStream.close();
			String strings = new String(buffer, "GB2312");
			String key = "dialog" + maiid + ",";
			// With the comma included, "dialog1," cannot match the entry for dialog11.
			if (strings.indexOf(key) == -1)
				return AddDialogContent;
			strings = strings.substring(strings.indexOf(key) + key.length(),
					strings.length());
			strings = strings.substring(0, strings.indexOf(";"));
			AddDialogContent = strings;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return AddDialogContent;
	}

	/**
	 * "id3,12;" maps 3 to 12. The input id comes back unchanged when the asset can't be read
	 * or has no such entry.
	 */
	public int getTranId(int id) {
		int tmpID = id;
		try {
			InputStream inStream = paraContext.getAssets().open(filename);
			int size = inStream.available();
			byte[] buffer = new byte[size];
			inStream.read(buffer);
			inStream.close();
			String strings = new String(buffer, "GB2312");
			String key = "id" + id + ",";
			if (strings.indexOf(key) == -1)
				return tmpID;
			strings = strings.substring(strings.indexOf(key) + key.length(),
					strings.length());
			strings = strings.substring(0, strings.indexOf(";"));
			// A non-numeric value throws NumberFormatException past the IOException handler.
			tmpID = Integer.valueOf(strings);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return tmpID;
	}
}
