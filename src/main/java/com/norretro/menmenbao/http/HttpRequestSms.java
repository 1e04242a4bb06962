/*
 * Asks the server to send an SMS verification code to a phone number as type 32 and hands the
 * reply's result object to the callback.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretro.menmenbao.interf.HttpResultCallBack;

import java.util.Map;

/**
 * 获取短信验证码、
 */
public class HttpRequestSms extends HttpRequestAction {

    public HttpRequestSms(Context context, HttpResultCallBack callback) {
        super(context, callback);
    }

    /**
     * 发送短信
     */
    public void requestStart(String phoneNum, String type) {
        Map<String, String> map = getVerificationParams();
        map.put("phone", phoneNum);
        map.put("type", "OWNER");
        doAction(32, "https://server.example/cb/aliBabaSms/sendSmsByAliBaba.do", map);
    }

    @Override
    public void onSuccess(int type, Object jsonObject) {
        if (type == 32) {
            // The result field is parsed again into a JSONObject, so listeners receive a map-like
            // object rather than text.
            Object object = JSON.parseObject(jsonObject.toString()).get("result");
            JSONObject json = JSON.parseObject(object.toString());
            super.onSuccess(type, json);
        }
    }

    @Override
    public void onFail(int type, Object erroMsg) {
        super.onFail(type, erroMsg);
    }

    public enum TYPE {
        REGISTER, CHANGE_PASSWORD
    }
}
