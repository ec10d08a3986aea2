/*
 * Game callbacks that MymmPay uses for the wheel, payment popups, ads and exit.
 */
package com.dorvitia.mypay;

/**
 * 游戏提供给 MymmPay 的方法
 */
public interface PayConfigMethodInterface {
	// 转盘各扇区的概率
	int[] getZP();

	void zhuanPanFreePay(int i);

	void enterGameWinPay();

	void startGameWinPay();

	void pauseGameShowAd();

	void exitGame();
}
