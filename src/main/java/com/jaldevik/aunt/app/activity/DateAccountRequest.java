package com.jaldevik.aunt.app.activity;

import com.jaldevik.aunt.app.api.WorkApi;
import com.jaldevik.aunt.app.util.DateUtils;

import java.util.Map;

final class DateAccountRequest extends com.android.volley.toolbox.y {

    DateAccountRequest(DateAccountActivity dateAccountActivity,
	    com.android.volley.x<String> onCountResponseListener, com.android.volley.w onCountErrorListener) {
	super(onCountResponseListener, onCountErrorListener);
	outer = dateAccountActivity;
    }

    final DateAccountActivity outer;

    @Override
    protected final Map<String, String> l() {
	// Both dates are read from the activity and formatted each time this runs, so both must be set
	// before then.
	return new WorkApi(outer).getWorkDetail(DateUtils.formatDate(outer.params1),
		DateUtils.formatDate(outer.params2));
    }

}
