package com.sipphone.sdk.access;

/**
 * STAND-IN for the SIP platform SDK (com.sipphone.sdk.access), which is not available here.
 * Holds the platform's address; the stand-in's sign-in makes no network call to it.
 */
public class WebApiConstants {
    private static String sHttpServer;

    public static void setHttpServer(String httpServer) {
        sHttpServer = httpServer;
    }
}
