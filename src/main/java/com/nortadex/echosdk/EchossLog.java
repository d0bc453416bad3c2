/*
 * Debug logging for the SDK. The one-argument form uses the tag echosdk, and both forms call Log.d
 * without any mode check.
 */
package com.nortadex.echosdk;

import android.util.Log;

/**
 * SDK 로그 출력
 */
public class EchossLog {
	private static final String TAG = "echosdk";

	public static void d(String msg) {
		d(TAG, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
