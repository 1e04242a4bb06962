/*
 * Adds a goods spec to the current member's shopping cart for the community stored in shared
 * preferences, sending request type 20. It passes only the reply's "msgcode" value on to the
 * callback.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretro.menmenbao.constant.Url;
import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.model.User;
import com.norretro.menmenbao.utils.SharePreferenceUtil;
import com.norretro.menmenbao.utils.UserInfo;

import java.util.Map;

public class HttpRequestAddCart extends HttpRequestAction {
    public HttpRequestAddCart(Context context, HttpResultCallBack callBack) {
        super(context, callBack);
    }

    public void requestStart(String buySum, String specgoodsPkno, String goodPkno){
        final User mUser = UserInfo.getInstance().getUser();
        // Read on every call rather than cached, so a community change saved to shared preferences
        // applies to the next request; a missing key yields null.
        String communityPkno = (String) SharePreferenceUtil.get("communityPkno", null);


        // With no saved community or no logged-in user, no request is sent: onFail runs at once,
        // on the caller's thread, with type 20 and a fixed message.
        if(communityPkno==null || mUser==null){
            onFail(20, "something error!");
        }else {
            Map<String, String> params = getVerificationParams();
            String memPk = mUser.getMembersPkno();
            params.put("memPk", memPk);
            params.put("communityId", communityPkno);
            params.put("specgoodsPkno", specgoodsPkno);
            params.put("buySum", buySum);
            params.put("goodPkno", goodPkno);
            
            // Type 20 has to match the check in onSuccess, or the reply is dropped there.
            doAction(20, Url.MALL_ADD_SHOP_CART, params);

        }

    }

    @Override
    public void onSuccess(int type, Object jsonObject) {
        // Replies with any other type are dropped and never reach the callback.
        if (type == 20) {
            String jsonStr = jsonObject.toString();
            JSONObject msgObj  = JSON.parseObject(jsonStr);
            // Only the "msgcode" value is forwarded, as a raw Object; it is null when the reply
            // has no such field.
            Object msgcodeStr = msgObj.get("msgcode");
            super.onSuccess(type, msgcodeStr);
        }
    }

    @Override
    public void onFail(int type, Object erroMsg) {
        super.onFail(type, erroMsg);
    }
}
