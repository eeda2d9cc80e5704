/*
 * Builds the POST that fetches the work list related to the chance shown in a
 * WorkChanceDetailActivity, and hands the answer to the listeners passed in.
 */
package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.RequestApi;

import java.util.Map;

/**
 * Calls getRelatedWorkList with activity.requestId, read each time getParams() is called rather
 * than fixed at construction.
 */
final class WorkChanceRelatedRequest extends ApiRequest {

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
    WorkChanceRelatedRequest(WorkChanceDetailActivity activity,
            Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // A RequestApi is made on every call rather than kept in a field, so the request holds
        // nothing but the activity.
        RequestApi requestApi = new RequestApi(activity);
        return requestApi.getRelatedWorkList(activity.requestId);
    }
}
