/*
 * Volley error callback for the share report request. It ignores every error, so a failed report
 * never updates the remaining report count.
 */
package com.jaldevik.aunt.app.sms;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ShareErrorListener implements Response.ErrorListener {
	@SuppressWarnings("unused")
	final ShareReporter owner;

	@Override
	public final void onErrorResponse(VolleyError error) {
	}

	ShareErrorListener(ShareReporter owner) {
		this.owner = owner;
	}
}
