/*
 * Receives the settlement income detail response, parses the string body as an ActualReceiveBean
 * through ResultService, and hands the bean to ActualReceiveActivity.showResult.
 */
package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.bean.ActualReceiveBean;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.parser.ResultService;

/**
 * 获取结算收入详情返回.
 */
final class ActualReceiveResponseListener implements Response.Listener {

    /** Activity. */
    final ActualReceiveActivity activity;

    /**
     * 构造.
     * 
     * @param activity
     *            Activity
     */
    ActualReceiveResponseListener(ActualReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;

        // There is no null check and no loading-view call here; whatever string arrives goes
        // straight to parseClass.
        BaseResultBean bean = ResultService.getInstance(activity).parseClass(
                result, ActualReceiveBean.class);
        ActualReceiveActivity.showResult(activity, bean);
    }

}
