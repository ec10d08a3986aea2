/*
 * Launch Activity: for load type 7 it shows JKZGloadingView with the AppActivity class, and
 * otherwise it starts AppActivity at once and finishes itself. It copies gameId into a static
 * first.
 */
package com.dorvitia.tool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorvitia.tool.newview.JKZGloadingView;

import org.cocos2dx.cpp.AppActivity;

/**
 * 加载类型 7 显示健康游戏忠告和加载动画，其余直接进入游戏
 */
public class logoActJkzg extends Activity {
	public static String gameid = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameid = MessageUtil.getInstance().gameId;
		// getLoadType parses config, so a non-numeric entry throws here.
		if (MessageUtil.getInstance().getLoadType() == 7) {
			setContentView(new JKZGloadingView(this, AppActivity.class));
		} else {
			startActivity(new Intent(this, AppActivity.class));
			// Finishing keeps this screen out of the back stack.
			finish();
		}
	}
}
