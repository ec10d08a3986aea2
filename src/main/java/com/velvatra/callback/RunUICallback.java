/*
 * Work item for McUIManager to run on the UI thread.
 */
package com.velvatra.callback;

public interface RunUICallback {
    void uiCallBack();
}
