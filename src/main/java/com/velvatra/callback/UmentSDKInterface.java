package com.velvatra.callback;

import android.content.Context;

/**
 * Statistics SDK hooks: setup, resume and pause forwarding, and event reporting.
 */
public interface UmentSDKInterface {
    void appinit(Context context);

    void init(Context context);

    void onResume();

    void onPause();

    void onEvent(String ent);

    void onEventValue(String entValue);
}
