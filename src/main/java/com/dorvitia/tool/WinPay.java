package com.dorvitia.tool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.dorvitia.mypay.PaySuccessInterface;

/**
 * Singleton that shows a pay picture in a system-alert window and starts a MymmPay purchase when
 * it is tapped.
 */
public class WinPay {
	public static WinPay instance;
	private Context context;
	public View payWidowView;
	Bitmap payBG,back;
	Bitmap[] payArrayBit;
	public int payBitIndex;
	RectF exit;
	Boolean hasShow=false;
	float payMoney;
	String paycode;
	PaySuccessInterface psi;
	boolean mymmpa;
	private static String TAG = "DefineBanView";
	private RelativeLayout appxBannerContainer;
	 
	public static WinPay getinstance() {
		if (instance == null) {
			instance = new WinPay();
		}
		return instance;
	}

	/**
	 * Must run before any Pay call, because width and height set here size the picture. cont must
	 * be an Activity or the cast throws.
	 */
	public void init(Context cont) {
		context = cont;
		width=((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
		height=((Activity)context).getWindowManager().getDefaultDisplay().getHeight();
		System.out.println("width+++++++++++"+width);
		System.out.println("height+++++++++++"+height);
	}
	WindowManager.LayoutParams param;
	WindowManager windowManager;
	public int width, height;
	/**
	 * The window takes the size of payBG, so the view constructor must have run first; pay() keeps
	 * that order.
	 */
	private void addwindow() { 
		param = new WindowManager.LayoutParams();
			param.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		param.format = PixelFormat.RGBA_8888;
		param.flags =WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		param.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
		param.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
		param.alpha = 1.0f;  
		param.gravity = Gravity.CENTER;
		param.width=payBG.getWidth();
		param.height=payBG.getHeight();
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}
	
	/**
	 * Overloads without a callback send results to WinPayResult. Overloads without money reuse
	 * payMoney from the previous call.
	 */
	public void Pay(String code, int welfareStyle, float money) {
		mymmpa = false;
		paycode = code;
		payBitIndex = welfareStyle;
		payMoney = money;
		pay();
	}
	public void Pay(PaySuccessInterface ps,String code, int welfareStyle, float money) {
		mymmpa = true;
		paycode = code;
		psi = ps;
		payBitIndex = welfareStyle;
		payMoney = money;
		pay();
	}

	public void Pay(String code, int welfareStyle) {
		mymmpa = false;
		paycode = code;
		payBitIndex = welfareStyle;
		pay();
	}
	public void Pay(PaySuccessInterface ps,String code, int welfareStyle) {
		mymmpa = true;
		paycode = code;
		psi = ps;
		payBitIndex = welfareStyle;
		pay();
	}
	/**
	 * Each call builds a new view, but the window is only added on the UI thread. Each window
	 * removes itself, so an earlier one still open keeps working.
	 */
	public void pay() {
			final View view = payWidowView = new payWidowView(context);
				addwindow();

			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					windowManager.addView(view, param);
				}
				
			});
	}

	// 支付显示
	class payWidowView extends View {
		float x,y=0;//动画回执y坐标
		public payWidowView(Context context) {
			super(context);
			payArrayBit = new Bitmap[5];
			back=ImageUtil.getImageFromAssetsFile(context, "extendsImage/close.png");
			for (int i = 0; i < payArrayBit.length; i++) {
				payArrayBit[i] = ImageUtil.getImageFromAssetsFile(context, "extendsImage/rdbg"+(i+1)+".png");
			}
			// welfareStyle is 1-based and must be 1..5; any other value throws
			// ArrayIndexOutOfBoundsException.
			payBG = payArrayBit[payBitIndex-1];
			// An umNum ending in "3" swaps in the slide-in picture and the other close icon.
			if(MymmPay.getInstance().getUmNum().endsWith("3")){
				payBG = ImageUtil.getImageFromAssetsFile(context, "extendsImage/rdbg3_1.png");
				back=ImageUtil.getImageFromAssetsFile(context, "extendsImage/close_1.png");
			}
			payBG=ImageUtil.imgMatix(payBG, width, height);
			exit=new RectF(width-back.getWidth(), 0, width, back.getHeight() );
		}
		
		@Override
		protected void onDraw(Canvas canvas) {
			Paint paint=new Paint();
			if(MymmPay.getInstance().getUmNum().endsWith("3")){
				// Slide-in: the picture starts one height above the screen and drops 30 px per
				// frame until y reaches height. For height 800 that takes 27 frames (y 810). The
				// close icon sits 180/800 of the height below the picture top.
				if(y<height){
					y+=30;
					
				}
				exit=new RectF(width-back.getWidth(), height*180/800-height+y, width, height*180/800-height+y+back.getHeight() );
				canvas.drawBitmap(payBG, 0,0-height+y,paint);
				canvas.drawBitmap(back, exit.left, exit.top,paint);
			}else{
				canvas.drawBitmap(payBG, 0, 0,paint);
				canvas.drawBitmap(back, exit.left, exit.top,paint);
			}
			// Calling invalidate inside onDraw redraws every frame, which drives the slide.
			invalidate();
			super.onDraw(canvas);
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float tx=event.getX();
			float ty=event.getY();
			// In mode "3" the exit rectangle is rebuilt every frame, so this hit test follows the
			// moving close icon.
			if(exit.contains(tx, ty)){
				windowManager.removeView(this);
			}else{
				 // With umNum "2" only the middle box (2/5..3/5 of width, 1/2..2/3 of height)
				 // buys, and other taps do nothing. In every other mode, any tap outside the close
				 // icon removes the window and buys.
				 if (MymmPay.getInstance().getUmNum().equals("2")) {
					if(tx>width*2/5 && tx<width*3/5 && ty>height/2 && ty<height*2/3){
						windowManager.removeView(this);	
						if(mymmpa)
						MymmPay.getInstance().payAll(psi, paycode, payMoney);
						else
						MymmPay.getInstance().payAll(WinPayResult.getInstance(), paycode, payMoney);
					}	
				}else {
					windowManager.removeView(this);
					if(mymmpa)
					MymmPay.getInstance().payAll(psi, paycode, payMoney);
					else
					MymmPay.getInstance().payAll(WinPayResult.getInstance(), paycode, payMoney);
				}
				}
			invalidate();
			return super.onTouchEvent(event);
		}
	}

	
}
