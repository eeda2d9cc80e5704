/*
 * Builds the parameters for the history order list. The activity's statusFilter, keyword and page
 * are handed to OrderHistoryApi.getAuntHistoryOrderList.
 */
package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.OrderHistoryApi;

import java.util.Map;

final class HistoryOrderRequest extends ApiRequest {

    HistoryOrderRequest(HistoryOrderActivity historyOrderActivity, Response.Listener<String> historyOrderListener, Response.ErrorListener historyOrderErrorListener) {
	super(historyOrderListener, historyOrderErrorListener);
	activity = historyOrderActivity;
    }

    final HistoryOrderActivity activity;

    @Override
    protected final Map<String, String> getParams() {
	// All three values are read when getParams runs rather than captured at construction, so they
	// follow the activity's current filter and page.
	return new OrderHistoryApi(activity).getAuntHistoryOrderList(activity.statusFilter, activity.keyword, activity.page);
    }

}
