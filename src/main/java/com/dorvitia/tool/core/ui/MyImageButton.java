package com.dorvitia.tool.core.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;

import com.dorvitia.tool.ImageUtil;

/**
 * ImageButton
 */
public class MyImageButton implements ObjectInterface {
	public Bitmap bitmap;
	public float x, y;
	public Context context;
	public RectF btrect;// 区域
	public int angle;
	public int alpha = 255;
	float min;
	float screenWidth, screenHeight, scale;

	public MyImageButton(Context context, Bitmap bitmap, float x1, float y1,
						 boolean isScalWH) {
		this.context = context;
		this.bitmap = bitmap;
		this.x = x1;
		this.y = y1;
		screenWidth = MyCanvasView.screenWidth;
		screenHeight = MyCanvasView.screenHeight;
		scale = MyCanvasView.scale;
		float beilix = scale;
		float beiliy = scale;
		if (isScalWH) {
			beilix = MyCanvasView.scalew;
			beiliy = MyCanvasView.scaleh;
		}
		this.bitmap = ImageUtil.imgMatixBili(this.bitmap, beilix, beiliy);// 按比例压缩
		flushRect();
	}

	public MyImageButton(Context context, Bitmap bitmap, float x1, float y1) {
		this.context = context;
		this.bitmap = bitmap;
		this.x = x1;
		this.y = y1;
		screenWidth = MyCanvasView.screenWidth;
		screenHeight = MyCanvasView.screenHeight;
		scale = MyCanvasView.scale;
		this.bitmap = ImageUtil.imgMatixBili(this.bitmap,
				MyCanvasView.scalew, MyCanvasView.scaleh);// 按比例压缩
		flushRect();
	}

	/**
	 * 全屏
	 */
	public void setFullScreen() {
		this.bitmap = ImageUtil.imgMatix(this.bitmap, screenWidth, screenHeight);
		flushRect();
	}

	public MyImageButton(Context context, String bitmap, float x1, float y1) {
		this.context = context;
		screenWidth = MyCanvasView.screenWidth;
		screenHeight = MyCanvasView.screenHeight;
		this.x = x1;
		this.y = y1;
		scale = MyCanvasView.scale;
		this.bitmap = ImageUtil.getImageFromAssetsFile(context, bitmap);
		this.bitmap = ImageUtil.imgMatixBili(this.bitmap,
				MyCanvasView.scalew, MyCanvasView.scaleh);// 按比例压缩
		flushRect();
	}

	@Override
	public void addTo(View view) {
	}

	public void setPosition(Positon p) {
		this.x = p.x;
		this.y = p.y;
		flushRect();
	}

	public Positon getPositon() {
		return new Positon(x, y);
	}

	@Override
	public void setPositionX(int x) {
		this.x = x;
		flushRect();
	}

	public void flushRect() {
		this.btrect = new RectF(this.x*MyCanvasView.scalew, this.y*MyCanvasView.scaleh, this.x*MyCanvasView.scalew
				+ this.bitmap.getWidth(), this.y*MyCanvasView.scaleh
				+ this.bitmap.getHeight());
	}

	@Override
	public void setPositionY(int y) {
		this.y = y;
		flushRect();
	}

	@Override
	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
		flushRect();
	}

	public ClickListn cl;
	public ClickPositionListener cpl;

	public void onClick() {
		if (cl != null)
			cl.onclick();
	}

	public void onClickPosition(int x, int y) {
		if (cpl != null)
			cpl.onClick(x, y);
	}

	public void setScalse(float scals) {
		this.bitmap = ImageUtil.imgMatixBili(this.bitmap, scals, scals);// 按比例压缩
		flushRect();

	}

	public void setScalse(float scalsw, float scalsh) {
		this.bitmap = ImageUtil.imgMatixBili(this.bitmap, scalsw, scalsh);// 按比例压缩
		flushRect();

	}

	public void changeImage(Bitmap bit) {
		this.bitmap = bit;
		this.bitmap = ImageUtil.imgMatixBili(this.bitmap, scale);// 按比例压缩
		flushRect();
	}
	
	public void changeImage(String path) {
		Bitmap bit= ImageUtil.getImageFromAssetsFile(context, path);
		this.bitmap = ImageUtil.imgMatixBili(bit, scale);// 按比例压缩
		flushRect();
	}

	public void setAlpha(int alph) {
		this.alpha = alph;
	}

	@Override
	public void setOnClickListen(ClickListn clis) {
		this.cl = clis;
	}

	public void setOnClickPositionListener(ClickPositionListener clis) {
		this.cpl = clis;
	}

	boolean visiable=true;

	public boolean isVisiable() {
		return visiable;
	}

	public void setVisiable(boolean visiable) {
		this.visiable = visiable;
	}
	boolean isXZ;
	public void setXZ() {
		this.isXZ=true;
	}
	public void stapXZ() {
		this.isXZ=false;
	}

	
}
