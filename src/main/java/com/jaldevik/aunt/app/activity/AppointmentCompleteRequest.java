package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.AuntApi;

import java.util.Map;

final class AppointmentCompleteRequest extends ApiRequest {

    AppointmentCompleteRequest(AppointmentCompleteInfoActivity appointmentCompleteInfoActivity, Response.Listener<String> closeCycleChainListener,
	    Response.ErrorListener closeCycleChainErrorListener, String date, String time) {
	super(closeCycleChainListener, closeCycleChainErrorListener);
	activity = appointmentCompleteInfoActivity;
	this.date = date;
	this.time = time;
    }

    final AppointmentCompleteInfoActivity activity;
    /**
     * date and time are fixed at construction, so later changes in the activity do not affect this
     * request's map.
     */
    private final String date;
    private final String time;

    @Override
    protected final Map<String, String> getParams() {
	return new AuntApi(activity).makeAppoint(date, time);
    }

}
