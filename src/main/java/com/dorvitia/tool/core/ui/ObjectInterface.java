/*
 * Contract for positioned, clickable elements placed into a View.
 */
package com.dorvitia.tool.core.ui;

import android.view.View;

public interface ObjectInterface {
	void addTo(View view);

	void setPositionX(int x);

	void setPositionY(int y);

	void setPosition(int x, int y);

	void setOnClickListen(ClickListn clis);
}
