/*
 * Sends password changes as request type 30, either with the old password or as a "forgot" reset.
 * It forwards the reply's "msgcode" to the callback.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretro.menmenbao.constant.Url;
import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.utils.Logger;

import java.util.Map;

public class HttpRequestChangePwd extends HttpRequestAction {
    public HttpRequestChangePwd(Context context, HttpResultCallBack callBack) {
        super(context, callBack);
    }

    /**
     * Normal change: sends old and new passwords and no flag.
     */
    public void requestStart(String loginName, String oldPwd, String newPwd){
        Map<String, String> params = getVerificationParams();
        params.put("loginName", loginName);
        params.put("oldPassword", oldPwd);
        params.put("newPassword", newPwd);
        doAction(30, Url.CHANGE_PWD, params);
    }

    /**
     * Reset path: same endpoint and same type 30 as requestStart, but it sends flag "forgot" and
     * no old password. onSuccess cannot tell the two apart, so callers must track which one they
     * started.
     */
    public void getPassword(String loginName, String newPassword){
        Map<String, String> params = getVerificationParams();
        params.put("loginName", loginName);
        params.put("newPassword", newPassword);
        params.put("flag", "forgot");
        doAction(30, Url.CHANGE_PWD, params);
    }

    @Override
    public void onSuccess(int type, Object jsonObject) {
        if (type == 30) {
            JSONObject jsonObj = JSON.parseObject(jsonObject.toString());
            Object msgObj = jsonObj.get("msgcode");
            // Requires "msgcode" in the reply; the value is also logged at error level before
            // being forwarded.
            Logger.e("msg----->" + msgObj.toString());
            super.onSuccess(type, msgObj);
        }
    }

    @Override
    public void onFail(int type, Object erroMsg) {
        super.onFail(type, erroMsg);
    }
}
