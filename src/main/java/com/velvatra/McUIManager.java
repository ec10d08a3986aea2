/*
 * Singleton that runs callbacks and short toasts on the UI thread of MymmPay.context, which must
 * be an Activity.
 */
package com.velvatra;

import android.app.Activity;
import android.widget.Toast;

import com.dorvitia.tool.MymmPay;
import com.velvatra.callback.RunUICallback;

/**
 * 在游戏界面的 UI 线程执行、显示提示
 */
public class McUIManager {
    public static McUIManager instance;

    public static McUIManager getInstance() {
        if (instance == null) {
            instance = new McUIManager();
        }
        return instance;
    }

    Activity activity() {
        return (Activity) MymmPay.getInstance().context;
    }

    /**
     * runOnUiThread runs the callback at once when already on the UI thread, and otherwise queues
     * it.
     */
    public void runUiThead(final RunUICallback callback) {
        activity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.uiCallBack();
            }
        });
    }

    public void toastShow(final String str) {
        runUiThead(new RunUICallback() {
            @Override
            public void uiCallBack() {
                // The toast uses whatever Activity MymmPay.context holds at the moment it runs.
                Toast.makeText(activity(), str, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
