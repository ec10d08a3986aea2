package com.dorvitia.tool.gameView;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.dorvitia.mypay.PaySuccessInterface;
import com.dorvitia.tool.ImageUtil;
import com.dorvitia.tool.MymmPay;
import com.dorvitia.tool.YaoBai;

@SuppressLint("DrawAllocation")
public class ZPpayWidowView extends View {



	Bitmap close, bg1, config1;

	Bitmap loadbg, loadbgtitle;
	Bitmap back, config, payBG;
	public View payWidowView;
	public int width, height, payBitIndex, item = 12;
	float scale;

	boolean mymmpa;
	static Bitmap ha1, ha2, hand;

	int[] p;// 转盘
	RectF exit;// 退出按钮
	int coinNum, min, payId, type;
	RectF config1Rect;
	YaoBai yb;
	private int gameState;
	String paycode;
	PaySuccessInterface psi;
	String coinname;
	Window dialogWindow;
	Dialog xinshouYindao;
	private Bitmap[] yindao;

	public ZPpayWidowView(final Context context, final Dialog dia) {
		super(context);
		dialog = dia;
		p = MymmPay.getInstance().pcfmi.getZP();
		width = (int) MymmPay.getInstance().screenWidth;
		height = (int) MymmPay.getInstance().screenHeight;
		int min = width < height ? width : height;
		float scale = min / 500f;
		loadbgtitle = ImageUtil.getImageFromAssetsFile(context,
				"extendsImage/login.png");
		loadbg = ImageUtil.getImageFromAssetsFile(context, "extendsImage/bg.png");
		config = ImageUtil.getImageFromAssetsFile(context, "extendsImage/zz.png");
		bg1 = ImageUtil.getImageFromAssetsFile(context, "extendsImage/bg001.png");
		config1 = ImageUtil.getImageFromAssetsFile(context,
				"extendsImage/bg001.png");

		System.out.println("scalse-----------" + scale);
		loadbg = ImageUtil.imgMatixBili(loadbg, scale);
		loadbgtitle = ImageUtil.imgMatixBili(loadbgtitle, scale);
		config = ImageUtil.imgMatixBili(config, scale);
		bg1 = ImageUtil.imgMatixBili(bg1, scale);
		config1 = ImageUtil.imgMatixBili(config1, scale);

		exit = new RectF(width, 0, width, 0);

		float cry = height * 2 / 3;
		config1Rect = new RectF(
				width * 2 / 3 - config1.getWidth() / 2 - width / 6, bg1
						.getHeight() / 3 + cry - config1.getHeight() / 2
						+ height / 8, width * 2 / 3 + config1.getWidth() / 2
						- width / 6, bg1.getHeight() / 3 + cry
						+ config1.getHeight() / 2 + height / 8);

		zz = new RectF(width / 2 - config.getWidth() / 2, height / 2
				- config.getWidth() / 2, width / 2 + config.getWidth() / 2,
				height / 2 + config.getWidth() / 2);

		yb = new YaoBai(3600, p);

		// 10 秒内未开始转盘则自动关闭
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(10000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (!start) {
					dialog.dismiss();
					MymmPay.getInstance().pcfmi.enterGameWinPay();
				}
			}
		}).start();
	}

	float alpha = 85;
	boolean start = false;
	Dialog dialog;

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint();

		if (yb.state == 3) {
			cc++;
			if (cc >= 100) {
				MymmPay.getInstance().pcfmi.zhuanPanFreePay(yb.zx);
				dialog.dismiss();
			}
		} else if (yb.state == 2) {
			yb.state = 3;
		}

		canvas.drawBitmap(config1, config1Rect.left, config1Rect.top, paint);

		canvas.drawBitmap(loadbgtitle, width / 2 - loadbgtitle.getWidth() / 2,
				height / 2 - loadbg.getHeight() / 2 - loadbgtitle.getHeight()
						- yb.yy, paint);
		canvas.drawBitmap(loadbg, width / 2 - loadbg.getWidth() / 2 - yb.yx,
				height / 2 - loadbg.getHeight() / 2 - yb.yy, paint);
		yb.xuanzhuan(config, canvas, paint, width / 2 - config.getWidth() / 2
				- yb.yx, height / 2 - config.getHeight() / 2 - yb.yy,
				config.getWidth() / 2, config.getHeight() / 2);
		invalidate();
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if (!start) {
			start = true;
			yb.startxz = true;
		}
		if (zz.contains(x, y)) {
			if (!start) {
				start = true;
				yb.startxz = true;
			}
		} else {
			if (yb.state == 1) {
			}
		}
		if (exit.contains(x, y)) {
			dialog.dismiss();
		}
		return super.onTouchEvent(event);
	}

	RectF zz;
	int cc = 0;

}
