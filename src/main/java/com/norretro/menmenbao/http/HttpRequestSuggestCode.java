/*
 * Loads the feedback categories as type 58 and turns the typeList array into a map from typeCode
 * to shortDesc for the callback.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取意见反馈分类
 */
public class HttpRequestSuggestCode extends HttpRequestAction {

    public HttpRequestSuggestCode(Context context, HttpResultCallBack callback) {
        super(context, callback);
    }

    public void requestStart() {
        Map<String, String> map = getVerificationParams();
        doAction(58, "https://server.example/app/android/getFeedbackCates.do", map);
    }

    @Override
    public void onSuccess(int type, Object jsonObject) {
        if (58 == type) {
            String s = JSON.parseObject(jsonObject.toString()).getString("typeList");
            JSONArray jsonArray = JSON.parseArray(s);
            // A HashMap keeps no order, so categories reach the listener unsorted. A repeated
            // typeCode keeps only the last shortDesc seen.
            Map<String, String> result = new HashMap<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                String o = jsonArray.getString(i);
                JSONObject json = JSON.parseObject(o);
                String typeCode = json.getString("typeCode");
                String shortDesc = json.getString("shortDesc");
                result.put(typeCode, shortDesc);
                Logger.e(typeCode + "------" + shortDesc);
            }
            super.onSuccess(type, result);
        }
    }
}
