package com.jaldevik.aunt.app.activity;

import com.jaldevik.aunt.app.api.RequestApi;

import java.util.Map;

final class ApplySucceedRequest extends com.android.volley.toolbox.y {

    ApplySucceedRequest(ApplySucceedActivity applySucceedActivity, com.android.volley.x<String> applySucceedResponseListener, com.android.volley.w applySucceedErrorListener) {
	super(applySucceedResponseListener, applySucceedErrorListener);
	outer = applySucceedActivity;
    }

    final ApplySucceedActivity outer;

    @Override
    protected final Map<String, String> l() {
	// requestId is read from the activity each time this runs, not captured when the request is
	// built.
	return new RequestApi(outer).getRelatedWorkList(outer.requestId);
    }

}
