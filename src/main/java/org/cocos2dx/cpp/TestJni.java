/*
 * Provides static entry points that sit alongside native callback methods and route game requests
 * to the ad, pay and attribution SDKs. Requests such as pay, showAd, freeGift and overAndLevelGame
 * go to VelvaTraManager ads or to MySdkPay. Rewards return to the game through the native
 * payresult and freepayresult methods. init records first activation and starts a play-time
 * counter. That counter, gameTimes and the ad listeners send channel-specific milestone actions
 * (OPPO/Huawei or vivo) through OaidManager and keep their counters in SPUtil. The value from
 * getGGValue decides whether ads appear and how often.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.dorvitia.mypay.MySdkPay;
import com.dorvitia.tool.MymmPay;
import com.dorvitia.tool.RecordOpreate;
import com.dorvitia.tool.WinPayResult;
import com.velvatra.VelvaTraManager;
import com.velvatra.McUIManager;
import com.velvatra.callback.ExitListener;
import com.velvatra.callback.PayListener;
import com.velvatra.callback.RunUICallback;
import com.velvatra.callback.AdListener;
import com.velvatra.util.SPUtil;

import oaidutil.OaidManager;

public class TestJni implements PayListener {
	public static TestJni instance;
	public static Activity mMainActivity = null;

	public static int[] payNum = { 1, 5, 11, 23, 36, 50, 65,85, 12, 180 };
	/**
	 * pindex holds the index from the latest pay call; paySuccess(1) uses it to choose the coin
	 * amount for a relive reward.
	 */
	public static int pindex = 0;



	public static TestJni getInstance() {
		if (instance == null) {
			instance = new TestJni();
		}
		return instance;
	}
	static volatile boolean isPause;
	static long lastTickTime=0;
	static int tickCount=0;
	public static void init(Activity maact){
		mMainActivity=maact;
		// The persisted "firsttime" flag makes the activation actions run only while it is still
		// 0: vivo sends "active", OPPO/Huawei send "1", and two seconds later action "2" is sent
		// whatever the channel.
		int firsttime=SPUtil.getValue(mMainActivity,"firsttime",0);
		if(firsttime==0){
			firsttime++;
			System.out.println("激活");
			SPUtil.putValue(mMainActivity,"firsttime",firsttime);
			if(isVivo()){
				sendAdAction_str("active");
			}
			if(isOppo_HuaWei()){
				sendAdAction_str("1");
			}
			// Handler() binds to the calling thread's looper, so init has to run on a thread that
			// has one.
			Handler handler=new Handler();
			handler .postDelayed(new Runnable() {
				@Override
				public void run() {

					OaidManager.getInstance().sendAdAction("2",mMainActivity);
				}
			},2000);

		}
		// The play-time thread starts on every init call, not only on first activation.
		abcd(mMainActivity);
	}

	public static void onResume(){
		isPause=false;
	}



	public static void onPauese(){
		isPause=true;
	}

	// Counts unpaused seconds and, every full minute, records play time and reports channel milestones.
	public static void abcd(Context context){
		 Thread r=new Thread(new Runnable() {
			 
			 @Override
	        public void run() {
	           while (true){
	           		// While paused, the loop spins without counting; outside a pause, a tick is
	           		// counted only after at least 1000 ms have passed since the last tick.
	           		if(isPause){
	           			continue;
					}
					if(System.currentTimeMillis() - lastTickTime < 1000){
						continue;
					}
					lastTickTime = System.currentTimeMillis();
					tickCount++;

					// Every 60th tick, one minute of unpaused time, adds 1 to the persisted
					// "gametimes" minutes. OPPO/Huawei send "4" when it reaches 10; vivo sends
					// "time1" at minute 1 and then "time5", "time10" and so on.
					if(tickCount % 60 == 0) {
						int gametimes=SPUtil.getValue(mMainActivity,"gametimes",0);
						gametimes++;
						System.out.println("进行时间："+gametimes);
						SPUtil.putValue(mMainActivity,"gametimes",gametimes);
						if(isOppo_HuaWei()) {
							if (gametimes == 10) {
								OaidManager.getInstance().sendAdAction("4", mMainActivity);
							}
						}

						if(isVivo()){
							if (gametimes == 1) {
								OaidManager.getInstance().sendAdAction("time"+gametimes, mMainActivity);
								continue;
							}
							if (gametimes % 5 == 0) {
								OaidManager.getInstance().sendAdAction("time"+gametimes, mMainActivity);
								continue;
							}
						}



					}

	            }
	          
	            
	            
	      }

	 });
	 r.start();}

	public static void func1() {
		Log.e("hello", "world");
	}

	public static int func2() {
		return 12345;
	}

	public static String func3(int j) {
		String str = "get int value:" + j;
		Log.e("yu", str);
		return str;
	}

	public static String func4(String str) {
		Log.e("func4", "str");
		return str;
	}

	public static int func5(int j, int k) {
		int i = j + k;
		Log.e("func5", "a+b");
		return i;
	}

	public static void pay(int i) {
		pindex = i;
		// When reliveToast has set reliveFlag, the next pay call stores its index and returns
		// without starting a payment; the index is then used when the relive reward is paid out in
		// paySuccess(1).
		if(reliveFlag){
			reliveFlag=false;
			return;
		}

		AppActivity.context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				System.out.println("pindex"+pindex);
				// The payment code is pindex offset by addPayCode; results come back through this
				// object's PayListener methods, which add addPayCode to the returned index to look
				// up the coin amount.
				MySdkPay.getInstance().pay(TestJni.getInstance(),pindex+ WinPayResult.addPayCode);
			}
		});
		
	}
	
	
	
	public static void freeGiftKind(int kind){
		// kind is not used; every call shows reward ad 3.
		showAd(3);
	}
	
	public static boolean hasJiFei(){
		return true;
	}
	
	public static boolean hasMore(){
		return false;
	}
	
	public static int getCurTime(){
		return (int)System.currentTimeMillis();

	}
	
	public static void isIngame(boolean flag){
		
	}
	
	public static int getDefaultState(){


		return 0;
	}
	static int freeAdTime = 5;
	public static void freeGift(){
		// Free gifts are blocked once the stored "adfreetime" count reaches 3; recordFreeTime
		// raises that count after each granted gift in paySuccess(2).
		if(RecordOpreate.getInstance().getIntData("adfreetime") >= 3){
			MymmPay.getInstance().toastShow("您今日剩余免费领取次数已经用完，请明天再来");
			return;
		}

		showAd(2);
	}


	public static void pauseGame() {
		AppActivity.context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				System.out.println("==========pausegame==========");
				// An ad setting of 0 shows nothing here; any setting of 1 or more shows ad 6.
				if(VelvaTraManager.getInstance().getGGValue()==1){
					showAd(6);
				}else if(VelvaTraManager.getInstance().getGGValue()>=2){
					if(Math.random()*100<60) {
						showAd(6);
					}else {
						showAd(6);
					}
				}





			}
		});

	}

	public static void enterGameWinPay() {

	}

	public static void startGameWinPay() {

	}

	static int overcount = 0;
	public static void overAndLevelGame(int i) {

		// With ad setting 1, ad 5 appears on every second call because overcount resets after
		// reaching 2; with a setting of 2 or more it appears on every call. The level argument is
		// unused.
		if(VelvaTraManager.getInstance().getGGValue()==1){
			overcount++;
			if(overcount>=2){
				overcount=0;
				showAd(5);
			}
		}else if(VelvaTraManager.getInstance().getGGValue()>=2){
			showAd(5);
		}
	}

	public static void exitGame() {

		McUIManager.getInstance().runUiThead(new RunUICallback() {
			@Override
			public void uiCallBack() {
				VelvaTraManager.getInstance().exit(new ExitListener() {
					@Override
					public void onExit() {

					}

					@Override
					public void onCancel() {

					}
				});
			}
		});
	}


	
	public static void sethasLimit() {
		MymmPay.getInstance().setCurrentLimit(true);
	}
	
	public static int getRandom(int shot){
		// shot is ignored; the result comes from MymmPay's random pick using LiBaoGL.
		int r = MymmPay.getInstance().getRandomNum(WinPayResult.getInstance().LiBaoGL);	
		System.out.println("r-----------::"+r);
		return r;
	}
	
	@Override
	public void onCancel(int index) {

		payresultFalse(WinPayResult.getInstance().coin[WinPayResult.addPayCode+index]);

	}

	@Override
	public void onFalse(int i) {
		payresultFalse(WinPayResult.getInstance().coin[WinPayResult.addPayCode+i]);
	}

	@Override
	public void onSuccess(int i) {
		// Index 999 is a special success that grants rewards 0, 1 and 2 through freepayresult with
		// needrecord 1, instead of a coin payout.
		if(i==999) {
			freepayresult(0,1);
			freepayresult(1,1);
			freepayresult(2,1);
			MymmPay.getInstance().toastShow("恭喜免费获取复活、鲜果盛宴、时间沙漏各一个");
			return;
		}
		payresult(WinPayResult.getInstance().coin[WinPayResult.addPayCode+i]);
		MymmPay.getInstance().toastShow("成功");
	}



	public static native void exitGameWithAd();
	/**
	 * Implemented in native code: payresult and payresultFalse receive coin amounts, and
	 * freepayresult receives a reward index.
	 */
	public static native void payresult(int i);
	public static native void payresultFalse(int i);

	public static native void freeAdDouble();
	public static native void getFreePayResultById(int i);
	public static native void pauseGameSad();
	
	public static native void freeGift(int i);
	
	public static native void reSize(int i);
	public static native void freepayresult(int payIndex,int needrecord);
	
	public static void gameTimes() {
		System.out.println("==gameTimes==");



		// OPPO/Huawei send "3" only while the "gametiemes" counter is 0 and then set it to 1. vivo
		// raises the same counter on every call and sends "L1", "L2" and so on. getAdFreeTimeLimit
		// triggers this method.
		if(isOppo_HuaWei()) {
			int clicktime = SPUtil.getValue(mMainActivity, "gametiemes", 0);
			if (clicktime == 0) {
				clicktime++;
				SPUtil.putValue(mMainActivity, "gametiemes", clicktime);
				OaidManager.getInstance().sendAdAction("3", mMainActivity);
			}
		}
		if(isVivo()){
			int clicktime = SPUtil.getValue(mMainActivity, "gametiemes", 0);
			clicktime++;
			SPUtil.putValue(mMainActivity, "gametiemes", clicktime);
			OaidManager.getInstance().sendAdAction("L"+clicktime, mMainActivity);
		}
	}

	/**
	 * showTip limits the "video not ready" toast to once per showAd callback, because it is reset
	 * at the start of each callback.
	 */
	static boolean showTip=false;
	static boolean reliveFlag=false;
	public static void showAd(int i) {

		System.out.println("==showAd=="+i);

		McUIManager.getInstance().runUiThead(new RunUICallback() {
			@Override
			public void uiCallBack() {



				showTip=false;
				// Indices below 4 are rewarded ads. With ad setting 0 the reward is granted at
				// once without an ad; otherwise it is granted in onCompleteAward. Indices 4 and
				// above go to noAwardAD after 1000 ms for index 8 and after 500 ms for the others.
				if(i<4){
					if(VelvaTraManager.getInstance().getGGValue()==0){
						TestJni.paySuccess(i);
						return;
					}
					VelvaTraManager.getInstance().ard(new AdListener() {
						@Override
						public void onGgShow() {
							McUIManager.getInstance().toastShow("观看完整视频即可免费获取奖励");
						}

						@Override
						public void onFailed(String s) {
							if(!showTip) {
								showTip = true;
								McUIManager.getInstance().toastShow("视频未准备好请稍后再试");
							}
						}

						@Override
						public void onCompleteAward() {
							paySuccess(i);

							if(isOppo_HuaWei()) {
								// On OPPO/Huawei, "videotime" counts completed reward ads and
								// sends "9", "10" and "11" at counts 1, 3 and 8. On vivo, the same
								// key counts clicks instead.
								int videotime = SPUtil.getValue(AppActivity.context,"videotime",0);
								videotime++;
								System.out.println("==videotime=="+videotime);
								if(videotime==1){
									sendAdAction_str("9");
								}
								if(videotime==3){
									sendAdAction_str("10");
								}
								if(videotime==8){
									sendAdAction_str("11");
								}
								SPUtil.putValue(AppActivity.context,"videotime",videotime);
							}
						}

						@Override
						public void onClose(boolean isclick) {
						}

						@Override
						public void onClick() {
							if(isVivo()) {
								int videotime = SPUtil.getValue(AppActivity.context,"videotime",0);
								videotime++;
								System.out.println("==videotime=="+videotime);
								sendAdAction_str("vclick"+videotime);
								SPUtil.putValue(AppActivity.context,"videotime",videotime);
							}
						}
					});
				}else{
					if(i==8){
						Handler handler=new Handler();
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								noAwardAD(i);
							}
						},1000);
					}else{
						Handler handler=new Handler();
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								noAwardAD(i);
							}
						},500);
					}
				}
			}
		});
	}
	
	public static void reliveToast(){
		System.out.println("==========reliveToast==========");
		reliveFlag=true;
		showAd(1);

	}

	/**
	 * Maps the reward index to a native call: 0 doubles points, 1 pays out the relive coin amount
	 * for pindex, 2 grants a free gift and records the use, and 3 grants a free gift. The general
	 * reward toast follows any specific toast shown for 0 or 1.
	 */
	public static void paySuccess(int i) {

		if(i==0){
			freeAdDouble();
		}
		if(i==2){
			freeGift(i);
			recordFreeTime();
		}
		if(i==1){
			payresult(WinPayResult.getInstance().coin[pindex+WinPayResult.addPayCode]);
		}
		if(i==3){
			freeGift(i);
		}

		if(i==0){
			McUIManager.getInstance().toastShow("恭喜你获得双倍积分");
		}
		 else if(i==1){
			McUIManager.getInstance().toastShow("免费复活成功");
		}
		McUIManager.getInstance().toastShow("恭喜您成功获得奖励");
	}

	static long jgtime=0;
	public static boolean isOppo_HuaWei(){
		return OaidManager.getInstance().gamechannel== OaidManager.Channel.OPPO||OaidManager.getInstance().gamechannel== OaidManager.Channel.HUAWEI;
	}

	public static boolean isVivo(){return   OaidManager.getInstance().gamechannel== OaidManager.Channel.VIVO;}

	public static void sendAdAction_str(String action){
		System.out.println("sendAdAction：");
		OaidManager.getInstance().sendAdAction(action,mMainActivity);
	}

	public static void noAwardAD(int i) {
		// Ad setting 5 calls ard with no listener and skips the interstitial.
		if(VelvaTraManager.getInstance().getGGValue()==5){
			VelvaTraManager.getInstance().ard(null);
			return;
		}
		// With ad setting 1, interstitials are kept at least a minute apart because jgtime is
		// stamped only when one is requested. For example, a request 40 s after the last one
		// returns early, while a request at 61 s goes ahead.
		if(getGGAD()==1){
			if(System.currentTimeMillis()-jgtime<=1*60*1000) {
				System.out.println(" cp too short "+(System.currentTimeMillis()-jgtime));
				return;
			}
		}
		jgtime=System.currentTimeMillis();
		VelvaTraManager.getInstance().showInterstitial(new AdListener() {
			@Override
			public void onGgShow() {
				
			}

			@Override
			public void onFailed(String s) {

			}

			@Override
			public void onClick() {

				System.out.println("==trigcilck==");

				// "firstadclick" counts interstitial clicks. OPPO/Huawei send "5", "6", "7" and
				// "8" at clicks 1, 3, 6 and 10, and vivo sends "click" plus the count on every
				// click.
				int clicktime = SPUtil.getValue(AppActivity.context,"firstadclick",0);
				clicktime++;
				System.out.println("==trigcilck=="+clicktime);
				SPUtil.putValue(AppActivity.context,"firstadclick",clicktime);
				if(isOppo_HuaWei()) {

					if(clicktime==1){
						sendAdAction_str("5");
					}
					if(clicktime==3){
						sendAdAction_str("6");
					}
					if(clicktime==6){
						sendAdAction_str("7");
					}
					if(clicktime==10){
						sendAdAction_str("8");
					}
				}

				if(isVivo()) {
					sendAdAction_str("click" + clicktime);
				}
			}
			

			@Override
			public void onCompleteAward() {
				
			}

			@Override
			public void onClose(boolean b) {
				
			}
		});
	}


	public static void recordFreeTime(){
		int adfreetime = RecordOpreate.getInstance().getIntData("adfreetime");
		adfreetime++;
		RecordOpreate.getInstance().saveIntData("adfreetime",adfreetime);
	}

	public static int getAdFreeTimeLimit(){
		gameTimes();
        // Remaining free gifts equal 3 minus the used count, so one use returns 2; calling this
        // method also runs gameTimes reporting.
        int adfreetime = 3 - RecordOpreate.getInstance().getIntData("adfreetime");
        System.out.println("adfreetime:"+adfreetime);
        return adfreetime;
    }

	public static void viewMore(){
		McUIManager.getInstance().runUiThead(new RunUICallback() {
			@Override
			public void uiCallBack() {
				VelvaTraManager.getInstance().ysxy(AppActivity.context);
			}
		});
	}

	public static void yszc(){
		McUIManager.getInstance().runUiThead(new RunUICallback() {
			@Override
			public void uiCallBack() {
				// yszc and viewMore both open the same ysxy page.
				VelvaTraManager.getInstance().ysxy(AppActivity.context);
			}
		});
	}

	public static void toastShow(String str){
		AppActivity.context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(AppActivity.context,str,Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static void androidLog(int i){
		System.out.println("num:"+i);
	}

	public static void toastShow(final int i){
		System.out.println("===="+i);
		// Only i equal to 0 shows a toast; other values are just printed.
		if(i==0){
			AppActivity.context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(AppActivity.context,"请先通关前面的关卡",Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	public static int getGGAD(){
		return VelvaTraManager.getInstance().getGGValue();
	}

	public static int getAndroidRandom(int i){
		// For a positive i the result lies between 0 and i minus 1, and i of 0 gives 0.
		int random=(int)(Math.random()*i);

		System.out.println("random======="+random);

		return random;
	}

	public static boolean tianlibao(){
		return true;
	}


	public static int getUmNumber(){
		return 1;
	}

    public static int getSdkKind(){
		return 2;
	}
}
