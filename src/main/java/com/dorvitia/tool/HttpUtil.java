/*
 * Singleton that fetches the strategy for this package and channel on a background thread and
 * parses "key=value" lines into fields; it stores the strategy number in SPUtil under "realNum".
 */
package com.dorvitia.tool;

import android.content.Context;

import com.velvatra.util.SPUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 在线策略：后台向策略服务器取一次本包名、渠道的策略值和所在省份
 */
public class HttpUtil {
	public static HttpUtil instance;
	/**
	 * Set to true only after a full read; it stays false on any exception.
	 */
	public boolean hasTakeNum = false;
	// "-1" 网络出错，"error" 没有本包名与渠道的策略
	String takeNum = "-1";
	String shenFen = "";
	String[] cloceOnceCity = {};
	public String[] defenceCity = {};
	boolean ipControld;
	boolean taking;

	public static HttpUtil getInstance() {
		if (instance == null) {
			instance = new HttpUtil();
		}
		return instance;
	}

	public void takeNum(final Context context, final String pkgName, final String channel, final String server) {
		// taking is never reset by the fetch itself, so after the first call, whether it succeeds
		// or fails, later calls do nothing until onRealse().
		if (taking) {
			return;
		}
		taking = true;
		new Thread(new Runnable() {
			public void run() {
				HttpURLConnection conn = null;
				try {
					// A null server or argument makes URL building fail; the catch below turns
					// that into takeNum "-1".
					URL url = new URL(server + "?pkg=" + URLEncoder.encode(pkgName, "UTF-8") + "&channel="
							+ URLEncoder.encode(channel, "UTF-8"));
					conn = (HttpURLConnection) url.openConnection();
					conn.setConnectTimeout(5000);
					conn.setReadTimeout(5000);
					BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
					String line;
					while ((line = reader.readLine()) != null) {
						// The split is at the first '=', so "num=a=b" gives key "num" and value
						// "a=b"; lines with no '=' are skipped.
						int i = line.indexOf('=');
						if (i != -1) {
							setValue(line.substring(0, i), line.substring(i + 1));
						}
					}
					reader.close();
					// If the response had no "num" line, takeNum is still the initial "-1" and
					// that value is stored.
					if (!takeNum.equals("error")) {
						SPUtil.putValue(context, "realNum", takeNum);
					}
					hasTakeNum = true;
				} catch (Exception e) {
					e.printStackTrace();
					// Fields parsed before the failure keep their new values; only takeNum goes
					// back to "-1".
					takeNum = "-1";
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
			}
		}).start();
	}

	/**
	 * Unknown keys are ignored, and a repeated key keeps the last value.
	 */
	void setValue(String key, String value) {
		if (key.equals("num")) {
			takeNum = value;
		} else if (key.equals("province")) {
			shenFen = value;
		} else if (key.equals("closeOnceCity")) {
			// An empty value gives a one-element array holding "", not an empty array.
			cloceOnceCity = value.split(",");
		} else if (key.equals("defenceCity")) {
			defenceCity = value.split(",");
		} else if (key.equals("ipControl")) {
			// Only the exact string "1" turns this on.
			ipControld = value.equals("1");
		}
	}

	public String getTakeNum() {
		return takeNum;
	}

	// 所在省份
	public String getShenFen() {
		return shenFen;
	}

	public String[] getCloceOnceCity() {
		return cloceOnceCity;
	}

	public boolean isIpControld() {
		return ipControld;
	}

	/**
	 * Clears the in-progress flag so takeNum can fetch again.
	 */
	public void onRealse() {
		taking = false;
	}
}
