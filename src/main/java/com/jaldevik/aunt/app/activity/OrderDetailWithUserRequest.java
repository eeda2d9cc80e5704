package com.jaldevik.aunt.app.activity;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.api.OrderApi;

import java.util.Map;

/**
 * 订单详情（用户）.
 */
final class OrderDetailWithUserRequest extends y {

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
            x listener, w errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> l() {
        OrderApi orderApi = new OrderApi(activity);
        // getInstance runs right before getAuntId on every call; keep that order, since the user id
        // and secondParam are both read fresh here.
        AuntApplication.getInstance(activity);
        return orderApi.getAuntOrderInfo(AuntApplication.getAuntId(),
                activity.secondParam);
    }
}
