/*
 * Fetches the available appointment times as type 33 and splits the comma-separated dates string
 * into a list that is delivered to the callback.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 获取预约时间
 */
public class HttpRequestRepairTime extends HttpRequestAction {
    public HttpRequestRepairTime(Context context, HttpResultCallBack callback) {
        super(context, callback);
    }

    public void requestStart() {
        Map<String, String> paramsMap = getVerificationParams();
        doAction(33, "https://server.example/app/repair/getFormatDate.do", paramsMap);
    }

    @Override
    public void onSuccess(int type, Object jsonObject) {
        // 逗号分隔的时间列表
        Object object = JSON.parseObject(jsonObject.toString()).get("dates");
        String dates = object.toString();
        List<String> times = new ArrayList<>();
        // Each pass cuts off everything up to and including the first comma, so "a,b,c" yields "a"
        // and then "b", and leaves "c" for the check below. Adjacent commas produce empty strings:
        // "a,,b" gives "a", "" and "b".
        while (dates.contains(",")) {
            String date = dates.substring(0, dates.indexOf(",") + 1);
            //重新赋值
            dates = dates.substring(date.length(), dates.length());
            Logger.e("dates---" + dates);
            date = date.replace(",", "");
            times.add(date);
        }
        // 最后一个逗号后面的时间
        if (dates.length() > 0) {
            times.add(dates);
        }
        Logger.e("this");
        super.onSuccess(type, times);
    }
}
