/*
 * Returns a Display's width or height in pixels, choosing the getter by SDK level;
 * StampEffectDialog uses these to measure a point from the screen centre.
 */
package com.nortadex.echosdk;

import android.annotation.SuppressLint;
import android.view.Display;

/**
 * Display size helpers that use the deprecated getters below API 13.
 */
@SuppressLint("NewApi")
public class SupportCompatibilityUtil {
	
	/**
	 * Read once at class load; devices below HONEYCOMB_MR2 use the older getters.
	 */
	private static int sdkVersion = android.os.Build.VERSION.SDK_INT;
	
	protected static int getDisplayWidth(Display display)
	{
		int ret = 0;
		
		if(sdkVersion < android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
			ret = display.getWidth();
		} else {
			// getSize fills a fresh Point, and only one axis of it is returned.
			android.graphics.Point size = new android.graphics.Point();
			display.getSize(size);
			ret = size.x;
		}
		
		return ret;
	}
	
	protected static int getDisplayHeight(Display display)
	{
		int ret = 0;
		
		if(sdkVersion < android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
			ret = display.getHeight();
		} else {
			android.graphics.Point size = new android.graphics.Point();
			display.getSize(size);
			ret = size.y;
		}
		
		return ret;
	}
}
