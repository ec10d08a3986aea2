// Stand-in for Umeng's OAID callback (not served by the package registry).
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
	void onGetOaid(String oaid);
}
