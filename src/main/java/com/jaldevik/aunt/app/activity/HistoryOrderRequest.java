package com.jaldevik.aunt.app.activity;

import com.jaldevik.aunt.app.api.OrderHistoryApi;

import java.util.Map;

final class HistoryOrderRequest extends com.android.volley.toolbox.y {

    HistoryOrderRequest(HistoryOrderActivity historyOrderActivity, com.android.volley.x<String> historyOrderListener, com.android.volley.w historyOrderErrorListener) {
	super(historyOrderListener, historyOrderErrorListener);
	outer = historyOrderActivity;
    }

    final HistoryOrderActivity outer;

    @Override
    protected final Map<String, String> l() {
	// Filter, keyword and page are read when this runs, so the activity must update page before
	// sending.
	return new OrderHistoryApi(outer).getAuntHistoryOrderList(outer.statusFilter, outer.keyword, outer.page);
    }

}
