/*
 * Click callback that receives the touch x and y.
 */
package com.dorvitia.tool.core.ui;

public interface ClickPositionListener {
	void onClick(int x, int y);
}
