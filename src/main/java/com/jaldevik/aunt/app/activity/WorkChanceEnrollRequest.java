/*
 * Builds the enroll POST for one work chance shown by a WorkChanceDetailActivity. The activity is
 * held from construction, and when Volley asks for the form, a fresh RequestApi over that activity
 * produces it. Volley then hands the answer to the success or error listener given to the
 * constructor.
 */
package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.RequestApi;

import java.util.Map;

/**
 * 立即预约的请求.
 */
final class WorkChanceEnrollRequest extends ApiRequest {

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
    WorkChanceEnrollRequest(WorkChanceDetailActivity activity,
            Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    /**
     * Calls enrollRequest with activity.requestId, read when getParams() is called rather than at
     * construction.
     */
    @Override
    protected Map<String, String> getParams() {
        RequestApi requestApi = new RequestApi(activity);
        return requestApi.enrollRequest(activity.requestId);
    }
}
