/*
 * Mutable float x, y point with public fields.
 */
package com.dorvitia.tool.core.ui;

public class Positon {
	public float x, y;

	public Positon(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
