/*
 * Purchase result per item index, with the offset already removed.
 */
package com.velvatra.callback;

public interface PayListener {
    void onSuccess(int i);
    void onFalse(int i);
    void onCancel(int i);
}
