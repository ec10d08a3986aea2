/*
 * Singleton holding runtime parameters: fields read once from XmlTran when first created, channel
 * and keys from manifest meta-data, and ad flags parsed from HttpUtil's strategy number.
 * RecordOpreate.init must run first because context() and getIsFirstTime depend on it.
 * dealApplicationHttpMesssage starts the fetch; initUm only takes effect once that fetch has
 * stored a real value.
 */
package com.dorvitia.tool;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dorvitia.mypay.StringUtil;
import com.dorvitia.mypay.XmlTran;
import com.lanlenor.xw.ChggTakeValueDeal;

/**
 * 运行参数：extendsConfig/PayIDConfig.txt 的配置、manifest 的渠道与友盟 key、在线策略的值
 */
public class MessageUtil {
	public static MessageUtil instance;
	public String free = "0";
	public String Um_Number = "0";
	public String sdkKind;
	public float limitMoney;
	public String isStartFailecl;
	public String adDefenceOf;
	public int LBKeepTime;
	public String ADOpen;
	public boolean isDebug;
	public String gameId;
	int GGOpen, GDOpen;
	/**
	 * null means not decided yet in this run; see getIsFirstTime.
	 */
	Boolean isFirstTime;

	public static MessageUtil getInstance() {
		if (instance == null) {
			instance = new MessageUtil();
		}
		return instance;
	}

	/**
	 * These values are fixed when the singleton is created; the getters further down, such as
	 * getLibKind, read config again on every call.
	 */
	private MessageUtil() {
		sdkKind = getSdkKind();
		// limitMoney and LBKeepTime must be numeric config entries, or the first getInstance()
		// throws.
		limitMoney = Float.valueOf(config("limitMoney"));
		isStartFailecl = config("isStartFailecl");
		adDefenceOf = config("adDefenceOf");
		LBKeepTime = Integer.valueOf(config("LBKeepTime"));
		ADOpen = config("ADOpen");
		isDebug = config("isDebug").equals("1");
		gameId = config("gameId");
	}

	String config(String key) {
		return XmlTran.getInstance().getString(key);
	}

	/**
	 * Comes from RecordOpreate, so it is null until RecordOpreate.init has run.
	 */
	Context context() {
		return RecordOpreate.getInstance().context;
	}

	String metaData(String key) {
		try {
			Context c = context();
			ApplicationInfo ai = c.getPackageManager().getApplicationInfo(c.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle md = ai.metaData;
			// null when the app has no meta-data bundle or the key is absent.
			return md == null ? null : md.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * 取得策略值后：Um_Number 为其开头的数字，GG、GD 为其广告标记。网络出错（"-1"）或没有策略（"error"）时不变
	 */
	public void initUm() {
		String num = HttpUtil.getInstance().getTakeNum();
		// The fetch runs in the background, so calling this straight after
		// dealApplicationHttpMesssage usually still sees "-1" and changes nothing.
		if (num.equals("-1") || num.equals("error")) {
			return;
		}
		ChggTakeValueDeal deal = ChggTakeValueDeal.getInstance();
		deal.init(context());
		// getUmNumeLen gives the prefix length, for example 3 on "123xy" gives "123"; a length
		// beyond the string's end throws.
		Um_Number = num.substring(0, deal.getUmNumeLen(num));
		GGOpen = deal.getGGType();
		GDOpen = deal.getGDOpen();
	}

	/**
	 * The server address comes from STRATEGY_SERVER meta-data; if it is missing, HttpUtil's fetch
	 * fails and leaves "-1".
	 */
	public void dealApplicationHttpMesssage(Context context) {
		HttpUtil.getInstance().takeNum(context, getCanShuPkgName(), getOnlineNumName(),
				metaData("STRATEGY_SERVER"));
	}

	public int getCardKind() {
		return StringUtil.getOperatorType(context());
	}

	// 渠道名（manifest 的 UMENG_CHANNEL）；"EMPTY" 不是渠道
	public String getOnlineNumName() {
		String channel = metaData("UMENG_CHANNEL");
		// A missing channel, or "EMPTY", becomes "", which is also what is sent to the strategy
		// server.
		return channel == null || channel.equals("EMPTY") ? "" : channel;
	}

	public String getUmKey() {
		return metaData("UMENG_APPKEY");
	}

	// 是否第一次进入游戏，每次运行只判断一次
	public boolean getIsFirstTime() {
		if (isFirstTime == null) {
			// The first call in the very first run finds no record and returns true, and every
			// later call in that run returns the same cached value; the stored "1" makes later
			// runs return false.
			isFirstTime = RecordOpreate.getInstance().getData("firstEnter") == null;
			RecordOpreate.getInstance().saveData("firstEnter", "1");
		}
		return isFirstTime;
	}

	public int getGGOpen() {
		return GGOpen;
	}

	public void setGGOpen(int gg) {
		GGOpen = gg;
	}

	public int getGDOpen() {
		return GDOpen;
	}

	public String getUm_Number() {
		return Um_Number;
	}

	public String getCanShuPkgName() {
		return config("canShuPkgName");
	}

	/**
	 * These int getters parse config on every call and throw when the entry is not a number.
	 */
	public int getLibKind() {
		return Integer.valueOf(config("libKind"));
	}

	public int getGameTypeKind() {
		return Integer.valueOf(config("gameTypeKind"));
	}

	public int getLoadType() {
		return Integer.valueOf(config("loadType"));
	}

	public String getSdkKind() {
		return config("sdkKind");
	}

	public String getDXQD() {
		return config("DXQD");
	}

	public String getAdDefenceOf() {
		return adDefenceOf;
	}

	public boolean isZPOf() {
		return config("ZPOf").equals("1");
	}

	public boolean isQDMG() {
		return config("QDMG").equals("1");
	}
}
