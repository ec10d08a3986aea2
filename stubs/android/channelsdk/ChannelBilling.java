// Stand-in for the channel's billing SDK (MymmPay's otherbspi). It never takes money: every
// purchase answers unpaid through MymmPay.payResultFalse. Only a test's own call to answer()
// makes the next purchases answer paid or cancelled.
package channelsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorvitia.tool.MymmPay;
import com.dorvitia.tool.core.BaseSDKPayInterface;

public class ChannelBilling implements BaseSDKPayInterface {
	public static final String UNPAID = "unpaid", PAID = "paid", CANCEL = "cancel";
	static String answer = UNPAID;
	public static int payCount;
	int loginState;

	public static void answer(String a) {
		answer = a;
	}

	@Override
	public void pay() {
		payCount++;
		Log.i("ChannelBilling", "pay " + answer);
		// The SDK answers later, on the main thread, as a real one does.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (answer.equals(PAID)) {
					MymmPay.getInstance().payResultSuccess();
				} else if (answer.equals(CANCEL)) {
					MymmPay.getInstance().payResultCancel();
				} else {
					MymmPay.getInstance().payResultFalse();
				}
			}
		});
	}

	@Override
	public void connect(Context context) {
		loginState = 1;
	}

	@Override
	public int getLoginState() {
		return loginState;
	}

	@Override
	public void exitGame() {
		MymmPay.getInstance().finalExitGame();
	}

	public void mustInitOnApplicationCreate(Context context) {}
	public void applicationInit(Context context) {}
	public void beforeLoadInit(Context context, MymmPay mymmPay) {}
	public void beforeLoadInit(Context context) {}
	public void init(Context context, MymmPay mymmPay) {}
	public void onResume() {}
	public void onPause() {}
	public void onDestroy() {}
	public void onStart() {}
	public void onStop() {}
	public void onNewIntentInvoked(Intent intent) {}
}
