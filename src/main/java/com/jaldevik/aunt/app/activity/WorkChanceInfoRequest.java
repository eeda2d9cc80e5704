package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.RequestApi;

import java.util.Map;

/**
 * 请求数据.
 */
final class WorkChanceInfoRequest extends ApiRequest {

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
            Response.Listener listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    /**
     * requestId is read when getParams() is called, so the detail is fetched for the id current at
     * that moment.
     */
    @Override
    protected Map<String, String> getParams() {
        RequestApi requestApi = new RequestApi(activity);
        return requestApi.getRequestInfo(activity.requestId);
    }

}
