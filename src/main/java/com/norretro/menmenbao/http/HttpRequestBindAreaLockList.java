/*
 * Fetches the locks and keys that a member has for one community (request type 6). It turns each
 * entry in the reply's "lockAndKey" array into a LockAndKeyInfo that pairs the entry's base fields
 * with its optional nested lockKey, then passes the whole list to the callback.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norretro.menmenbao.constant.Url;
import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.model.LockAndKeyBase;
import com.norretro.menmenbao.model.LockAndKeyInfo;
import com.norretro.menmenbao.model.LockKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpRequestBindAreaLockList extends  HttpRequestAction {

    public HttpRequestBindAreaLockList(Context context, HttpResultCallBack callBack) {
        super(context, callBack);
    }

    public void requestStart( String memPkno, String communityPkno){
        Map<String, String> params = getVerificationParams();
        params.put("memPkno", memPkno);
        params.put("communityPkno", communityPkno);
        doAction(6,Url.GET_LOCK_KEY, params);
    }

    @Override
    public void onSuccess(int type, Object jsonObject) {
        if(type == 6){
            List<LockAndKeyInfo> infos = new ArrayList<LockAndKeyInfo>();
            String str = jsonObject.toString();
            JSONObject objJson = JSON.parseObject(str);
            // The reply must contain "lockAndKey"; its string form is parsed again below as an
            // array.
            Object lockAndKeys = objJson.get("lockAndKey");

            JSONArray lockAndKeyJson = JSON.parseArray(lockAndKeys.toString());
            // An empty array gives an empty list, which is still passed to the callback; entries
            // keep their array order.
            for (int i=0; i<lockAndKeyJson.size(); i++){
                String lockAndKeyStr = lockAndKeyJson.get(i).toString();
                // Each entry is parsed twice: once into the LockAndKeyBase bean for its top-level
                // fields, and once as a generic object so the nested "lockKey" can be pulled out.
                LockAndKeyBase lockAndKeyBase = JSON.parseObject(lockAndKeyStr, LockAndKeyBase.class);
                JSONObject lockAndKeyObj = JSON.parseObject(lockAndKeyStr);
                Object lockkeyJsonStr = lockAndKeyObj.get("lockKey");
                LockKey lockKey = null;
                // lockKey stays null when the field is missing or is an empty string, so whoever
                // reads the list must expect a LockAndKeyInfo with no key.
                if (lockkeyJsonStr!=null && !("").equals(lockkeyJsonStr)){
                    lockKey = JSON.parseObject(lockkeyJsonStr.toString(), LockKey.class);
                }
                LockAndKeyInfo lockAndKeyInfo = new LockAndKeyInfo();
                lockAndKeyInfo.setLockAndKeyBase(lockAndKeyBase);
                lockAndKeyInfo.setLockKey(lockKey);
                infos.add(lockAndKeyInfo);
            }
            super.onSuccess(type, infos);
        }
    }

    @Override
    public void onFail(int type, Object erroMsg) {
        super.onFail(type, erroMsg);
    }
}
