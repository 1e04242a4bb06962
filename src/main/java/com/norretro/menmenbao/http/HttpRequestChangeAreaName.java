/*
 * Sends a custom name for a member's lock as request type 7. Replies go unchanged to the inherited
 * handlers.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.norretro.menmenbao.constant.Url;
import com.norretro.menmenbao.interf.HttpResultCallBack;

import java.util.Map;

public class HttpRequestChangeAreaName extends HttpRequestAction {

    public HttpRequestChangeAreaName(Context context, HttpResultCallBack callBack) {
        super(context, callBack);
    }

    public void requestStart(String memPkno, String lockPkno, String defineName, String userDefinePkno){
        Map<String, String> params = getVerificationParams();
        params.put("memPkno", memPkno);
        params.put("lockPkno", lockPkno);
        params.put("defineName", defineName);
        // userDefinePkno is sent only when it is non-null and non-empty; otherwise the parameter
        // is left out of the request altogether.
        if(userDefinePkno !=null && !("").equals(userDefinePkno)) {
            params.put("userDefinePkno", userDefinePkno);
        }
        doAction(7,Url.CHANGE_LOCK_NAME,params);
    }
}
