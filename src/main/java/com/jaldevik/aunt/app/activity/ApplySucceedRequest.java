/*
 * Builds the parameters for the related-work request. getParams passes the activity to RequestApi
 * and asks getRelatedWorkList for the activity's requestId, and replies and errors go to the two
 * listeners handed to ApiRequest.
 */
package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.RequestApi;

import java.util.Map;

final class ApplySucceedRequest extends ApiRequest {

    ApplySucceedRequest(ApplySucceedActivity applySucceedActivity, Response.Listener<String> applySucceedResponseListener, Response.ErrorListener applySucceedErrorListener) {
	super(applySucceedResponseListener, applySucceedErrorListener);
	activity = applySucceedActivity;
    }

    final ApplySucceedActivity activity;

    @Override
    protected final Map<String, String> getParams() {
	// requestId is read each time getParams runs rather than stored at construction, so it takes
	// the activity's value at that moment.
	return new RequestApi(activity).getRelatedWorkList(activity.requestId);
    }

}
