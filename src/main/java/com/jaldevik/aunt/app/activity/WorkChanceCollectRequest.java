package com.jaldevik.aunt.app.activity;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.aunt.app.api.RequestApi;

import java.util.Map;

/**
 * Sends activity.requestId to changeInterviewStatus, reading the id when l() is called, not at
 * construction.
 */
final class WorkChanceCollectRequest extends y {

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
            x listener,
            w errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> l() {
        RequestApi requestApi = new RequestApi(activity);
        return requestApi.changeInterviewStatus(
                activity.requestId);
    }
}
