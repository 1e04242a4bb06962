/*
 * Submits a new shipping address for a member as type 44. The seven arguments are copied into
 * parameters of the same names on top of the verification parameters, and the reply is handled by
 * HttpRequestAction's defaults.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.norretro.menmenbao.interf.HttpResultCallBack;

import java.util.Map;

public class HttpRequestSaveChatAddress extends HttpRequestAction {
    public HttpRequestSaveChatAddress(Context context, HttpResultCallBack callback) {
        super(context, callback);
    }

    public void requestStart(String memberPk, String provincesPkno, String cityPkno, String areaPkno,
                             String ownerName, String phone, String certificationAddress) {
        Map<String, String> map = getVerificationParams();
        // All seven arguments are Strings, so passing them in the wrong order compiles but sends
        // the values under the wrong keys.
        map.put("memberPk", memberPk);
        map.put("provincesPkno", provincesPkno);
        map.put("cityPkno", cityPkno);
        map.put("areaPkno", areaPkno);
        map.put("ownerName", ownerName);
        map.put("phone", phone);
        map.put("certificationAddress", certificationAddress);
        doAction(44, "https://server.example/app/voiceChat/submitNewShippingAddress.do", map);
    }

}
