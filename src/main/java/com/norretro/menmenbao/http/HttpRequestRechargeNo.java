/*
 * Looks up the current recharge by its number as request type 59. It sends the verification
 * parameters plus rechargeNo and leaves the reply to HttpRequestAction's default success and
 * failure handling.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.norretro.menmenbao.interf.HttpResultCallBack;

import java.util.Map;

public class HttpRequestRechargeNo extends HttpRequestAction {
    public HttpRequestRechargeNo(Context context, HttpResultCallBack callback) {
        super(context, callback);
    }

    public void requestStart(String rechargeNo) {
        Map<String, String> map = getVerificationParams();
        map.put("rechargeNo", rechargeNo);
        doAction(59, "https://server.example/app/payOnline/getCurrentRecharge.do", map);
    }
}
