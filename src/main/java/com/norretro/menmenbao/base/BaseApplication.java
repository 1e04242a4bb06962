/*
 * Stores the application Context when the process starts and initialises Fresco before any drawee
 * view is used; getContext returns null until onCreate has run.
 */
package com.norretro.menmenbao.base;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * 保存全局 Context 供工具类使用,并初始化 Fresco
 */
public class BaseApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        Fresco.initialize(this);
    }

    public static Context getContext() {
        return sContext;
    }
}
