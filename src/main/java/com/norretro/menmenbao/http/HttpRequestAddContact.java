/*
 * Sends request type 50 to add a chat contact for the logged-in member, with no reply handling of
 * its own.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.norretro.menmenbao.constant.Url;
import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.utils.UserInfo;

import java.util.Map;

public class HttpRequestAddContact extends HttpRequestAction {
    public HttpRequestAddContact(Context context, HttpResultCallBack callBack) {
        super(context, callBack);
    }


    public void requestStart(String newContact, String position){
        Map<String, String> params = getVerificationParams();
        params.put("newContacts", newContact);
        // Reads the user without a null check, so this must run only after a user is logged in.
        params.put("memberPk", UserInfo.getInstance().getUser().getMembersPkno());
        // position must not be null; only "customer" adds sceneCode "pm", and any other value
        // sends no scene at all.
        if (position.equals("customer")){
            params.put("sceneCode","pm");
        }
        doAction(50,Url.ADD_CHAT_CONTACT,params);
    }
}
