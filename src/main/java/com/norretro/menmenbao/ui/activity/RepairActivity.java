/*
 * Fills the screen with one TextView, built in code, holding the activity title; it has no other
 * content or behaviour.
 */
package com.norretro.menmenbao.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 报修界面,显示标题
 */
public class RepairActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getTitle());
        setContentView(title);
    }
}
