/*
 * Static helpers over the "velvatra" SharedPreferences file, which is separate from
 * RecordOpreate's file; a key must be read with the same type it was written with.
 */
package com.velvatra.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {

    static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("velvatra", Context.MODE_PRIVATE);
    }

    public static int getValue(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putValue(Context context, String key, int value) {
        // commit() writes synchronously, so the value is on disk when this returns.
        sp(context).edit().putInt(key, value).commit();
    }

    public static String getValue(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putValue(Context context, String key, String value) {
        sp(context).edit().putString(key, value).commit();
    }
}
