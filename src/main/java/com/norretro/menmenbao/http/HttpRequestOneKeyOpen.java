/*
 * Sends the base verification parameters, with nothing added, to the entranceFlag endpoint as
 * request type 57. The reply is handled by HttpRequestAction's default success and failure
 * handlers.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.norretro.menmenbao.interf.HttpResultCallBack;

import java.util.Map;

public class HttpRequestOneKeyOpen extends HttpRequestAction {

    public HttpRequestOneKeyOpen(Context context, HttpResultCallBack callback) {
        super(context, callback);
    }

    public void requestStart() {
        Map<String, String> map = getVerificationParams();
        doAction(57, "https://server.example/app/miaodou/entranceFlag.do", map);
    }
}
