/*
 * Singleton that reads "key,value;" entries from a shop-config asset decoded as GB2312. init must
 * be called with a Context before any lookup, since the asset access otherwise throws
 * NullPointerException outside the IOException handlers. Each call rereads the whole asset and
 * returns the text after "key," up to the next ";". isToDate depends on getString, and
 * getAddDialog and getTranId fall back to null or the input id for absent keys.
 */
package com.dorvitia.mypay;

import android.content.Context;
import android.text.format.Time;

import java.io.IOException;
import java.io.InputStream;

public class XmlTranShop {
	String filename = "extendsConfig/PayShopConfig.txt";
	Context paraContext;
	/**
	 * Lazily created in getInstance and then shared.
	 */
	public static XmlTranShop instance;

	public static XmlTranShop getInstance() {
		if (instance == null) {
			instance = new XmlTranShop();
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
			System.out.println("getString 11111111111 error");
			e.printStackTrace();
		}
		return isChange;
	}

	/**
	 * With 30-day months, a limit of 01 and 31 scores 61, so from February 1 (61) onward the
	 * result is true. Any year past the constant returns true.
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
			// No trimming, so a space before ";" stays in the value.
			return strings.substring(0, strings.indexOf(";"));
		} catch (IOException e) {
			System.out.println("getString  error");
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Looks up "dialog<maiid>,". Null when the asset can't be read or has no such entry.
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
			// The comma in the key stops id 2 from matching the entry for 21.
			if (strings.indexOf(key) == -1)
				return AddDialogContent;
			strings = strings.substring(strings.indexOf(key) + key.length(),
					strings.length());
			strings = strings.substring(0, strings.indexOf(";"));
			AddDialogContent = strings;
		} catch (IOException e) {
			System.out.println("getString 2222222222 error");
			e.printStackTrace();
		}
		return AddDialogContent;
	}

	/**
	 * An entry "id3,12;" maps 3 to 12. Read failures and ids with no
	 * entry return the input id unchanged.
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
			// Non-numeric values throw NumberFormatException, which is not caught here.
			tmpID = Integer.valueOf(strings);
		} catch (IOException e) {
			System.out.println("getString 3333333333333 error");
			e.printStackTrace();
		}
		return tmpID;
	}
}
