/*
 * Receives a request's outcome, tagged with the request code the caller chose.
 */
package com.norretro.menmenbao.interf;

/**
 * http请求结果回调,type 为请求码
 */
public interface HttpResultCallBack {
    void onSuccess(int type, Object obj);

    void onFail(int type, Object erroMsg);
}
