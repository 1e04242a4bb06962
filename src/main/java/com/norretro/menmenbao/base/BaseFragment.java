/*
 * Abstract fragment base that leaves onSuccess, onFail and initView for each subclass to
 * implement.
 */
package com.norretro.menmenbao.base;

import android.app.Fragment;
import android.view.View;

import com.norretro.menmenbao.interf.HttpResultCallBack;

/**
 * Fragment 基类,接收http请求结果
 */
public abstract class BaseFragment extends Fragment implements HttpResultCallBack {

    public abstract void initView(View view);
}
