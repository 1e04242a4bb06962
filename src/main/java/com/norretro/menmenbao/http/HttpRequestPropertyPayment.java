/*
 * Requests the current property fee for the given estate numbers as type 56. The current community
 * number from XUtil is added to the verification parameters, and the reply goes through
 * HttpRequestAction's default handlers.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.utils.XUtil;

import java.util.Map;

public class HttpRequestPropertyPayment extends HttpRequestAction {
    public HttpRequestPropertyPayment(Context context, HttpResultCallBack callback) {
        super(context, callback);
    }

    public void requestStart(String estatePknos) {
        Map<String, String> map = getVerificationParams();
        map.put("estatePknos", estatePknos);
        map.put("communityPkno", XUtil.getCommunityNo());
        doAction(56, "https://server.example/app/payOnline/getCurrentPropertyFee.do", map);
    }
}
