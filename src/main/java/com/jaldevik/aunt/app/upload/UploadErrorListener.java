/*
 * Error callback for record uploads that ignores errors, so a failed upload leaves the record
 * unsynced for a later uploadPending pass.
 */
package com.jaldevik.aunt.app.upload;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class UploadErrorListener implements Response.ErrorListener {

	@SuppressWarnings("unused")
	final PendingRecordUploader owner;

	@Override
	public final void onErrorResponse(VolleyError error) {
	}

	UploadErrorListener(PendingRecordUploader owner) {
		this.owner = owner;
	}
}
