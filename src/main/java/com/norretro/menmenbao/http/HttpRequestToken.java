/*
 * Requests a token for this device as type 1, stores it in shared preferences under the key token,
 * and passes the token string on to the callback.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.utils.SharePreferenceUtil;
import com.norretro.menmenbao.utils.XUtil;

import java.util.HashMap;

/**
 * 获取Token
 */
public class HttpRequestToken extends HttpRequestAction {
    public HttpRequestToken(Context context, HttpResultCallBack callback) {
        super(context, callback);
    }

    public void requestStart() {
        HashMap<String, String> map = new HashMap<>();
        String deviceId = XUtil.getDeviceId();
        map.put("deviceId", deviceId);
        doAction(1, "https://server.example/app/AppLogin/getToken", map);
    }

    @Override
    public void onSuccess(int type, Object jsonObject) {
        // The reply is cast straight to JSONObject, so the base class must deliver a fastjson
        // JSONObject here. The token is stored before super.onSuccess, so listeners can already
        // read it back from preferences.
        String token = ((JSONObject) jsonObject).getString("token");
        SharePreferenceUtil.put("token", token);
        super.onSuccess(type, token);
    }

    @Override
    public void onFail(int type, Object erroMsg) {
        super.onFail(type, erroMsg);
    }
}
