/*
 * Outcome of the exit confirmation: exit or cancel.
 */
package com.velvatra.callback;

public interface ExitListener {
    void onExit();
    void onCancel();
}
