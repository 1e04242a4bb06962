/*
 * Fetches the member's chat contacts as request type 41, adding scene "pm" when position is
 * "customer". It flattens the reply object into a list of MemInfo, one for each of its values.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import chat.model.MemInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretro.menmenbao.constant.Url;
import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HttpRequestChatContact extends HttpRequestAction {
    public HttpRequestChatContact(Context context, HttpResultCallBack callBack) {
        super(context, callBack);
    }

    public void requestStart(String memberPk, String position){
        Map<String, String> params = getVerificationParams();
        params.put("memberPk", memberPk);
        // position must not be null; any value other than "customer" leaves sceneCode out.
        if (position.equals("customer")){
            params.put("sceneCode","pm");
        }

        doAction(41,Url.GET_CHAT_CHAT_CONTACT, params);
    }

    @Override
    public void onSuccess(int type, Object jsonObject) {
        if (type == 41) {
            JSONObject jsonObj = JSON.parseObject(jsonObject.toString());
            List<MemInfo> memInfoList = new ArrayList<MemInfo>();
            // The reply's keys are ignored; only the values are used, and each one must be an
            // object with a "memInfo" field.
            Set set = jsonObj.entrySet();
            for(Iterator iter = set.iterator(); iter.hasNext();){
                Logger.e("map");
                Map.Entry entry = (Map.Entry)iter.next();
                String memInfoGet = entry.getValue().toString();
                // The nested "memInfo" is read as a string and parsed again into a MemInfo bean.
                String memInfoStr = JSON.parseObject(memInfoGet).getString("memInfo");
                MemInfo memInfo = JSONObject.parseObject(memInfoStr, MemInfo.class);
                memInfoList.add(memInfo);
            }
          super.onSuccess(type,memInfoList);
        }
    }
}
