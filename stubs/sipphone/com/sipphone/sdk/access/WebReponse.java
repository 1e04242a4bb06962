package com.sipphone.sdk.access;

/**
 * STAND-IN for the SIP platform SDK: the answer of a web API call.
 */
public class WebReponse {
    private final int mStatusCode;

    public WebReponse(int statusCode) {
        mStatusCode = statusCode;
    }

    public int getStatusCode() {
        return mStatusCode;
    }
}
