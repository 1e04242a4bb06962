/*
 * Posts the current user's member number, added to the base class's verification parameters, to
 * the client-id binding address, with the callback passed on to the base request action.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.norretro.menmenbao.constant.Url;
import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.utils.UserInfo;

import java.util.Map;

/**
 * 登录后绑定推送的 clientId
 */
public class HttpReuquestBindClient extends HttpRequestAction {

    public HttpReuquestBindClient(Context context, HttpResultCallBack callBack) {
        super(context, callBack);
    }

    public void requestStart() {
        Map<String, String> params = getVerificationParams();
        // A user must already be stored in UserInfo before requestStart runs, because getUser() is
        // dereferenced here.
        params.put("memPkno", UserInfo.getInstance().getUser().getMembersPkno());
        doAction(4, Url.BIND_CLIENTID, params);
    }
}
