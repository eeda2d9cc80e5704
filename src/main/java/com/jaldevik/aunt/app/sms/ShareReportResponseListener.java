/*
 * Handles the server reply to a share report. When the envelope parses and reports success, the
 * global aunt info gets its remaining report count set to 5.
 */
package com.jaldevik.aunt.app.sms;

import com.android.volley.Response;
import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.parser.ResultService;

final class ShareReportResponseListener implements Response.Listener {
	final ShareReporter owner;

	@Override
	public final void onResponse(Object response) {
		String json = (String) response;
		ResultService resultService = ResultService.getInstance(owner.context);

		// fetchResult returns null for replies it cannot parse, so the null check also covers bad
		// responses.
		BaseResultBean result = resultService.fetchResult(json);
		if (result != null && result.isSuccess()) {
			AuntApplication.auntInfoBean.setSurplusReportNum(5);
		}

	}

	ShareReportResponseListener(ShareReporter owner) {
		this.owner = owner;
	}
}
