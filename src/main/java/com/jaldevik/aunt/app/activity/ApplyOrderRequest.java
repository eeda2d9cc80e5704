package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.RequestApi;

import java.util.Map;

/**
 * 请求成功有接单机会列表的请求.
 */
final class ApplyOrderRequest extends ApiRequest {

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
            Response.Listener listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    /**
     * pageIndex is read when getParams() is called, so paging changes made before then are picked
     * up; the other two arguments are fixed.
     */
    @Override
    protected Map<String, String> getParams() {
        RequestApi requestApi = new RequestApi(activity);
        return requestApi.getRequestList("", activity.pageIndex, "Y");
    }
}
