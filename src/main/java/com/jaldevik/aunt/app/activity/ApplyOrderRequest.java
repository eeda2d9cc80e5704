package com.jaldevik.aunt.app.activity;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.aunt.app.api.RequestApi;

import java.util.Map;

/**
 * 请求成功有接单机会列表的请求.
 */
final class ApplyOrderRequest extends y {

    /** Activity. */
    final ApplyOrderActivity activity;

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
    ApplyOrderRequest(ApplyOrderActivity activity,
            x listener, w errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    /**
     * pageIndex is read when l() is called, so paging changes made before then are picked up; the
     * other two arguments are fixed.
     */
    @Override
    protected Map<String, String> l() {
        RequestApi requestApi = new RequestApi(activity);
        return requestApi.getRequestList("", activity.pageIndex, "Y");
    }
}
