/*
 * Callback that receives one string result.
 */
package com.velvatra.callback;

public interface ReturnCallback {
    void uiCallBack(String str);
}
