/*
 * Reads and writes string values in one private preferences file, through the application Context
 * from BaseApplication.
 */
package com.norretro.menmenbao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norretro.menmenbao.base.BaseApplication;

/**
 * SharedPreferences 存取,值都存为字符串
 */
public class SharePreferenceUtil {
    private static final String FILE_NAME = "menmenbao";

    private static SharedPreferences getPreferences() {
        return BaseApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        // Any value is stored as its text, so put with 5 stores the string 5 and get later returns
        // a String, not an Integer; apply writes in the background.
        getPreferences().edit().putString(key, String.valueOf(value)).apply();
    }

    /**
     * @param defaultValue 没有保存时的返回值
     */
    public static Object get(String key, Object defaultValue) {
        // The default must be a String or null, otherwise the cast throws ClassCastException.
        return getPreferences().getString(key, (String) defaultValue);
    }
}
