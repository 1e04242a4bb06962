/*
 * Writes error-level log lines, all under the single tag menmenbao.
 */
package com.norretro.menmenbao.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class Logger {
    private static final String TAG = "menmenbao";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
