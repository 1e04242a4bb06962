package com.norretro.menmenbao.base;

import android.provider.Settings;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric 用它代替 BaseApplication。宿主没有 native 库目录:SoLoader 改用测试模式后 Fresco 才能初始化;
 * 宿主设备也没有 ANDROID_ID(真机都有),这里给它一个
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        super.onCreate();
    }
}
