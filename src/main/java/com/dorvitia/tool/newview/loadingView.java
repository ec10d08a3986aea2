/*
 * Runs a loading screen that waits for an update check and the network, counts progress to 100,
 * and then starts the next activity. The constructor reads settings from MessageUtil through
 * getMetaData and loads the images for loadType. For loadType 3, or online names starting with DX
 * or LT, it calls changeAct at once. Each frame, onDraw shows an update message until
 * AppSecondEntryUpdate.update() returns true. It then waits for HttpUtil.hasTakeNum or 10 seconds,
 * initializes once through initUm, and runs drawLoading. drawLoading drives loadNum and, through
 * logoAct's load flag, decides whether a native library is loaded and which activity changeAct
 * starts.
 */
package com.dorvitia.tool.newview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.dorvitia.mypay.AppSecondEntryUpdate;
import com.dorvitia.mypay.StringUtil;
import com.dorvitia.tool.HttpUtil;
import com.dorvitia.tool.ImageUtil;
import com.dorvitia.tool.MessageUtil;
import com.dorvitia.tool.MymmPay;
import com.dorvitia.tool.core.GolablMthodUtil;
import com.dorvitia.tool.logoAct;
import com.dorvitia.tool.logoActJkzg;

public class loadingView extends View {
	Bitmap load0, load1, bar2, bar1, loginBit, sign, loadzg;
	Bitmap loadbg;
	Context context;
	int cardKind;
	int libKind;
	float loadNum;
	int height;
	int width;
	String onlineNumName = "";
	String sdkKind = "0";
	int loadType = 0;
	/**
	 * Progress maximum; loadNum counts toward it and the percentages divide by it.
	 */
	int co = 100;
	boolean hasBG;
	int HwTimeControl;
	int hwLoginStep;
	boolean isFirstTime;
	RectF login;
	boolean initU = false;
	float textsize;
	/**
	 * Refreshed on every frame while the update check is pending, so the 10- and 5-second waits in
	 * onDraw count from the last pending frame.
	 */
	long jcwttime;
	boolean hasloadso;
	int waitTime, waitTime1;
	long staTime;

	public loadingView(Context context) {
		super(context);
		this.context = context;
		isFirstTime = MessageUtil.getInstance().getIsFirstTime();
		staTime = System.currentTimeMillis();
		width = GolablMthodUtil.getWeidth(context);
		height = GolablMthodUtil.getHeight(context);
		AppSecondEntryUpdate.getInstance().init(context);
		MessageUtil.getInstance().dealApplicationHttpMesssage(context);
		// Must run before the loadType checks below; until then loadType is still 0.
		getMetaData();
		cardKind = StringUtil.getOperatorType(context);
		int widHet = width >= height ? height : width;
		float bili = widHet / 480f;
		load0 = ImageUtil
				.getImageFromAssetsFile(context, "extendUiImage/load.jpg");
		load0 = ImageUtil.imgMatix(load0, width, height);
		// login stays null when login.png is missing. Otherwise it is the image's rectangle
		// centred at half the width and two thirds of the height, and onTouchEvent checks it for
		// null.
		if (StringUtil.isFileAssetsExists(context, "login.png",
				"extendUiImage")) {
			loginBit = ImageUtil.getImageFromAssetsFile(context,
					"extendUiImage/login.png");
			loginBit = ImageUtil.imgMatixBili(loginBit, bili);
			int l = width / 2;
			int t = height * 2 / 3;
			login = new RectF(l - loginBit.getWidth() / 2, t
					- loginBit.getHeight() / 2, l + loginBit.getWidth() / 2, t
					+ loginBit.getHeight() / 2);
		}
		if (loadType == 0) {
			bar1 = ImageUtil.getImageFromAssetsFile(context,
					"extendUiImage/bar1.png");
			bar2 = ImageUtil.getImageFromAssetsFile(context,
					"extendUiImage/bar2.png");
			bar1 = ImageUtil.imgMatixBili(bar1, bili);
			bar2 = ImageUtil.imgMatixBili(bar2, bili);
		}
		if (loadType == 1) {
			load1 = ImageUtil.getImageFromAssetsFile(context,
					"extendUiImage/load1.jpg");
			loadzg = ImageUtil.getImageFromAssetsFile(context,
					"extendUiImage/loadzg.png");
			sign = ImageUtil.getImageFromAssetsFile(context,
					"extendUiImage/sign.png");
			load1 = ImageUtil.imgMatixBili(load1, bili);
			loadzg = ImageUtil.imgMatixBili(loadzg, bili);
			sign = ImageUtil.imgMatixBili(sign, bili);
		}
		if (StringUtil.isFileAssetsExists(context, "load.jpg", "extendUiImage")) {
			hasBG = true;
		}
		textsize = widHet / 20;
		// Type 3 loads the native library on this thread and leaves at once without showing
		// progress.
		if (loadType == 3) {
			logoAct.setLoadMiGu(true);
			System.loadLibrary("megjb");
			changeAct();
		} else {
			// Names starting with DX or LT also skip the progress screen.
			if (onlineNumName.startsWith("DX")) {
				changeAct();
			} else {
				if (onlineNumName.startsWith("LT")) {
					changeAct();
				} else {
					if (onlineNumName.startsWith("AZ")) {
						System.out.println("skdkind+++++++++++++++++" + sdkKind);
						if (!sdkKind.equals("0")) {
							HwTimeControl = 180;
						}
					}
					jcwttime = System.currentTimeMillis();
					System.out
							.println("DefineLoadingView=============create==");
				}
			}
		}

	}

	public void getMetaData() {
		loadType = MessageUtil.getInstance().getLoadType();
		libKind = MessageUtil.getInstance().getLibKind();
		onlineNumName = MessageUtil.getInstance().getOnlineNumName();
	}

	public void loadDraw(Canvas canvas, Paint localPaint) {
		ImageUtil
				.DrawBitmap(
						bar1,
						width / 2 - ImageUtil.getBitmapWidth(bar1) / 2,
						getHeight() * 2 / 3, canvas, localPaint);
		// Filled width scales with loadNum: a 300-pixel bar at loadNum 40 keeps 120 pixels.
		int barWidth = (int) (ImageUtil.getBitmapWidth(bar2) * loadNum / co);
		int hight = ImageUtil.getBitmapHight(bar2);
		Bitmap bar = ImageUtil.createBitmap(bar2, 0, 0, barWidth, hight);
		ImageUtil.DrawBitmap(bar,
				width / 2 - ImageUtil.getBitmapWidth(bar2) / 2, getHeight() * 2
						/ 3, canvas, localPaint);
		// loadNum is a float, so the text reads like 40.0%.
		String lo = loadNum * 100 / co + "%";
		String strlo = "正在加载初始化资源..." + lo;
		if (loadNum >= co) {
			strlo = "资源加载完毕正在启动游戏...";
		}
		if (hasBG) {
			int text_width1 = (int) localPaint.measureText(strlo);
			canvas.drawText(strlo, width / 2 - text_width1 / 2, getHeight() * 2
					/ 3 + ImageUtil.getBitmapHight(bar2) + textsize,
					localPaint);
		}
	}

	public void changeAct() {
		// The load flag picks the target: the activity named by the string, found through
		// reflection, or else logoActJkzg. For names starting with HW this activity is not
		// finished.
		if (logoAct.isLoadMiGu()) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					Class clazz = null;
					try {
						clazz = Class.forName("cn.cmgame.billing.api.GameOpenActivity");
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
					Intent intent = new Intent(context, clazz);
					context.startActivity(intent);
                    if(onlineNumName.startsWith("HW")){

                    }else{
					    ((Activity) context).finish();
                    }

				}
			}, 0);

		} else {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					Intent intent = new Intent(context, logoActJkzg.class);
					context.startActivity(intent);
                    if(onlineNumName.startsWith("HW")){

                    }else {
                        ((Activity) context).finish();
                    }

				}
			}, 0);
		}
	}

	public void loadDraw2(Canvas canvas, Paint localPaint) {
		localPaint.setTextSize(textsize);
		localPaint.setColor(Color.GRAY);
		// Draws a 10-pixel gray strip at 39/40 of the height, overdrawn in yellow up to width *
		// loadNum / co; loadNum 50 fills half.
		canvas.drawRect(0, getHeight() * 39 / 40, width, getHeight() * 39 / 40
				+ 10, localPaint);
		localPaint.setColor(Color.YELLOW);
		canvas.drawRect(0, getHeight() * 39 / 40,
				width * loadNum / co, getHeight() * 39 / 40
						+ 10, localPaint);
	}

	/**
	 * Sets the load flag directly for QDMG and does nothing for EMPTY, DX or LT names. Otherwise
	 * it defers to loadMiguSo when the SDK kind is 0 or 2, or when it is 1 and the name starts
	 * with SG or BD.
	 */
	public void isloadMiGuso() {
		if (MessageUtil.getInstance().isQDMG()) {
			logoAct.setLoadMiGu(true);
			System.out.println("loadmigu");
			return;
		} else if (onlineNumName.equals("EMPTY")) {
			return;
		} else if (onlineNumName.startsWith("DX")) {
			return;
		} else if (onlineNumName.startsWith("LT")) {
			return;
		} else {
			String skdkind = MessageUtil.getInstance().getSdkKind();
			if (skdkind.equals("0")) {
				loadMiguSo();
			} else if (skdkind.equals("1")) {
				if (onlineNumName.startsWith("SG")
						|| onlineNumName.startsWith("BD")) {
					loadMiguSo();
				}
				System.out.println("onlineNumName===========" + onlineNumName);
			} else if (skdkind.equals("2")) {
				loadMiguSo();
			}
		}
	}

	public void loadMiguSo() {
		// Nothing happens unless Charge20.xml is at the assets root. cardKind 0 always sets the
		// flag; other values index MymmPay's isloadMiguSo and set the flag only when that entry is
		// false.
		if (StringUtil.isFileAssetsExists(context, "Charge20.xml", "")) {
			if (cardKind == 0) {
				logoAct.setLoadMiGu(true);
			} else {
				System.out.println("MymmPay.getInstance().isloadMiguSo[cardKind]==========="
						+ MymmPay.getInstance().isloadMiguSo[cardKind]);
				if (!MymmPay.getInstance().isloadMiguSo[cardKind]) {
					logoAct.setLoadMiGu(true);
				}
			}
		}
	}

	public void loadDraw1(Canvas canvas, Paint localPaint) {
		// load1 is centred at two fifths of the height, sign sits one sign-height below it, and
		// loadzg goes in the bottom-right corner.
		ImageUtil.DrawBitmap(load1, width / 2 - load1.getWidth() / 2, height
				* 2 / 5 - load1.getHeight() / 2, canvas, localPaint);
		ImageUtil.DrawBitmap(sign, width / 2 - sign.getWidth() / 2, height * 2
				/ 5 + load1.getHeight() / 2 + sign.getHeight(), canvas,
				localPaint);
		ImageUtil.DrawBitmap(loadzg, width - loadzg.getWidth(), height
				- loadzg.getHeight(), canvas, localPaint);

	}

	public void beInit() {
		System.out.println("=========beforeLoadInit=========");
		MymmPay.getInstance().beforeLoadInit(context);
	}

	/**
	 * sdkKind stays "0" until this runs, so any check on it before the first initialized frame
	 * sees the default.
	 */
	public void initUm() {
		MymmPay.getInstance().initApplication();
		sdkKind = MessageUtil.getInstance().sdkKind;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// A touch inside login, for HW names with an SDK kind other than 0, repeats the login
		// init; the event still goes to super.
		if (onlineNumName.startsWith("HW")) {
			System.out.println("ontouchenvent------login");
			if (login != null && login.contains(x, y)) {
				System.out.println("ontouchenvent------sdkKind:" + sdkKind);
				if (!sdkKind.equals("0")) {
					System.out.println("hw------login");
					MymmPay.getInstance().otherbspi.beforeLoadInit(context);
				}
			}
		}
		return super.onTouchEvent(event);
	}

	public void drawLoading(Canvas canvas, Paint localPaint) {
		// The first call raises loadNum twice, from 0 to 2. After that it rises by one per frame
		// and stops at co, so each check below matches on a single frame.
		if (loadNum == 0) {
			System.out.println("sdkkind-----------" + sdkKind);
			loadNum++;
		}
		if (loadNum < co) {
			loadNum++;
		}
		if (loadNum == 10) {
			isloadMiGuso();
		}
		// The library loads on a worker thread, which sets hasloadso when done.
		if (loadNum == 30 && logoAct.isLoadMiGu()) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					System.loadLibrary("megjb");
					hasloadso = true;
				}
			}).start();
		}
		// Stepping back to 89 while the library is still loading lets the next frame's increment
		// return to 90, which holds progress there until hasloadso is set.
		if (loadNum == 90 && logoAct.isLoadMiGu()) {
			if (!hasloadso) {
				loadNum--;
			}
		}
		// Reached once, since the next frame moves loadNum to 100 and it stays there.
		if(loadNum==99){
			changeAct();
		}
		ImageUtil.DrawBitmap(load0, 0, 0, canvas, localPaint);
		if (loadType == 0) {
			loadDraw(canvas, localPaint);
		} else if (loadType == 1) {
			loadDraw1(canvas, localPaint);
		} else if (loadType == 2) {
			loadDraw2(canvas, localPaint);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint localPaint = new Paint();
		localPaint.setTextSize(textsize);
		localPaint.setColor(Color.WHITE);
		// false means the update check is still running.
		if (!AppSecondEntryUpdate.getInstance().update()) {
			ImageUtil.DrawBitmap(load0, 0, 0, canvas, localPaint);
			String strlo = "正在检测更新中，请稍后...";
			int text_width1 = (int) localPaint.measureText(strlo);
			if (hasBG) {
				canvas.drawText(strlo, width / 2 - text_width1 / 2,
						getHeight() * 2 / 3 + ImageUtil.getBitmapHight(bar2)
								+ textsize, localPaint);
			}
			jcwttime = System.currentTimeMillis();
		} else if (HttpUtil.getInstance().hasTakeNum
				|| System.currentTimeMillis() - jcwttime >= 10000) {
			// Reached once hasTakeNum is set or 10 seconds have passed; the guard lets initUm run
			// on the first such frame only.
			if (!initU) {
				initUm();
				initU = true;
			}
			// For HW names with SDK kind 1 or more, the first frame connects and starts the login.
			// Progress then advances only while getLoginState() returns 1.
			if (onlineNumName.startsWith("HW")
					&& Integer.valueOf(sdkKind) >= 1) {
				if (hwLoginStep == 0) {
					hwLoginStep = 1;
					MymmPay.getInstance().otherbspi.connect(context);
					if (onlineNumName.startsWith("HW")) {
						System.out.println("ontouchenvent------login");
						System.out.println("ontouchenvent------sdkKind:"
								+ sdkKind);
						if (!sdkKind.equals("0")) {
							System.out.println("hw------login");
							MymmPay.getInstance().otherbspi
									.beforeLoadInit(context);
						}
					}
				}
				ImageUtil.DrawBitmap(load0, 0, 0, canvas, localPaint);
				if (MymmPay.getInstance().otherbspi.getLoginState() == 1) {
					drawLoading(canvas, localPaint);
				}
			} else {
				drawLoading(canvas, localPaint);
			}
		} else {
			ImageUtil.DrawBitmap(load0, 0, 0, canvas, localPaint);
			String strlo = "正在检测网络，请稍后...";
			// After 5 seconds without network data, the message changes to a poor-network notice.
			if (System.currentTimeMillis() - jcwttime >= 5000) {
				strlo = "您的网络状态不好，请稍后...";
			}
			if (hasBG) {
				int text_width1 = (int) localPaint.measureText(strlo);
				canvas.drawText(strlo, width / 2 - text_width1 / 2,
						getHeight() * 2 / 3 + ImageUtil.getBitmapHight(bar2)
								+ textsize, localPaint);
			}
		}
		// Continuous redraw drives all the timers and counters above.
		invalidate();
		super.onDraw(canvas);
	}
}
