/*
 * Debug logging under the tag echossQC5 that writes only while AppConst.DEV_MODE, which follows
 * BuildConfig.DEBUG, is true.
 */
package com.norletro.echossQC5.util;

import android.util.Log;

import com.norletro.echossQC5.AppConst;

/**
 * 개발 모드에서만 출력하는 로그
 */
public class ALog
{
    private static final String TAG = "echossQC5";

    public static void d(String msg)
    {
        if (AppConst.DEV_MODE)
            Log.d(TAG, msg);
    }
}
