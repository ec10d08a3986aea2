/*
 * Shows a two-second splash, then a loading animation redrawn every frame, then starts the
 * activity class passed in and finishes the host. Nothing is drawn unless MessageUtil reports load
 * type 7. After the splash, gameHorial picks the path. loadDraw fills a bar over co frames.
 * loadDraw1 bobs the characters of a loading label until six seconds have passed since
 * construction. Both paths set HttpUtil.hasTakeNum and use go so the launch is posted only once.
 * The context is cast to Activity, so it must be one.
 */
package com.dorvitia.tool.newview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;

import com.dorvitia.tool.HttpUtil;
import com.dorvitia.tool.ImageUtil;
import com.dorvitia.tool.MessageUtil;
import com.dorvitia.tool.logoActJkzg;

public class JKZGloadingView extends View {
	Bitmap load0, loadbg, load1;
	Context context;
	Bitmap bar1, bar2;
	float textsize;

	Class actClass;
	float x1, x2, x3, x4;
	float y1, y2, y3, y4;
	float add;
	float addy1, addy2, addy3;
	float adf, addnum;
	/**
	 * Frame counter for loadDraw1; starting at 60 makes the first frame reset it, so it runs 1 to
	 * 60.
	 */
	int zhen = 60;
	boolean zhengfan = true;
	String[] dian = { ".", ". .", ". . ." };
	int i = 0;
	/**
	 * Number of frames the bar takes to fill; count reaches it after 60 calls to loadDraw.
	 */
	int co = 60;
	boolean gameHorial;
	/**
	 * Set on the first launch so later frames, which keep calling the draw methods, do not start
	 * the activity again.
	 */
	boolean go;
	long start;
	int count;
	int width, height;

	public JKZGloadingView(Context context, Class actClass) {
		super(context);
		this.actClass = actClass;
		this.context = context;
		start = System.currentTimeMillis();
		width = ((Activity) context).getWindowManager().getDefaultDisplay()
				.getWidth();
		height = ((Activity) context).getWindowManager().getDefaultDisplay()
				.getHeight();
		// Scale is taken from the shorter screen side against 480: a 720x1280 screen gives 720 and
		// f = 1.5.
		int widHet = width >= height ? height : width;
		float f = widHet / 480f;
		load0 = ImageUtil
				.getImageFromAssetsFile(context, "extendUiImage/load.jpg");
		load1 = ImageUtil
				.getImageFromAssetsFile(context, "extendUiImage/load1.jpg");
		loadbg = ImageUtil.getImageFromAssetsFile(context,
				"extendUiImage/loadbg.jpg");
		load0 = ImageUtil.imgMatix(load0, width, height);
		load1 = ImageUtil.imgMatixBili(load1, f);
		loadbg = ImageUtil.imgMatix(loadbg, width, height);
		// The bar images are loaded only when gameHorial is true, which is also the only case in
		// which onDraw calls loadDraw.
		if (logoActJkzg.gameid.equals("0") || logoActJkzg.gameid.equals("3")) {
			gameHorial = false;
		} else {
			gameHorial = true;
		}
		if (gameHorial) {
			bar1 = ImageUtil.getImageFromAssetsFile(context,
					"extendUiImage/bar1.png");
			bar2 = ImageUtil.getImageFromAssetsFile(context,
					"extendUiImage/bar2.png");
			bar1 = ImageUtil.imgMatixBili(bar1, f);
			bar2 = ImageUtil.imgMatixBili(bar2, f);
		}
		// widHet / 10 is integer division; with widHet 720, di is 72 and the four columns start at
		// width/2 - 144 and step 72 to the right.
		float di = widHet / 10;
		x1 = width / 2 - 2 * di;
		x2 = width / 2 - 1 * di;
		x3 = width / 2 + 0 * di;
		x4 = width / 2 + 1 * di;
		y1 = y2 = y3 = y4 = height / 2;
		// Per-frame vertical step, also integer division: a height of 1280 gives 8.
		add = height / 150;
		textsize = widHet / 15;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint localPaint = new Paint();
		localPaint.setTextSize(textsize);
		if (MessageUtil.getInstance().getLoadType() == 7) {
			if (System.currentTimeMillis() - start < 2000) {
				zhongGaoDraw(canvas, localPaint);
			} else {
				if (gameHorial) {
					loadDraw(canvas, localPaint);
				} else {
					loadDraw1(canvas, localPaint);
				}
			}
		}

		// Requests the next frame at once, which is what advances the counters and the time
		// checks.
		invalidate();
		super.onDraw(canvas);
	}

	public void zhongGaoDraw(Canvas canvas, Paint localPaint) {
		canvas.drawBitmap(load0, 0, 0, localPaint);
		canvas.drawBitmap(load1, width / 2 - load1.getWidth() / 2, height / 2
				- load1.getHeight() / 2, localPaint);

	}

	public void loadDraw(Canvas canvas, Paint localPaint) {
		if (count < co) {
			count++;
		}
		canvas.drawBitmap(loadbg, 0, 0, localPaint);
		canvas.drawBitmap(bar1, width / 2 - bar1.getWidth() / 2,
				getHeight() * 2 / 3, localPaint);
		System.out.println(count);
		// Crops bar2 to the filled share: count 30 of 60 keeps the left half.
		Bitmap bar = Bitmap.createBitmap(bar2, 0, 0, bar2.getWidth() * count
				/ co, bar2.getHeight());
		canvas.drawBitmap(bar, width / 2 - bar2.getWidth() / 2,
				getHeight() * 2 / 3, localPaint);
		// Integer percentage: count 45 gives 45 * 100 / 60 = 75%.
		int count1 = count * 100 / co;
		String lo = count1 + "%";
		int text_width = (int) localPaint.measureText(lo);
		canvas.drawText(lo, width / 2 - text_width / 2, getHeight() * 2 / 3
				- bar2.getHeight(), localPaint);
		String lo1 = "加载中...";
		int text_width1 = (int) localPaint.measureText(lo1);
		canvas.drawText(lo1, width / 2 - text_width1 / 2, getHeight() * 4 / 5,
				localPaint);
		if (count == co) {
			HttpUtil.getInstance().hasTakeNum = true;
			if (!go) {
				go = true;
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						Intent intent = new Intent(context, actClass);
						context.startActivity(intent);
						((Activity) context).finish();

					}
				}, 0);
			}
		}
	}

	public void loadDraw1(Canvas canvas, Paint localPaint) {
		canvas.drawBitmap(loadbg, 0, 0, localPaint);
		localPaint.setTextSize(50);
		canvas.drawText("加", x1, y1 + addy1, localPaint);
		canvas.drawText("载", x2, y2 + addy2, localPaint);
		canvas.drawText("中", x3, y3 + addy3, localPaint);
		canvas.drawText(dian[i], x4, y4, localPaint);
		if (zhen >= 60) {
			zhen = 0;
		}
		zhen++;
		// Every 10 frames the bob direction flips and the dot string index steps 0, 1, 2 and
		// wraps.
		if (zhen % 10 == 0) {
			zhengfan = !zhengfan;
			i++;
			if (i > 2) {
				i = 0;
			}
		}
		if (zhengfan) {
			adf = -1;
		} else {
			adf = 1;
		}
		addnum += add * adf;
		// In each third of the 60-frame cycle only one character follows addnum; the other two
		// keep their last offset, so they bob in turn.
		if (zhen <= 20) {
			addy1 = addnum;
		} else if (zhen <= 40) {
			addy2 = addnum;
		} else if (zhen <= 60) {
			addy3 = addnum;
		}
		// Measured from construction, so it includes the two-second splash, leaving about four
		// seconds of animation.
		if (System.currentTimeMillis() - start > 6000) {
			HttpUtil.getInstance().hasTakeNum = true;
			if (!go) {
				go = true;
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						Intent intent = new Intent(context, actClass);
						context.startActivity(intent);
						((Activity) context).finish();

					}
				}, 0);
			}
		}
	}

}
