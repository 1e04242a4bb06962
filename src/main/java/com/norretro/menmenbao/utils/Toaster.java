/*
 * Shows a message as a short Toast for the given Context.
 */
package com.norretro.menmenbao.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示
 */
public class Toaster {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
