package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.OrderApi;

import java.util.Map;

/**
 * 订单状态操做接口.
 */
final class OrderDetailRequest extends ApiRequest {
    /** Activity. */
    final OrderDetailActivity activity;

    /**
     * 构造.
     * 
     * @param activity
     *            Activity
     * @param listener
     *            响应
     * @param errorListener
     *            异常
     */
    OrderDetailRequest(OrderDetailActivity activity, Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    /**
     * Calls finishService with activity.orderId, read when getParams() is called rather than at
     * construction.
     */
    @Override
    protected Map<String, String> getParams() {
        OrderApi orderApi = new OrderApi(activity);
        return orderApi.finishService(activity.orderId);
    }
}
