package com.jaldevik.aunt.app.sms;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.aunt.app.api.AuntApi;

import java.util.Map;

final class ShareReportRequest extends y {
	final ShareReporter owner;

	@Override
	protected final Map<String, String> l() {
		// Parameters are built from the reporter's context each time l() is called.
		return new AuntApi(owner.context).getReportNumByShare();
	}

	ShareReportRequest(ShareReporter owner, x listener, w errorListener) {
		super(listener, errorListener);
		this.owner = owner;
	}
}
