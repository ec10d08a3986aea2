// Stand-in for the channel's ad network: "plays" a rewarded video or an interstitial by calling
// the listener on the UI thread, as the network does when an ad is shown and watched to the
// end. Only a test's own call makes it have no ad (onFailed) or be clicked (onClick).
package channelsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.velvatra.callback.AdListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChannelAds {
	static boolean noAd, clicked;
	public static final List<String> shown = new CopyOnWriteArrayList<String>();

	public static void setNoAd(boolean no) {
		noAd = no;
	}

	public static void setClicked(boolean click) {
		clicked = click;
	}

	public static void init(Context context) {
		Log.i("ChannelAds", "init");
	}

	public static void showRewardVideo(Activity activity, AdListener listener) {
		play(activity, listener, true);
	}

	public static void showInterstitial(Activity activity, AdListener listener) {
		play(activity, listener, false);
	}

	static void play(Activity activity, final AdListener listener, final boolean reward) {
		String ad = reward ? "reward video" : "interstitial";
		System.out.println("ad: " + ad + (noAd ? " (no ad)" : ""));
		shown.add(ad);
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (listener == null) {
					return;
				}
				if (noAd) {
					listener.onFailed("no ad");
					return;
				}
				listener.onGgShow();
				if (clicked) {
					listener.onClick();
				}
				if (reward) {
					listener.onCompleteAward();
				}
				listener.onClose(clicked);
			}
		});
	}
}
