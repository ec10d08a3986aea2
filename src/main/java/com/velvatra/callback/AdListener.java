/*
 * Ad event callbacks: shown, failed, reward completed, closed and clicked.
 */
package com.velvatra.callback;

public interface AdListener {
    void onGgShow();
    void onFailed(String s);
    void onCompleteAward();
    void onClose(boolean isclick);
    void onClick();
}
