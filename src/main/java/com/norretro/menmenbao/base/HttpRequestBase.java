/*
 * Relays request outcomes to the caller's callback unchanged; subclasses override onSuccess to
 * convert the raw result and then call super to hand it on with the same type.
 */
package com.norretro.menmenbao.base;

import android.content.Context;

import com.norretro.menmenbao.interf.HttpResultCallBack;

/**
 * http请求基类,请求结果交给调用者的回调
 */
public class HttpRequestBase implements HttpResultCallBack {
    protected Context mContext;
    protected HttpResultCallBack mCallBackListener;

    public HttpRequestBase(Context context, HttpResultCallBack callBack) {
        mContext = context;
        mCallBackListener = callBack;
    }

    @Override
    public void onSuccess(int type, Object obj) {
        mCallBackListener.onSuccess(type, obj);
    }

    @Override
    public void onFail(int type, Object erroMsg) {
        mCallBackListener.onFail(type, erroMsg);
    }
}
