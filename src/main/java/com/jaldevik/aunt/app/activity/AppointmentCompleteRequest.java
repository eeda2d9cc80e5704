/*
 * Builds the parameters for booking an appointment. The constructor captures the station id and
 * time, and getParams hands them to AuntApi.makeAppoint with the activity as argument. Replies and
 * errors go to the listeners passed to ApiRequest.
 */
package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.AuntApi;

import java.util.Map;

final class AppointmentCompleteRequest extends ApiRequest {

    AppointmentCompleteRequest(AppointmentCompleteInfoActivity appointmentCompleteInfoActivity, Response.Listener<String> appointmentCompleteListener,
	    Response.ErrorListener appointmentCompleteErrorListener, String appointStationId, String appointTime) {
	super(appointmentCompleteListener, appointmentCompleteErrorListener);
	activity = appointmentCompleteInfoActivity;
	this.appointStationId = appointStationId;
	this.appointTime = appointTime;
    }

    final AppointmentCompleteInfoActivity activity;
    /**
     * The station and time are fixed at construction, so later changes in the activity do not
     * affect this request's map.
     */
    private final String appointStationId;
    private final String appointTime;

    @Override
    protected final Map<String, String> getParams() {
	// A new AuntApi is created on every call, and the map comes from the two captured values only.
	return new AuntApi(activity).makeAppoint(appointStationId, appointTime);
    }

}
