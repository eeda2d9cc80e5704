/*
 * Parses a work-detail reply as CycleOrderInfoBean through ResultService.parseClass and passes the
 * result, with the activity, to DateAccountActivity.handleOrderResult.
 */
package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.bean.CycleOrderInfoBean;
import com.jaldevik.aunt.app.parser.ResultService;

final class DateAccountListener implements Response.Listener<String> {

    DateAccountListener(DateAccountActivity dateAccountActivity) {
	activity = dateAccountActivity;
    }

    final DateAccountActivity activity;

    @Override
    public final void onResponse(String response) {
	// parseClass is given the bean class to build, and the result is held as its base type
	// BaseResultBean.
	BaseResultBean result = ResultService.getInstance(activity).parseClass(response, CycleOrderInfoBean.class);
	// There is no null check here. handleOrderResult gets whatever parseClass returns for
	// CycleOrderInfoBean.
	DateAccountActivity.handleOrderResult(activity, result);
    }

}
