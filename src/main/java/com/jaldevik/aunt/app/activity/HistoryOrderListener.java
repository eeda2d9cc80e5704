/*
 * Parses a history reply as a list of HistoryOrderBean, using a HistoryOrderTypeToken for the
 * generic type, and passes the result to HistoryOrderActivity.onOrdersResult.
 */
package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.parser.ResultService;

final class HistoryOrderListener implements Response.Listener<String> {

    HistoryOrderListener(HistoryOrderActivity historyOrderActivity) {
	activity = historyOrderActivity;
    }

    final HistoryOrderActivity activity;

    @Override
    public final void onResponse(String response) {
	// A new token is built for each reply, and its generic superclass tells parseGeneric the
	// list's element type.
	BaseResultBean result = ResultService.getInstance(activity).parseGeneric(response, new HistoryOrderTypeToken(this));
	HistoryOrderActivity.onOrdersResult(activity, result);
    }

}
