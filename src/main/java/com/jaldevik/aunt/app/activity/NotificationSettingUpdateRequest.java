package com.jaldevik.aunt.app.activity;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.aunt.app.api.AuntApi;

import java.util.Map;

/**
 * 设置接任务通知的请求.
 */
final class NotificationSettingUpdateRequest extends y {

    /**
     * 当前数据.
     */
    private final String userId;

    /** Activity. */
    final NotificationSettingActivity activity;

    /**
     * 构造.
     * 
     * @param activity
     *            Activity
     * @param listener
     *            成功侦听
     * @param errorListener
     *            错误侦听
     * @param userId
     *            保姆Id
     */
    NotificationSettingUpdateRequest(NotificationSettingActivity activity,
            x listener, w errorListener,
            String userId) {
        super(listener, errorListener);
        this.activity = activity;
        // userId is fixed at construction, unlike the requests that read activity fields when l()
        // is called.
        this.userId = userId;
    }

    @Override
    protected Map<String, String> l() {
        AuntApi auntApi = new AuntApi(activity);
        // Only userId varies; the other three arguments are always empty strings.
        return auntApi.setReceiveRequestNotice(userId, "", "", "");
    }

}
