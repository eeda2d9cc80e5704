package com.jaldevik.aunt.app.activity;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.aunt.app.api.RequestApi;

import java.util.Map;

/**
 * 立即预约的请求.
 */
final class WorkChanceStatusRequest extends y {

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
    WorkChanceStatusRequest(WorkChanceDetailActivity activity,
            x listener,
            w errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    /**
     * Calls enrollRequest with activity.requestId, read when l() is called rather than at
     * construction.
     */
    @Override
    protected Map<String, String> l() {
        RequestApi requestApi = new RequestApi(activity);
        return requestApi.enrollRequest(activity.requestId);
    }
}
