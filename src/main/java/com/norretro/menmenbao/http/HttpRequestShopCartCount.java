/*
 * Fetches the cart item count for a user in the stored community as type 19 and passes the data
 * field of shopCartCount to the callback. Failure is reported when the inputs or the expected
 * reply field are missing.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.model.User;
import com.norretro.menmenbao.utils.SharePreferenceUtil;

import java.util.Map;

/**
 * 获取购物车数量
 */
public class HttpRequestShopCartCount extends HttpRequestAction {

    public HttpRequestShopCartCount(Context context, HttpResultCallBack callback) {
        super(context, callback);
    }

    //memPk communityId
    public void requestStart(User user) {
        // The community number comes from shared preferences. When it or the user is missing, no
        // request is sent and onFail is called at once with type 19.
        String communityId = (String) SharePreferenceUtil.get("communityPkno", null);
        if (communityId == null || user == null) {
            onFail(19, "something error!");
        } else {
            Map<String, String> map = getVerificationParams();
            map.put("memPk", user.getMembersPkno());
            map.put("communityId", communityId);
            doAction(19, "https://server.example/app/homePage/count.do", map);
        }
    }

    @Override
    public void onFail(int type, Object erroMsg) {
        super.onFail(type, erroMsg);
    }

    @Override
    public void onSuccess(int type, Object jsonObject) {
        JSONObject jo = JSON.parseObject(jsonObject.toString());
        // A reply without shopCartCount is turned into a failure, so the listener receives onFail
        // instead of onSuccess for that type.
        if (jo.containsKey("shopCartCount")) {
            Object obj = jo.get("shopCartCount");
            Object data = JSON.parseObject(obj.toString()).get("data");
            super.onSuccess(type, data);
        } else {
            onFail(type, "some error");
        }

    }
}
