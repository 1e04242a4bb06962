/*
 * Hosts HomeFragment and decides what the keys button does. Until setIsBind(true) is called, a
 * click shows BindAreaDialog; after that it asks the fragment to start the key screens.
 */
package com.norretro.menmenbao.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.norretro.menmenbao.R;
import com.norretro.menmenbao.model.VillageBindInfo;
import com.norretro.menmenbao.ui.fragment.HomeFragment;
import com.norretro.menmenbao.view.BindAreaDialog;

/**
 * 主界面:首页和钥匙按钮
 */
public class MainActivity extends Activity implements HomeFragment.CallBackListener, View.OnClickListener {
    private HomeFragment mHomeFragment;
    /**
     * Starts false, so the bind dialog is shown until something reports a binding.
     */
    private boolean isBind = false;
    /** 默认绑定的小区 */
    private VillageBindInfo mVillageBindInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mHomeFragment = new HomeFragment();
        getFragmentManager().beginTransaction().add(R.id.main_content, mHomeFragment).commit();
        findViewById(R.id.main_keys).setOnClickListener(this);
    }

    public void setIsBind(boolean isBind) {
        this.isBind = isBind;
    }

    @Override
    public void callBack(Object... objects) {
        // Only the first argument is read, and it must be a VillageBindInfo or the cast throws
        // ClassCastException.
        mVillageBindInfo = (VillageBindInfo) objects[0];
    }

    @Override
    public void onClick(View v) {
        if (isBind) {
            mHomeFragment.startToKeyActivitys();
        } else {
            new BindAreaDialog(this).showDialog();
        }
    }
}
