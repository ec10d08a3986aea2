/*
 * Application entry that sets up local records, config, the OAID channel and MymmPay's SDK
 * adapters before any Activity runs.
 */
package com.dorvitia.tool;

import android.app.Application;

import com.velvatra.VelvaTraManager;
import com.velvatra.analytics.UmengSdkAdapter;

import channelsdk.ChannelBilling;
import oaidutil.OaidManager;

public class myBaseApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// Must come first: MessageUtil, used two lines down, reads manifest data through
		// RecordOpreate's context.
		RecordOpreate.getInstance().init(this);
		XmlConfig.getInstance().init(this);
		// A missing or "EMPTY" channel reaches Channel.of as "".
		OaidManager.getInstance().gamechannel = OaidManager.Channel.of(MessageUtil.getInstance().getOnlineNumName());
		// Passes ChannelBilling, the VelvaTraManager singleton and UmengSdkAdapter, with null in
		// the other slots.
		MymmPay.getInstance().applicationConfig(this, null, new ChannelBilling(), null,
				VelvaTraManager.getInstance(), null, new UmengSdkAdapter(), null);
	}
}
