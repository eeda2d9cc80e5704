package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.AuntApi;

import java.util.Map;

/**
 * 设置接任务通知的请求.
 */
final class NotificationSettingUpdateRequest extends ApiRequest {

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
            Response.Listener listener, Response.ErrorListener errorListener,
            String userId) {
        super(listener, errorListener);
        this.activity = activity;
        // userId is fixed at construction, unlike the requests that read activity fields when getParams()
        // is called.
        this.userId = userId;
    }

    @Override
    protected Map<String, String> getParams() {
        AuntApi auntApi = new AuntApi(activity);
        // Only userId varies; the other three arguments are always empty strings.
        return auntApi.setReceiveRequestNotice(userId, "", "", "");
    }

}
