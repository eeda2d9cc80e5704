/*
 * Builds the parameters for the unclosed-order detail request. getParams formats the activity's
 * startDate and endDate with DateUtils.formatDate and hands them to
 * UncloseOrderApi.getUncloseOrderDetail.
 */
package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.UncloseOrderApi;
import com.jaldevik.aunt.app.util.DateUtils;

import java.util.Map;

final class HistoryUnfinishOrderRequest extends ApiRequest {

    HistoryUnfinishOrderRequest(HistoryUnfinishOrderActivity historyUnfinishOrderActivity,
	    Response.Listener<String> onUnfinishOrderResponseListener, Response.ErrorListener onUnfinishOrderErrorListener) {
	super(onUnfinishOrderResponseListener, onUnfinishOrderErrorListener);
	activity = historyUnfinishOrderActivity;
    }

    final HistoryUnfinishOrderActivity activity;

    @Override
    protected final Map<String, String> getParams() {
	// Both dates are read each time getParams runs, with the same formatting DateAccountRequest
	// uses.
	return new UncloseOrderApi(activity).getUncloseOrderDetail(
		DateUtils.formatDate(activity.startDate),
		DateUtils.formatDate(activity.endDate));
    }

}
