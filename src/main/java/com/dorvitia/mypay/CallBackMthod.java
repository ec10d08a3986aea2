/*
 * Callback with no arguments and no result, for single notifications.
 */
package com.dorvitia.mypay;

public interface CallBackMthod {
	void callBack();
}
