/*
 * Shows a plain alert that asks the user to bind a residential area first, with a single OK button
 * that only closes it.
 */
package com.norretro.menmenbao.view;

import android.app.Activity;
import android.app.AlertDialog;

import com.norretro.menmenbao.R;

/**
 * 提示先绑定小区的对话框
 */
public class BindAreaDialog {
    private Activity mActivity;

    public BindAreaDialog(Activity activity) {
        mActivity = activity;
    }

    public void showDialog() {
        new AlertDialog.Builder(mActivity)
                .setMessage(R.string.bind_area)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
