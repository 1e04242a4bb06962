/*
 * Sends form POST requests through one shared Volley queue and reports each reply to the caller's
 * callback with the caller's request code. A reply counts as success only when it parses as a JSON
 * object or array; plain text, a bare number or a network error goes to onFail.
 */
package com.norretro.menmenbao.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norretro.menmenbao.interf.HttpResultCallBack;

import java.util.Map;

/**
 * Volley 请求
 */
public class VolleyClient {
    private static VolleyClient sInstance;
    private RequestQueue mRequestQueue;

    public static synchronized VolleyClient getInstance() {
        if (sInstance == null) {
            sInstance = new VolleyClient();
        }
        return sInstance;
    }

    /**
     * 表单 POST,返回 JSON(对象或数组,如收货地址列表)时回调 onSuccess,请求出错或返回的不是 JSON 时回调 onFail
     *
     * @param type 请求码,原样交给回调
     */
    public void postRequest(Context context, final int type, String url, final Map<String, String> params,
                            final HttpResultCallBack callBack) {
        // The queue is made on first use from the application Context, so it does not keep the
        // calling activity alive.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Object result = null;
                try {
                    result = JSON.parse(response);
                } catch (JSONException e) {
                    Logger.e(e.toString());
                }
                // For example [1,2] gives a JSONArray and succeeds, 42 parses to an Integer and
                // fails, and text that cannot be parsed leaves result null and fails with the raw
                // reply.
                if (result instanceof JSON) {
                    callBack.onSuccess(type, result);
                } else {
                    callBack.onFail(type, response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callBack.onFail(type, error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley reads the caller's map here to form-encode the request body.
                return params;
            }
        };
        mRequestQueue.add(request);
    }
}
