package com.tencent.android.tpush;

import android.content.Context;

/**
 * Stand-in for the Tencent XG push settings: the token of the last registration (null before).
 */
public class XGPushConfig {

    static String token;

    public static String getToken(Context context) {
        return token;
    }
}
