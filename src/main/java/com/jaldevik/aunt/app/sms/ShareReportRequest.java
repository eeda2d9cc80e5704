package com.jaldevik.aunt.app.sms;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.AuntApi;

import java.util.Map;

final class ShareReportRequest extends ApiRequest {
	final ShareReporter owner;

	@Override
	protected final Map<String, String> getParams() {
		// Parameters are built from the reporter's context each time getParams() is called.
		return new AuntApi(owner.context).getReportNumByShare();
	}

	ShareReportRequest(ShareReporter owner, Response.Listener listener, Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.owner = owner;
	}
}
