/*
 * Singleton that serves as the GGADInterface ad adapter over ChannelAds, and also shows the exit
 * confirmation and the privacy dialog. init stores the Activity and sets up ChggTakeValueDeal, so
 * the ad and exit calls need init first; before it, they pass a null Activity.
 */
package com.velvatra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dorvitia.mypay.GGADInterface;
import com.dorvitia.mypay.XmlTran;
import com.dorvitia.tool.MymmPay;
import com.dorvitia.tool.SysApplication;
import com.lanlenor.xw.ChggTakeValueDeal;
import com.velvatra.callback.AdListener;
import com.velvatra.callback.ExitListener;

import channelsdk.ChannelAds;

/**
 * 广告、退出和隐私政策
 */
public class VelvaTraManager implements GGADInterface {
    public static VelvaTraManager instance;
    /**
     * Set only by init(); it must be an Activity, or the cast there throws.
     */
    Activity activity;

    public static VelvaTraManager getInstance() {
        if (instance == null) {
            instance = new VelvaTraManager();
        }
        return instance;
    }

    // 广告类型：在线策略值的 GG 标记
    public int getGGValue() {
        // Reads ChggTakeValueDeal directly, so a value set with MessageUtil.setGGOpen does not
        // show up here.
        return ChggTakeValueDeal.getInstance().getGGType();
    }

    // 激励视频
    public void ard(AdListener listener) {
        ChannelAds.showRewardVideo(activity, listener);
    }

    // 插屏
    public void showInterstitial(AdListener listener) {
        ChannelAds.showInterstitial(activity, listener);
    }

    /**
     * listener must be non-null. On confirm, onExit runs first, then SysApplication kills the
     * process; on cancel, only onCancel runs.
     */
    public void exit(final ExitListener listener) {
        new AlertDialog.Builder(activity).setMessage("确定要退出游戏吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExit();
                        SysApplication.getInstance().exit();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                }).show();
    }

    // 隐私政策
    public void ysxy(Context context) {
        // Uses the Context passed in, not the stored Activity, so it can be shown before init.
        new AlertDialog.Builder(context).setTitle("隐私政策")
                .setMessage(XmlTran.getInstance().getStringFromFile(context, "extendsConfig/privacy.txt"))
                .setPositiveButton("确定", null).show();
    }

    @Override
    public void mustInitOnApplicationCreate(Context context) {
        // Ad SDK setup during Application creation; applicationInit adds nothing to it.
        ChannelAds.init(context);
    }

    @Override
    public void applicationInit(Context context) {
    }

    @Override
    public void init(Context context, MymmPay mymmPay) {
        activity = (Activity) context;
        ChggTakeValueDeal.getInstance().init(context);
    }

    @Override
    public void showAd() {
        // Shows an interstitial with no listener, so its outcome is not reported.
        showInterstitial(null);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}
