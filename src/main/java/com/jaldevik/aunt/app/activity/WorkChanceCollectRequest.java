package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.RequestApi;

import java.util.Map;

/**
 * Sends activity.requestId to changeInterviewStatus, reading the id when getParams() is called, not
 * at construction.
 */
final class WorkChanceCollectRequest extends ApiRequest {

    /** Activity. */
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
    WorkChanceCollectRequest(WorkChanceDetailActivity activity,
            Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        RequestApi requestApi = new RequestApi(activity);
        return requestApi.changeInterviewStatus(
                activity.requestId);
    }
}
