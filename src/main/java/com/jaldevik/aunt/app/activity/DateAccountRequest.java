/*
 * Builds the parameters for the work-detail request over the activity's date range. getParams
 * formats startDate and endDate with DateUtils.formatDate and passes both strings to
 * WorkApi.getWorkDetail.
 */
package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.WorkApi;
import com.jaldevik.aunt.app.util.DateUtils;

import java.util.Map;

final class DateAccountRequest extends ApiRequest {

    DateAccountRequest(DateAccountActivity dateAccountActivity,
	    Response.Listener<String> onCountResponseListener, Response.ErrorListener onCountErrorListener) {
	super(onCountResponseListener, onCountErrorListener);
	activity = dateAccountActivity;
    }

    final DateAccountActivity activity;

    @Override
    protected final Map<String, String> getParams() {
	// Both dates are read from the activity each time getParams runs, so the range used is the one
	// current at that moment.
	return new WorkApi(activity).getWorkDetail(DateUtils.formatDate(activity.startDate),
		DateUtils.formatDate(activity.endDate));
    }

}
