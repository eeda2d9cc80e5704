package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the QQ SDK entry: sharing sends nothing, keeps the request's params (title,
 * summary, targetUrl, ...) in {@link #lastShare} and answers the listener's onComplete.
 */
public class Tencent {

    public static Bundle lastShare;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        lastShare = new Bundle(params);
        // Answered at once, not after QQ's share screen closes.
        listener.onComplete(null);
    }
}
