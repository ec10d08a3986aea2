package com.dorvitia.tool.gameView;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.dorvitia.mypay.PaySuccessInterface;
import com.dorvitia.tool.DialogFreePay;
import com.dorvitia.tool.ImageUtil;
import com.dorvitia.tool.MymmPay;
import com.dorvitia.tool.WinPayResult;

public class freePayWidowView extends View {
	public View payWidowView;
	public int width, payBitIndex, coinNum, height;
	Bitmap[] payArrayBit;
	Bitmap payBG, button;

	boolean mymmpa;
	Window dialogWindow;
	RectF buttonRect, exit;
	String paycode;
	PaySuccessInterface psi;
	float textSize;
	String str = "";
	Dialog dialog;
	public static int time = 0;
	Bitmap freeNum;

	@SuppressLint("DrawAllocation")
	public freePayWidowView(Context context, Dialog dia) {
		super(context);
		dialog = dia;
		coinNum = DialogFreePay.coinNum;
		payBitIndex = DialogFreePay.payBitIndex;
		time = DialogFreePay.payBitIndex;
		width = (int) MymmPay.getInstance().screenWidth;
		height = (int) MymmPay.getInstance().screenHeight;
		int min = width < height ? width : height;
		float scale = min / 480f;
		payArrayBit = new Bitmap[2];
		if (payBitIndex == 1)
			str = "点击拆红包免费获取" + 50 + WinPayResult.coinName;// 默认提示语
		else
			str = "点击拆红包免费获取" + 100 + WinPayResult.coinName;// 默认提示语
		payBG = ImageUtil.getImageFromAssetsFile(context,
				"extendsImage/rdbg.png");
		payBG = ImageUtil.imgMatix(payBG, width, height);
		button = ImageUtil.getImageFromAssetsFile(context,
				"extendsImage/button.png");
		button = ImageUtil.imgMatixBili(button, scale);
		buttonRect = new RectF(width / 2 - button.getWidth() / 2, height / 2
				+ height / 30, width / 2 + button.getWidth() / 2, height / 2
				+ button.getHeight() + height / 30);
		textSize = 20 * scale;

	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(textSize);
		canvas.drawBitmap(payBG, 0, 0, paint);
		int www = (int) paint.measureText(str);
		paint.setAlpha(120);

		if (MymmPay.getInstance().getUmNumber() == 2) {
			canvas.drawText(str, width / 2 - www / 2, height / 2, paint);
		} else {
			canvas.drawText(str, width / 2 - www / 2, height * 7 / 8, paint);
		}

		canvas.drawBitmap(button, buttonRect.left, buttonRect.top, paint);

		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		dialog.dismiss();
		WinPayResult.getInstance().freeResult(true, time, coinNum);

		invalidate();
		return super.onTouchEvent(event);
	}
}
