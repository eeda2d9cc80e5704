/*
 * Queues one share report per report() call under the tag "ShareSucceedUtil". The request reads
 * this context for its parameters, and its listeners act on the reply.
 */
package com.jaldevik.aunt.app.sms;

import android.content.Context;

import com.jaldevik.aunt.app.image.RequestManager;

public final class ShareReporter {
	Context context;

	public ShareReporter(Context context) {
		this.context = context;
	}

	public final void report() {
		RequestManager.getInstance().addRequest(false, "ShareSucceedUtil",
				new ShareReportRequest(this, new ShareReportResponseListener(
						this), new ShareErrorListener(this)));
	}
}
