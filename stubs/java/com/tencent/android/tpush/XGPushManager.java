package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stand-in for Tencent XG push: registering makes a new random token, keeps it for
 * {@link XGPushConfig#getToken} and hands it to the callback's onSuccess on the main looper.
 * No push server is contacted.
 */
public class XGPushManager {

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        final String token = UUID.randomUUID().toString();
        XGPushConfig.token = token;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token, 0));
    }
}
