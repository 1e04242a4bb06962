/*
 * Fetches a member's account record as type 14 and delivers the freeview object of the reply,
 * parsed as a PlayAccount bean.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.model.PlayAccount;
import com.norretro.menmenbao.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户信息
 */
public class HttpRequestPlayAccount extends HttpRequestAction {

    public HttpRequestPlayAccount(Context context, HttpResultCallBack callback) {
        super(context, callback);
    }

    public void requestStart(String memPk) {
        // Starts from a fresh map instead of getVerificationParams, so memPk is the only parameter
        // put here.
        Map<String, String> map = new HashMap<>();
        Logger.e("this is here---" + memPk);
        map.put("memPk", memPk);
        doAction(14, "https://server.example/app/freeviewApi/getAccount.do", map);
    }

    @Override
    public void onSuccess(int type, Object jsonObject) {
        if (type == 14) {
            String string = JSON.parseObject(jsonObject.toString()).getString("freeview");
            // fastjson returns null for a null string, so if freeview is absent the callback
            // receives null.
            PlayAccount account = JSON.parseObject(string, PlayAccount.class);
            super.onSuccess(type, account);
        }
    }

    @Override
    public void onFail(int type, Object erroMsg) {
        super.onFail(type, erroMsg);
    }
}
