/*
 * Connects Umeng analytics to the app's analytics and pay callback interfaces. appinit, which
 * applicationInit also reaches, reads the channel and app key from the manifest meta-data and
 * pre-initialises the SDK. init then submits policy consent and fully initialises the SDK with
 * those stored values. The hasym flag records whether the latest of these steps finished without
 * throwing. The lifecycle and event methods forward to MobclickAgent only while hasym is set. A
 * static helper reports a device identifier through a callback.
 */
package com.velvatra.analytics;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dorvitia.mypay.UmentSDKPayInterface;
import com.dorvitia.tool.MymmPay;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.velvatra.callback.ReturnCallback;
import com.velvatra.callback.UmentSDKInterface;

import java.util.HashMap;
import java.util.Map;

public class UmengSdkAdapter implements UmentSDKInterface, UmentSDKPayInterface {
    String UMENG_APPKEY;
    String umenChannel;
    boolean hasym=false;
    private Context context;


    @Override
    public void appinit(Context activity) {
        try {
            ApplicationInfo appInfo = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(),
                            PackageManager.GET_META_DATA);
            // If the manifest has no meta-data bundle, this line throws into the catch, which
            // leaves hasym false so later calls skip the SDK.
            umenChannel = appInfo.metaData.getString("UMENG_CHANNEL");
            UMENG_APPKEY= appInfo.metaData.getString("UMENG_APPKEY");
            System.out.println(umenChannel +"umd,"+UMENG_APPKEY);
            UMConfigure.preInit(activity,UMENG_APPKEY , umenChannel);
            hasym=true;

        }catch (Throwable t){
            hasym=false;
            t.printStackTrace();
        }


    }

    @Override
    public void applicationInit(Context context) {
        appinit(context);
    }

    @Override
    public void init(Context context, MymmPay mymmPay) {
        // The MymmPay argument is ignored; this overload only runs the plain init.
        init(context);
    }

    @Override
    public void init(Context context) {
        this.context=context;
        try {
            // Consent is submitted as granted before UMConfigure.init, which uses the key and
            // channel that appinit stored.
            UMConfigure.submitPolicyGrantResult(context.getApplicationContext(), true);

            UMConfigure.init(context,UMENG_APPKEY , umenChannel, UMConfigure.DEVICE_TYPE_PHONE, null);
            hasym=true;
        }catch (Throwable t){
            hasym=false;
            t.printStackTrace();
        }

    }





    /**
     * Reports "imei:<id>" when an IMEI is returned, otherwise (no IMEI, no phone-state permission
     * or API below 26) asks Umeng for the OAID and reports "ouId:<oaid>" later from the listener.
     */
    public static void getIMEIDeviceId(Context context, final ReturnCallback rc){


        TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = null;
        if (Build.VERSION.SDK_INT >= 26 && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
              // getImei is reached only on API 26 or higher with phone-state permission granted;
              // in every other case deviceId stays null and the OAID branch runs.
              deviceId = mTelephony.getImei();
        }
        System.out.println("deviceId："+deviceId);
        if(TextUtils.isEmpty(deviceId)){
            System.out.println("获取imei失败");
            UMConfigure.getOaid(context,new OnGetOaidListener() {
                @Override
                public void onGetOaid(String s) {
                    rc.uiCallBack("ouId:"+s);
                }
            });
        }else{
            rc.uiCallBack("imei:"+deviceId);
        }
    }



    @Override
    public void onResume() {
        try {
            // Session tracking also requires a channel read from the manifest, while onEvent
            // checks only hasym.
            if (hasym && umenChannel!=null) {
                MobclickAgent.onResume(context);
            }
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        try {
            if (hasym && umenChannel!=null) {
                MobclickAgent.onPause(context);
            }
        }catch (Throwable t){
            t.printStackTrace();
        }
    }


    @Override
    public void onEvent(String ent) {

        try {

            if (hasym) {
                System.out.println(ent);
                MobclickAgent.onEvent(context, ent);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }

    }

    @Override
    public  void onEventValue(String entValue) {
        if(hasym){
            System.out.println("onEnvntValue");
            System.out.println(entValue);
            Map<String, String> map_value = new HashMap<String, String>();
            // The event value serves as the event id, as the only map key and as that key's value,
            // and it is sent with a count of 1.
            map_value.put(entValue, entValue);
            MobclickAgent.onEventValue(context, entValue, map_value, 1);
        }

    }
}
