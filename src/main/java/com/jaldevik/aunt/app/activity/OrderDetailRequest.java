package com.jaldevik.aunt.app.activity;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.aunt.app.api.OrderApi;

import java.util.Map;

/**
 * 订单状态操做接口.
 */
final class OrderDetailRequest extends y {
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
    OrderDetailRequest(OrderDetailActivity activity, x listener,
            w errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    /**
     * Calls finishService with activity.secondParam, read when l() is called rather than at
     * construction.
     */
    @Override
    protected Map<String, String> l() {
        OrderApi orderApi = new OrderApi(activity);
        return orderApi.finishService(activity.secondParam);
    }
}
