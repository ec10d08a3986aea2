/*
 * Click callback with no arguments, used by ObjectInterface views.
 */
package com.dorvitia.tool.core.ui;

public interface ClickListn {
	void onclick();
}
