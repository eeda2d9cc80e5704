package com.jaldevik.aunt.app.activity;

import com.jaldevik.aunt.app.api.SystemApi;

import java.util.Map;

final class ContactServiceRequest extends com.android.volley.toolbox.y {

    ContactServiceRequest(ContactServiceActivity contactServiceActivity,
	    com.android.volley.x<String> contactServiceListener, com.android.volley.w contactServiceErrorListener, String contactName, String contactPhone) {
	super(contactServiceListener, contactServiceErrorListener);
	outer = contactServiceActivity;
	this.contactName = contactName;
	this.contactPhone = contactPhone;
    }

    final ContactServiceActivity outer;
    private final String contactName;
    private final String contactPhone;

    @Override
    protected final Map<String, String> l() {
	// Name and phone are captured at construction and passed unchanged to SystemApi.feedback.
	// Later edits in the activity do not apply.
	return new SystemApi(outer).feedback(contactName, contactPhone);
    }

}
