package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Tencent XG push receiver base: a message the push service hands over arrives
 * as a broadcast of {@link #ACTION} with its title, content and custom content (JSON text) as
 * extras, and goes to {@link #onTextMessage}.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CUSTOM_CONTENT = "customContent";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (ACTION.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(intent.getStringExtra(EXTRA_TITLE),
                    intent.getStringExtra(EXTRA_CONTENT), intent.getStringExtra(EXTRA_CUSTOM_CONTENT)));
        }
    }

    /**
     * XG's base also declares abstract registration, tag and notification callbacks; only this one
     * exists here.
     */
    public abstract void onTextMessage(Context context, XGPushTextMessage message);
}
