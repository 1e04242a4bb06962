/*
 * Sends the member and a house key to WEB_LINK_BIND_USER_INFO as request type 55. It forwards the
 * reply's "msgcode" to the callback as a String.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretro.menmenbao.constant.Url;
import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.utils.UserInfo;

import java.util.Map;

public class HttpRequestBindUserInfo extends HttpRequestAction{
    public HttpRequestBindUserInfo(Context context, HttpResultCallBack callBack) {
        super(context, callBack);
    }

    public void requestStart(String bussPkno){
        Map<String, String> params = getVerificationParams();
        // Dereferences the current user directly, so a user must be logged in before this is
        // called.
        params.put("memPkno", UserInfo.getInstance().getUser().getMembersPkno());
        params.put("housePkno", bussPkno);
        doAction(55, Url.WEB_LINK_BIND_USER_INFO, params);

    }

    @Override
    public void onSuccess(int type, Object jsonObject) {
        if (type==55){
            String str = jsonObject.toString();
            JSONObject  strObj = JSON.parseObject(str);
            Object msgcodeStr = strObj.get("msgcode");
            // Converted to a String, unlike the raw Object that HttpRequestAddCart forwards. The
            // reply must contain "msgcode".
            String msg = msgcodeStr.toString();
            super.onSuccess(type, msg);
        }
    }
}
