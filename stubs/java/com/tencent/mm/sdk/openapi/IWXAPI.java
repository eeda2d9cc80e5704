package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

/**
 * Stand-in for the WeChat SDK's API: WeChat is not installed here, so nothing is sent; the last
 * request is kept in {@link #lastReq}.
 */
public class IWXAPI {

    public static SendMessageToWX.Req lastReq;

    IWXAPI() {
    }

    public boolean isWXAppInstalled() {
        return false;
    }

    public boolean registerApp(String appId) {
        return true;
    }

    public boolean sendReq(SendMessageToWX.Req req) {
        lastReq = req;
        // False always; WeChat's sendReq returns true when sent.
        return false;
    }
}
