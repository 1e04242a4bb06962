/*
 * Asks the server for the weather of a named city under request code 51; the reply is not
 * converted here, so result handling comes from the inherited onSuccess.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.norretro.menmenbao.constant.Url;
import com.norretro.menmenbao.interf.HttpResultCallBack;

import java.util.Map;

/**
 * 获取城市天气,返回的 JSON 含 humidity、temperature、info、power
 */
public class HttpRequestWeather extends HttpRequestAction {

    public HttpRequestWeather(Context context, HttpResultCallBack callBack) {
        super(context, callBack);
    }

    public void requestStart(String cityName) {
        Map<String, String> params = getVerificationParams();
        params.put("cityName", cityName);
        doAction(51, Url.GET_WEATHER_FROM_LOCATION, params);
    }
}
