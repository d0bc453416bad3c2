/*
 * Mutable float coordinate pair, (0,0) by default; StampEffectDialog rewrites one in place, so a
 * caller sharing that instance sees the change.
 */
package com.nortadex.echosdk;

public class Point {

	private float x = 0;
	private float y = 0;

	protected final float getX() {
		return x;
	}

	protected final void setX(float x) {
		this.x = x;
	}

	protected final float getY() {
		return y;
	}

	protected final void setY(float y) {
		this.y = y;
	}

	protected Point(float x, float y) {
		this.x = x;
		this.y = y;
	}

	protected Point() {
		;
	}

}
