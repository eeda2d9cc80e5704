/*
 * Parses the apply-order list response as a List<WorkChanceListBean> through
 * ApplyOrderListTypeToken, then passes the resulting bean to
 * ApplyOrderActivity.handleApplyOrderResult.
 */
package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.parser.ResultService;

/**
 * 监听服务器返回.
 */
final class ApplyOrderResponseListener implements Response.Listener {

    /**
     * Activity.
     */
    final ApplyOrderActivity activity;

    /**
     * 构造.
     * 
     * @param activity
     *            Activity
     */
    ApplyOrderResponseListener(ApplyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        // A new token is built for each response, and the bean is passed on without a null check.
        BaseResultBean bean = ResultService.getInstance(activity)
                .parseGeneric(result, new ApplyOrderListTypeToken(this));
        ApplyOrderActivity.handleApplyOrderResult(activity, bean);
    }
}
