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
    private final String mainSwitch;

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
     * @param mainSwitch
     *            接单开关
     */
    NotificationSettingUpdateRequest(NotificationSettingActivity activity,
            Response.Listener listener, Response.ErrorListener errorListener,
            String mainSwitch) {
        super(listener, errorListener);
        this.activity = activity;
        // mainSwitch is fixed at construction, unlike the requests that read activity fields when
        // getParams() is called.
        this.mainSwitch = mainSwitch;
    }

    @Override
    protected Map<String, String> getParams() {
        AuntApi auntApi = new AuntApi(activity);
        // Only mainSwitch varies; the other three arguments are always empty strings.
        return auntApi.setReceiveRequestNotice(mainSwitch, "", "", "");
    }

}
