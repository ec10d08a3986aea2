/*
 * Cocos2d-x game Activity that exposes itself statically, links TestJni and MymmPay, forwards
 * lifecycle events to both, and answers MymmPay's PayConfigMethodInterface calls by calling
 * TestJni.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorvitia.mypay.PayConfigMethodInterface;
import com.dorvitia.tool.MymmPay;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 游戏界面
 */
public class AppActivity extends Cocos2dxActivity implements PayConfigMethodInterface {
	/**
	 * Static, and set in onCreate before TestJni.init, for code with no Context of its own.
	 */
	public static Activity context;
	// 转盘六个扇区的概率
	static final int[] ZP = { 10, 20, 30, 20, 10, 10 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order matters: context and TestJni are set up first, and pcfmi is set before
		// MymmPay.init, so callbacks made during init find them.
		context = this;
		TestJni.init(this);
		MymmPay.getInstance().pcfmi = this;
		MymmPay.getInstance().init(this);
	}

	@Override
	protected void onResume() {
		// Each lifecycle hook calls super first, then forwards to MymmPay and, where present, to
		// TestJni.
		super.onResume();
		MymmPay.getInstance().onResume();
		TestJni.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MymmPay.getInstance().onPause();
		TestJni.onPauese();
	}

	@Override
	protected void onStart() {
		super.onStart();
		MymmPay.getInstance().onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		MymmPay.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MymmPay.getInstance().onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		MymmPay.getInstance().onNewIntentInvoked(intent);
	}

	@Override
	public int[] getZP() {
		// The six weights add up to 100, so each is a percentage; the third sector, for example,
		// has 30%.
		return ZP;
	}

	@Override
	public void zhuanPanFreePay(int i) {
		// Forwards the sector index i with the fixed second argument 1.
		TestJni.freepayresult(i, 1);
	}

	@Override
	public void enterGameWinPay() {
		TestJni.enterGameWinPay();
	}

	@Override
	public void startGameWinPay() {
		TestJni.startGameWinPay();
	}

	@Override
	public void pauseGameShowAd() {
		TestJni.pauseGame();
	}

	@Override
	public void exitGame() {
		TestJni.exitGame();
	}
}
