/*
 * Singleton holding the shop config copied from XmlConfig into statics, and the default pay-result
 * handler that forwards to TestJni after removing addPayCode.
 */
package com.dorvitia.tool;

import android.content.Context;

import com.dorvitia.mypay.PaySuccessInterface;
import com.dorvitia.tool.newview.paySucceInte;

import org.cocos2dx.cpp.TestJni;

/**
 * 计费点配置，及没有回调的支付窗口的默认结果：与 TestJni 的支付结果一样交给游戏
 */
public class WinPayResult implements PaySuccessInterface {
	public static WinPayResult instance;
	/**
	 * Offset between raw pay ids and game item indexes; it is subtracted in every forwarded result
	 * and in DialogPay's price lookup.
	 */
	public static int addPayCode;
	public static int[] coin;
	public static float[] Tmone;
	public static String[] goodItem;
	public static String coinName;
	public static String[] LiBao;
	public static float[] LiBaoGL;

	public static WinPayResult getInstance() {
		if (instance == null) {
			instance = new WinPayResult();
		}
		return instance;
	}

	/**
	 * Must run before any pay dialog is opened, since DialogPay, ADDialog and DialogXYCJ index
	 * Tmone and LiBao.
	 */
	public void init(Context context) {
		XmlConfig config = XmlConfig.getInstance();
		addPayCode = config.getAddPayCode();
		coin = config.getCoin();
		Tmone = config.getTmone();
		goodItem = config.getGoodItem();
		coinName = config.getCoinName();
		LiBao = config.getLiBao();
		LiBaoGL = config.getLiBaoGL();
	}

	@Override
	public void doPaySuccess(int PaySuccessID) {
		// Example: with addPayCode 0, id 2 reaches the game as 2.
		TestJni.getInstance().onSuccess(PaySuccessID - addPayCode);
	}

	@Override
	public void doPayFalse(int PayFalseID) {
		TestJni.getInstance().onFalse(PayFalseID - addPayCode);
	}

	@Override
	public void doPayCancel(int PayCancelID) {
		TestJni.getInstance().onCancel(PayCancelID - addPayCode);
	}

	/**
	 * 免费领取的结果，按 id 交给游戏
	 */
	public void freeResult(boolean success, int id, int coinNum) {
		// coinNum is not used, and id goes to paySucceInte unchanged, without the addPayCode
		// offset.
		if (success) {
			paySucceInte.getInstance().onSuccess(id);
		} else {
			paySucceInte.getInstance().onFalse(id);
		}
	}

	// 关闭退出计费窗口：结束游戏
	public void exitGame() {
		// Called when the exit pay window is closed; all further steps are in
		// MymmPay.finalExitGame.
		MymmPay.getInstance().finalExitGame();
	}
}
