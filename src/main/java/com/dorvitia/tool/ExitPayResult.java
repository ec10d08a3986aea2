/*
 * Singleton for exit-window pay results; it inherits WinPayResult's handling unchanged.
 */
package com.dorvitia.tool;

/**
 * 退出计费窗口的支付结果：与其他计费窗口一样交给游戏
 */
public class ExitPayResult extends WinPayResult {
	/**
	 * This hides WinPayResult.instance, so this getInstance returns a different object from
	 * WinPayResult.getInstance, but both share the static config.
	 */
	public static ExitPayResult instance;

	public static ExitPayResult getInstance() {
		if (instance == null) {
			instance = new ExitPayResult();
		}
		return instance;
	}
}
