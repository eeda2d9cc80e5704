package com.jaldevik.aunt.app.activity;

import com.jaldevik.aunt.app.api.UncloseOrderApi;
import com.jaldevik.aunt.app.util.DateUtils;

import java.util.Map;

final class HistoryUnfinishOrderRequest extends com.android.volley.toolbox.y {

    HistoryUnfinishOrderRequest(HistoryUnfinishOrderActivity historyUnfinishOrderActivity,
	    com.android.volley.x<String> onUnfinishOrderResponseListener, com.android.volley.w onUnfinishOrderErrorListener) {
	super(onUnfinishOrderResponseListener, onUnfinishOrderErrorListener);
	outer = historyUnfinishOrderActivity;
    }

    final HistoryUnfinishOrderActivity outer;

    @Override
    protected final Map<String, String> l() {
	// Start and end dates are read and formatted when this runs, not at construction, so they must
	// be set before sending.
	return new UncloseOrderApi(outer).getUncloseOrderDetail(
		DateUtils.formatDate(outer.params1),
		DateUtils.formatDate(outer.params2));
    }

}
