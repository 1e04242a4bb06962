/*
 * Both settings come before super.onCreate so that application start-up already sees them; the
 * fixed ANDROID_ID is the deviceId that Backend.verified expects.
 */
package com.norretro.menmenbao.base;

import android.provider.Settings;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric 的 BaseApplication:SoLoader 用测试模式(宿主没有 native 库),并给宿主一个 ANDROID_ID
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        super.onCreate();
    }
}
