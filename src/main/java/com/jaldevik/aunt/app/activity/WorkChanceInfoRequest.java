package com.jaldevik.aunt.app.activity;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.aunt.app.api.RequestApi;

import java.util.Map;

/**
 * 请求数据.
 */
final class WorkChanceInfoRequest extends y {

    /** Activity */
    final WorkChanceDetailActivity activity;

    /**
     * 构造.
     * 
     * @param activity
     *            Activity
     * @param listener
     *            成功侦听
     * @param errorListener
     *            异常侦听
     */
    WorkChanceInfoRequest(WorkChanceDetailActivity activity,
            x listener, w errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    /**
     * requestId is read when l() is called, so the detail is fetched for the id current at that
     * moment.
     */
    @Override
    protected Map<String, String> l() {
        RequestApi requestApi = new RequestApi(activity);
        return requestApi.getRequestInfo(activity.requestId);
    }

}
