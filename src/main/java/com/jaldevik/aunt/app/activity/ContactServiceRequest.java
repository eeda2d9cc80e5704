/*
 * Builds the parameters for sending feedback. The contact name and phone are captured at
 * construction and passed to SystemApi.feedback with the activity as argument. Replies and errors
 * go to the two listeners handed to ApiRequest.
 */
package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.SystemApi;

import java.util.Map;

final class ContactServiceRequest extends ApiRequest {

    ContactServiceRequest(ContactServiceActivity contactServiceActivity,
	    Response.Listener<String> contactServiceListener, Response.ErrorListener contactServiceErrorListener, String contactName, String contactPhone) {
	super(contactServiceListener, contactServiceErrorListener);
	activity = contactServiceActivity;
	this.contactName = contactName;
	this.contactPhone = contactPhone;
    }

    final ContactServiceActivity activity;
    private final String contactName;
    private final String contactPhone;

    @Override
    protected final Map<String, String> getParams() {
	// The name and phone are the values given when the request was built, not values read again
	// from the activity.
	return new SystemApi(activity).feedback(contactName, contactPhone);
    }

}
