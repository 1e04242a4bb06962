/*
 * Requests the member's bound communities as type 5 and the home adverts as type 9, and turns each
 * raw JSON reply into a list of model objects before passing it to the caller.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretro.menmenbao.constant.Url;
import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.model.HomeAdvert;
import com.norretro.menmenbao.model.VillageBindInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页:绑定的小区、广告
 */
public class HttpRequestHome extends HttpRequestAction {

    public HttpRequestHome(Context context, HttpResultCallBack callBack) {
        super(context, callBack);
    }

    public void getBindArea(String membersPkno) {
        Map<String, String> params = getVerificationParams();
        params.put("memPkno", membersPkno);
        doAction(5, Url.GET_BIND_AREA, params);
    }

    public void getAdvertList() {
        doAction(9, Url.GET_HOME_ADVERT, getVerificationParams());
    }

    @Override
    public void onSuccess(int type, Object jsonObject) {
        if (type == 5) {
            // If parsing gives null, for instance when bindingList is absent, an empty list is
            // passed instead so callers can always iterate.
            List<VillageBindInfo> infos = JSON.parseArray(((JSONObject) jsonObject).getString("bindingList"), VillageBindInfo.class);
            super.onSuccess(type, infos == null ? new ArrayList<VillageBindInfo>() : infos);
        } else if (type == 9) {
            // Advert results are passed on without the empty-list substitution, and a reply with
            // any other type reaches the caller through neither branch.
            super.onSuccess(type, JSON.parseArray(((JSONObject) jsonObject).getString("advertList"), HomeAdvert.class));
        }
    }
}
