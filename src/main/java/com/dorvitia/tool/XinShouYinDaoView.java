package com.dorvitia.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dorvitia.mypay.PaySuccessInterface;

/**
 * 新手引导view
 */
public class XinShouYinDaoView extends SurfaceView implements Runnable ,PaySuccessInterface{
	/**
	 * Nominal screen size. mBitmap is allocated at 480x800.
	 */
	public static final int HEIGHT = 800;//主画面的宽和高
	public static final int WIDTH = 480;

	public static final int WITE_TIME = 55;//每帧最短间隔(毫秒)
	private SurfaceHolder mSurfaceHolder = getHolder();

	private Canvas mCanvas ;
	private Bitmap mBitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);

	public boolean isRun;
	private Bitmap[] yindao;
	private int gameState;
	/**
	 * The drawing thread starts at once and runs until the tap on the last picture or close().
	 */
	public XinShouYinDaoView(Context context) {
		super(context);

		mCanvas = new Canvas(mBitmap);
		mCanvas.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
		gameState = 0;
		yindao = new Bitmap[3];
		for(int i=0;i<yindao.length;i++){
			yindao[i] = ImageUtil.getImageFromAssetsFile(context, "extendsImage/0"+(i+1)+".png");
		}
		isRun = true;
		new Thread(this).start();
	}

	//按下触发事件
		public boolean onTouchEvent(MotionEvent event) {
			//点击屏幕，步数加一
			if(gameState<2){
				// gameState only steps 0, 1, 2, so it always indexes one of the three yindao
				// pictures. A tap on the last one stops the loop and leaves that frame on screen.
				gameState++;
			}else if(gameState==2){
				isRun=false;
			}
			
			return super.onTouchEvent(event);
		}
		/**
		 * 停止绘制线程
		 */
		public void close(){
			isRun = false;
		}
		@Override
		public void run() {
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			
			while(isRun){

				try{
					long startTime = System.currentTimeMillis();
					// lockCanvas gives null before the surface exists. The resulting exception is
					// caught, and the loop retries after one second.
					Canvas mc = mSurfaceHolder.lockCanvas();
					mc.drawBitmap(yindao[gameState], 0, 0, paint);
					mSurfaceHolder.unlockCanvasAndPost(mc);
					long endTime = System.currentTimeMillis();
					// Pads each frame to at least 55 ms, about 18 frames per second.
					if (endTime - startTime < WITE_TIME) {
						Thread.sleep(WITE_TIME - (endTime - startTime));
					}
				}catch(Exception e){
					e.printStackTrace();
					try {
						Thread.sleep(1000);
					} catch (InterruptedException ee) {
					}
				}
			}
			
		}
	
		@Override
		public void doPaySuccess(int PaySuccessID) {
			WinPayResult.getInstance().doPaySuccess(PaySuccessID);
		}
		@Override
		public void doPayFalse(int PayFalseID) {
			WinPayResult.getInstance().doPayFalse(PayFalseID);
		}
		@Override
		public void doPayCancel(int PayCancelID) {
			WinPayResult.getInstance().doPayCancel(PayCancelID);
		}
}
