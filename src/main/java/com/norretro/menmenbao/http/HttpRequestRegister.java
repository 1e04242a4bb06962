/*
 * Drives registration in steps: type 2 checks a login name, type 3 saves the new member, and a
 * successful save starts a login with the same credentials. The credentials are kept in fields so
 * the type 3 handler can reuse them after the save returns.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.utils.XUtil;

import java.util.HashMap;

public class HttpRequestRegister extends HttpRequestAction {
    private String mLoginName;
    private String mPassword;

    public HttpRequestRegister(Context context, HttpResultCallBack httpResultCallBack) {
        super(context, httpResultCallBack);
    }


    public void requestStart(String loginName, String password) {
        // Both entry points store the credentials, even though the name check sends only
        // loginName, so whichever call ran last supplies the login.
        mLoginName = loginName;
        mPassword = password;
        HashMap<String, String> map = new HashMap<>();
        map.put("loginName", loginName);
        doAction(2, "https://server.example/app/Register/checkRegisterName", map);
    }

    public void doRegister(String loginName, String password) {
        mLoginName = loginName;
        mPassword = password;
        HashMap<String, String> map = new HashMap<>();
        map.put("loginName", loginName);
        map.put("password", password);
        map.put("nickName", "");
        map.put("file", "");
        doAction(3, "https://server.example/app/Register/saveMembers", map);
    }

    @Override
    public void onSuccess(int type, Object jsonObject) {
        if (type == 3) {
            // The login uses this object as its callback, so its results come back into this
            // onSuccess and onFail under the login's own type code, and the super calls forward
            // them.
            HttpRequestLogin http = new HttpRequestLogin(mContext, this);
            http.requestStart(mLoginName, mPassword, false, XUtil.getToken());
        }
        // Every type, 3 included, is forwarded, so the listener sees the save result before the
        // login result arrives.
        super.onSuccess(type, jsonObject);
    }

    @Override
    public void onFail(int type, Object erroMsg) {
        super.onFail(type, erroMsg);
    }
}
