package com.dorvitia.tool.gameView;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorvitia.mypay.PaySuccessInterface;
import com.dorvitia.tool.DialogPay;
import com.dorvitia.tool.ExitPayResult;
import com.dorvitia.tool.ImageUtil;
import com.dorvitia.tool.MymmPay;
import com.dorvitia.tool.WinPay;
import com.dorvitia.tool.WinPayResult;

/**
 * 计费显示，大部分支付界面
 */
@SuppressLint("DrawAllocation")
public class payWidowView extends View {

	Bitmap  bg, payBG;
	Bitmap back;
	public View payWidowView;
	public int width,  payBitIndex;
	int coin, coinMoey;
	float payMoney;
	public int height;
	boolean isClean;
	boolean mymmpa;
	private Context context;
	RectF buttonRect, exit;
	public static int backAlpha = 45;// 退出按钮透明度
	int payId;
	public   static WinPay instance = null;
	String paycode,coinName;
	public String  yuan="￥";
	boolean isFullScreen;
	Bitmap button;

	WindowManager windowManager;
	WindowManager.LayoutParams param;
	public String centerStr = "升级到尊贵vip，";
	float textSize;
	Dialog dialog;
	PaySuccessInterface psi;
	Window dialogWindow;
	Boolean hasShow = false;
	int rdbglen = 3;

	public payWidowView(Context context, Dialog dia) {
		super(context);
		this.context = context;
		dialog = dia;
		payBitIndex = DialogPay.payBitIndex;
		paycode = DialogPay.paycode;
		payMoney = DialogPay.payMoney;
		psi = DialogPay.psi;
		mymmpa = psi != null;
		payId = DialogPay.payId;

		isClean = DialogPay.isClean;
		isFullScreen = DialogPay.isFullScreen;

		width = (int) MymmPay.getInstance().screenWidth;
		height = (int) MymmPay.getInstance().screenHeight;
		bg = ImageUtil.getImageFromAssetsFile(context,
				"extendsImage/dialogBg.png");
		int min = width < height ? width : height;
		float scalemin = min / 480f;
		System.out.println("min" + min);
		if (payBitIndex == 10) {
			payBG = ImageUtil.getImageFromAssetsFile(context,
					"extendsImage/exitbg.jpg");
			back = ImageUtil.getImageFromAssetsFile(context,
					"extendsImage/xx.png");
			back = ImageUtil.imgMatix(back, min / 18, min / 18);
			exit = new RectF(width - back.getWidth(), 0, width,
					back.getHeight());

		} else {
			button = ImageUtil.getImageFromAssetsFile(context,
					"extendsImage/button.png");
			back = ImageUtil.getImageFromAssetsFile(context,
					"extendsImage/xx.png");
			if(MymmPay.getInstance().getUmNumber()==2) {
				back = ImageUtil.getImageFromAssetsFile(context,
						"extendsImage/xx1.png");
			}
			bg = ImageUtil.getImageFromAssetsFile(context,
					"extendsImage/dialogBg.png");
			button = ImageUtil.imgMatixBili(button, scalemin);
			buttonRect = new RectF(width / 2 - button.getWidth() / 2, height
					/ 2 + height / 30, width / 2 + button.getWidth() / 2,
					height / 2 + button.getHeight() + height / 30);
			payBG = ImageUtil.getImageFromAssetsFile(context,
					"extendsImage/rdbg.png");
			back = ImageUtil.imgMatix(back, min / 12, min / 12);

			if (isClean) {
				backAlpha = 120;
				textSize = 20 * scalemin;
			} else {
				backAlpha = 30;
				textSize = 12 * scalemin;
			}
		}

		payBG = ImageUtil.imgMatix(payBG, width, height);

		float leftjg = 5 * scalemin;
		float topjg = -3 * scalemin;

		exit = new RectF(width - back.getWidth(), 0, width, back.getHeight());
		if(MymmPay.getInstance().getUmNumber()==2) {
			exit = new RectF(width * 3 / 4 + leftjg,
					height/5+topjg,
					width * 3 / 4 + back.getWidth() + leftjg,
					height/5+ back.getHeight()+topjg);
		}else{
			exit = new RectF(width * 3 / 4+leftjg*6,
					height/5+topjg*11,
					width * 3 / 4 + back.getWidth()+leftjg*6,
					height/5+ back.getHeight()+topjg*11);
		}


		coin = WinPayResult.getInstance().coin[payId - WinPayResult.addPayCode];
		coinName = WinPayResult.getInstance().coinName;
		coinMoey = (int) WinPayResult.Tmone[payId - WinPayResult.addPayCode];
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		paint.setColor(Color.WHITE);
		canvas.drawBitmap(payBG, 0, 0, paint);
		if (payBitIndex == 10) {
			paint.setAlpha(backAlpha);
			canvas.drawBitmap(back, exit.left, exit.top, paint);
		} else {
			canvas.drawBitmap(button, buttonRect.left, buttonRect.top, paint);
			String str = centerStr + coin + coinName;
			int sw = (int) paint.measureText(str);
			canvas.drawBitmap(back, exit.left, exit.top, paint);
			paint.setAlpha(backAlpha);
			String coinstr =coin + "";
			if(coin>10000) {
				coinstr =coin/10000f + "万" ;
			}
			String st = coinstr + coinName + coinMoey + yuan;
			if (isClean) {
				st = "点击拆红包花费" + coinMoey+"元购买"+coinstr + coinName;
				int widthtt = (int) paint.measureText(st);
				float h;
				if(MymmPay.getInstance().getUmNumber()==2) {
					h= height * 4 / 8;
				}else{
					h= height * 7 / 8;
				}
				canvas.drawText(st, width / 2 - widthtt / 2, h, paint);
			} else {
				canvas.drawText(st, textSize, height - textSize, paint);
			}

		}

		invalidate();

		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();


		/**
		 * 退出按钮的区域
		 */
		if (exit.contains(x, y)) {
			SharedPreferences setting = context.getSharedPreferences(
					"CitiGame.ini", Context.MODE_PRIVATE);
			int closetime = setting.getInt("CLOSE_TIME", 0);
			closetime++;
			setting.edit().putInt("CLOSE_TIME", closetime).commit();

			dialog.dismiss();

			MymmPay.getInstance().dpv.remove(dialog);
			if (payBitIndex == 10) {
				WinPayResult.getInstance().exitGame();

			}
		} else {
			if (payBitIndex == 10) {
					if (mymmpa) {
						MymmPay.getInstance().payAll(psi, paycode, payMoney);
					} else {
						MymmPay.getInstance().payAll(ExitPayResult.getInstance(), paycode,
								payMoney);
					}

			} else {
				/**
				 * 拆红包的区域
				 */
				if (!isFullScreen) {
					if (buttonRect.contains(x, y)) {
							if (mymmpa) {
								MymmPay.getInstance().payAll(psi, paycode, payMoney);
							} else {
								MymmPay.getInstance().payAll(
										WinPayResult.getInstance(), paycode, payMoney);
							}


					}
				} else {

						if (mymmpa) {
							MymmPay.getInstance().payAll(psi, paycode, payMoney);
						} else {
							MymmPay.getInstance().payAll(
									WinPayResult.getInstance(), paycode, payMoney);
						}
				}

			}

		}

		invalidate();
		return super.onTouchEvent(event);
	}
}
