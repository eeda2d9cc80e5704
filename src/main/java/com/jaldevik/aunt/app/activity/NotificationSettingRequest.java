/*
 * Requests the notification settings. getParams builds its map from AuntApi.getSystemSet on the
 * activity and takes no values from the activity's fields.
 */
package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.AuntApi;

import java.util.Map;

/**
 * 请求数据请求.
 */
final class NotificationSettingRequest extends ApiRequest {

    /** Activity. */
    final NotificationSettingActivity activity;

    /**
     * 构造.
     * 
     * @param listener
     *            成功响应
     * @param errorListener
     *            异常处理
     */
    NotificationSettingRequest(NotificationSettingActivity activity,
            Response.Listener listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        AuntApi auntApi = new AuntApi(activity);
        // Unlike the update request, nothing here varies between calls, so the same settings query
        // is sent each time.
        return auntApi.getSystemSet();
    }
}
