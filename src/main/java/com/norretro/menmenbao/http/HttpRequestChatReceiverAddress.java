/*
 * Fetches the member's shipping addresses as request type 48 and passes them to the callback as a
 * list of ReceiverAddress.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import chat.model.ReceiverAddress;

import com.alibaba.fastjson.JSONObject;
import com.norretro.menmenbao.constant.Url;
import com.norretro.menmenbao.interf.HttpResultCallBack;

import java.util.List;
import java.util.Map;

public class HttpRequestChatReceiverAddress extends  HttpRequestAction {
    public HttpRequestChatReceiverAddress(Context context, HttpResultCallBack callBack) {
        super(context, callBack);
    }
    public void requestStart(String membersPk){
        Map<String, String> params = getVerificationParams();
        params.put("memberPk", membersPk);
        doAction(48, Url.GET_RECEIVER_ADDRESS,params);
    }

    @Override
    public void onSuccess(int type, Object jsonObject) {
        if(type==48){
            // The whole reply body must be a JSON array, parsed directly into ReceiverAddress
            // beans; replies with any other type are dropped.
            List<ReceiverAddress> receiverArr = JSONObject.parseArray(jsonObject.toString(), ReceiverAddress.class);
            super.onSuccess(type, receiverArr);
        }
    }
}
