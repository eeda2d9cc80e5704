package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.parser.ResultService;

final class HistoryOrderListener implements Response.Listener<String> {

    HistoryOrderListener(HistoryOrderActivity historyOrderActivity) {
	outer = historyOrderActivity;
    }

    final HistoryOrderActivity outer;

    @Override
    public final void onResponse(String response) {
	// A new type token on each call supplies List<HistoryOrderBean> as the target type for
	// parseGeneric.
	BaseResultBean result = ResultService.getInstance(outer).parseGeneric(response, new HistoryOrderTypeToken(this));
	HistoryOrderActivity.onOrdersResult(outer, result);
    }

}
