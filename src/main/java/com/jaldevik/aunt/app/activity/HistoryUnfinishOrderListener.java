/*
 * Handles unclosed-order replies. The reply is parsed as CycleOrderInfoBean with
 * ResultService.parseClass, and the result is passed with the activity to
 * HistoryUnfinishOrderActivity.onOrdersResult, the same flow as DateAccountListener.
 */
package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.bean.CycleOrderInfoBean;
import com.jaldevik.aunt.app.parser.ResultService;

final class HistoryUnfinishOrderListener implements Response.Listener<String> {

    HistoryUnfinishOrderListener(
	    HistoryUnfinishOrderActivity historyUnfinishOrderActivity) {
	activity = historyUnfinishOrderActivity;
    }

    final HistoryUnfinishOrderActivity activity;

    @Override
    public final void onResponse(String response) {
	BaseResultBean result = ResultService.getInstance(activity).parseClass(response,
		CycleOrderInfoBean.class);
	// Parsed as CycleOrderInfoBean, like DateAccountListener. onOrdersResult receives it without a
	// null check.
	HistoryUnfinishOrderActivity.onOrdersResult(activity, result);
    }
}
