/*
 * Base for the app's POST requests: subclasses build a parameter map on top of the device
 * verification fields, then hand it to VolleyClient with an int type tag. Responses come back to
 * this object's onSuccess and onFail, where each subclass checks that tag before passing results
 * on through the base class.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.norretro.menmenbao.base.HttpRequestBase;
import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.utils.VolleyClient;
import com.norretro.menmenbao.utils.XUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @see HttpRequestAction http请求类
 */
public class HttpRequestAction extends HttpRequestBase {


    public HttpRequestAction(Context context, HttpResultCallBack callBack) {
        super(context, callBack);
    }

    /**
     * action  数据交换
     *
     * @param type
     * @param action
     * @param param
     */
    synchronized public void doAction(int type, String action, Map<String, String> param) {
        // Synchronized on this instance, so two threads sharing one request object queue their
        // submissions. The object passes itself as the response receiver, which is why every
        // subclass's onSuccess and onFail see the type it sent.
        VolleyClient.getInstance().postRequest(mContext, type, action, param, this);
    }

    //拼装接口参数、
    public Map<String, String> getVerificationParams() {
        // A new mutable map on each call lets the caller add its own fields without affecting
        // other requests.
        Map<String, String> params = new HashMap<>();
        // A single random string fills both "randomStr" and the input to getUpperVerifyStr, so the
        // server can recompute verifyStr from it. Generating them separately would break that
        // match.
        String randomStr = XUtil.generateRandomStr();
        params.put("deviceId",  XUtil.getDeviceId());
        params.put("randomStr", randomStr);
        params.put("verifyStr", XUtil.getUpperVerifyStr(randomStr));
        return params;
    }
}
