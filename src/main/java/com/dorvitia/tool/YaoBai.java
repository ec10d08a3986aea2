package com.dorvitia.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * 摇摆效果
 */
public class YaoBai {
	int angle;
	int an=1;//摇摆增量
	int []pl;
	Matrix matrix;
	public boolean startxz;
	public int state=0;
	int totaolangle;
	int sp=1;
	Boolean fz=false;//是否反转
	public int zx;
	public int yx;
	public int yy;
	int zhen;
	int addYbTime;
	public  boolean start=false;
	public YaoBai(){
		
	}
	public YaoBai(int totalangle){
		start=false;
		this.totaolangle=totalangle;
	}
	public YaoBai(int totalangle, int zx) {
		start=false;
		this.totaolangle=totalangle;
		this.zx=zx;
	}
	
	/**
	 * Weighted pick: r is 1..100, and zx is the first index where the running sum of pl reaches r.
	 * For pl {30,50,20} and r 60, the sums are 30, then 80, so zx is 1. If pl sums below r, zx
	 * ends as pl.length.
	 */
	public YaoBai(int totalangle, int []pl) {
		start=false;
		this.totaolangle=totalangle;
		this.pl=pl;
		int r = (int) (Math.random() * 100) + 1;
		int index = 0;
		int sum = 0;
		for (index = 0; index < pl.length; index++) {
			sum += pl[index];
			if (sum >= r) {
				break;
			}
		}
		zx=index;
	}

	public int getZX() {
		return zx;
	}

	/**
	 * 带角度的摇摆
	 * 
	 * @param angleM 最大角度
	 */
	public void yaobai(int angleM, Bitmap bit, Canvas canvas, Paint paint,float x,float y, float px, float py) {
		// angle moves by an every sp frames. With fz set it reverses once it passes angleM or
		// drops below 0; without fz it keeps turning.
		zhen++;
		if(zhen%sp==0){
		angle+=an;
		if(fz){
		if(angle>angleM || angle<0){
			an*=-1;
		}
		}
		}
		matrix= new Matrix();
		matrix.postTranslate(x, y);
		matrix.postRotate(angle, x+px, y+py);
		canvas.drawBitmap(bit, matrix, paint);
	}
	/**
	 * 轮盘
	 */
	public void xuanzhuan(Bitmap bit, Canvas canvas, Paint paint,float x,float y, float px, float py){
		// State 0: speed is totaolangle/100, and it decays by 2*pl.length per frame except while
		// addYbTime stays positive. State 1: turns 3 degrees per frame until it lines up with
		// sector zx. State 2: stopped.
		if(startxz){
		if(state==0){
		if(totaolangle>360){
			totaolangle-=pl.length*2;
			angle+=totaolangle/100;
			addYbTime--;
			if(addYbTime>0)
			totaolangle+=pl.length*2;
		}else{
			state=1;
		}
		}
		if(state==1){
			angle+=3;
		int a=angle%360;
		// Sector width. With 6 sectors b is 60, and zx 2 stops within 3 degrees of 120. A 3-degree
		// step inside a ±3 window cannot skip past it.
		int b=360/pl.length;
		
		System.out.println(a+".........");
		System.out.println(""+(zx*b+b/2));
		if(a>=zx*b-3 && a<=zx*b+3){
			System.out.println("zx"+zx);
			state=2;
		}
		}
		}
		matrix= new Matrix();
		matrix.postTranslate(x, y);
		matrix.postRotate(angle, x+px, y+py);
		canvas.drawBitmap(bit, matrix, paint);
	}
	/**
	 * 设置速度
	 * @param sp 速度
	 */
	public void  setSlowSpeed(int sp){
		this.sp=sp;
	}
	/**
	 * 能否反转
	 */
	public void setFanZhuan(Boolean fz){
		this.fz=fz;
	}
}
