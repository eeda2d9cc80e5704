/*
 * Request behind the work status change screen. getParams creates a RequestApi on the activity and
 * returns the map from findWork, which takes no values from the activity.
 */
package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.RequestApi;

import java.util.Map;

/**
 * 修改工作的接口.
 */
final class UpdateWorkStatusRequest extends ApiRequest {

    /** Activity */
    final UpdateWorkStatusActivity activity;

    /**
     * 构造.
     * 
     * @param activity
     *            Activity
     * @param listener
     *            成功
     * @param errorListener
     *            异常
     */
    UpdateWorkStatusRequest(UpdateWorkStatusActivity activity,
            Response.Listener listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        RequestApi requestApi = new RequestApi(activity);
        // A new RequestApi is made per call, and this class keeps no state beyond the activity
        // reference.
        return requestApi.findWork();
    }
}
