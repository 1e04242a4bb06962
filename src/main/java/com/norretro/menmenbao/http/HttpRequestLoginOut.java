/*
 * Sends a logout request that carries only the shared verification parameters under type 29; no
 * callbacks are overridden, so replies reach the base class unchanged.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.norretro.menmenbao.interf.HttpResultCallBack;

import java.util.Map;

/**
 * 用户登出
 */
public class HttpRequestLoginOut extends HttpRequestAction {

	public HttpRequestLoginOut(Context context, HttpResultCallBack mCallBackListener) {
		super(context, mCallBackListener);
	}
	public void requestStart(){
		Map<String, String> map = getVerificationParams();
		doAction(29, "https://server.example/app/AppClientIDBind/registerInfo.do", map);
	}

}
