package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.OrderApi;

import java.util.Map;

/**
 * 订单详情（用户）.
 */
final class OrderDetailWithUserRequest extends ApiRequest {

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
    OrderDetailWithUserRequest(OrderDetailActivity activity,
            Response.Listener listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        OrderApi orderApi = new OrderApi(activity);
        // getInstance runs right before getAuntId on every call; keep that order, since the user id
        // and orderId are both read fresh here.
        AuntApplication.getInstance(activity);
        return orderApi.getAuntOrderInfo(AuntApplication.getAuntId(),
                activity.orderId);
    }
}
