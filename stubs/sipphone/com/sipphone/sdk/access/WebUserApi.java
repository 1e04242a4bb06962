package com.sipphone.sdk.access;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * STAND-IN for the SIP platform SDK's sign-in (a sign-in service is not rebuilt here). accessToken makes no
 * network call: it calls onPreAccessToken, then answers onPostAccessToken on the main thread with status 200.
 */
public class WebUserApi {
    private onAccessTokenListener mListener;

    public interface onAccessTokenListener {
        void onPreAccessToken();

        void onPostAccessToken(WebReponse webReponse);
    }

    public WebUserApi(Context context) {
    }

    public void setOnAccessTokenListener(onAccessTokenListener listener) {
        mListener = listener;
    }

    public void accessToken(String uuid, String loginName) {
        final onAccessTokenListener listener = mListener;
        listener.onPreAccessToken();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPostAccessToken(new WebReponse(200));
            }
        });
    }
}
