/*
 * Requests the order counts for one member as type 26 and turns the reply into a map from order
 * state to order count, which is what the callback receives.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretro.menmenbao.interf.HttpResultCallBack;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 获取订单数量以及状态
 */
public class HttpRequestOrderCountInfo extends HttpRequestAction {
    public HttpRequestOrderCountInfo(Context context, HttpResultCallBack callback) {
        super(context, callback);
    }

    public void requestStart(String pkno) {
        Map<String, String> params = getVerificationParams();
        params.put("memPk", pkno);
        doAction(26, "https://server.example/app/homePage/countOrders.do", params);
    }

    @Override
    public void onSuccess(int type, Object jsonObject) {
        if (type == 26) {
            // listMap is an object whose keys are ignored. Each of its values is an object holding
            // ordersState and ordersNum; for example {"a":{"ordersState":"1","ordersNum":3}}
            // yields the entry "1" -> "3". If listMap is absent, the callback still gets an empty
            // map. If two values share a state, the one visited later wins.
            Object object = JSON.parseObject(jsonObject.toString()).get("listMap");
            Map<String, String> res = new HashMap<String, String>();
            if (object != null) {
                JSONObject json = JSON.parseObject(object.toString());//获取键值对json对应的值
                Iterator<Entry<String, Object>> iterator = json.entrySet().iterator();
                while (iterator.hasNext()) {
                    Entry<String, Object> entry = iterator.next();
                    String value = entry.getValue().toString();
                    JSONObject json2 = JSON.parseObject(value);//获取每一个值得json
                    // ordersNum is concatenated with an empty string, so a missing count is stored
                    // as the text "null" rather than as a null value.
                    res.put(json2.getString("ordersState"), json2.get("ordersNum") + "");
                }
            }
            super.onSuccess(type, res);
        }
    }

    @Override
    public void onFail(int type, Object erroMsg) {
        super.onFail(type, erroMsg);
    }

}
