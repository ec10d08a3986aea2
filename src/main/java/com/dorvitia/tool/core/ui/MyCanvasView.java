/*
 * Base View that, when constructed, stores the screen size and the scale factors against a 480x800
 * design in statics shared by all views. Example: on a 1080x1920 screen, scalew is 2.25, scaleh is
 * 2.4, and scale takes the smaller, 2.25, so content still fits. Each new instance overwrites
 * these statics, so they always hold the values from the last construction.
 */
package com.dorvitia.tool.core.ui;

import android.content.Context;
import android.view.View;

/**
 * 画布：记录屏幕大小及相对 480x800 设计尺寸的缩放比例
 */
public class MyCanvasView extends View {
	public static final int WIDTH = 480;
	public static final int HEIGHT = 800;
	public static float screenWidth = WIDTH, screenHeight = HEIGHT;
	public static float scale = 1, scalew = 1, scaleh = 1;

	public MyCanvasView(Context context) {
		super(context);
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		screenHeight = context.getResources().getDisplayMetrics().heightPixels;
		scalew = screenWidth / WIDTH;
		scaleh = screenHeight / HEIGHT;
		scale = Math.min(scalew, scaleh);
	}
}
