package com.jaldevik.aunt.app.upload;

import com.android.volley.ac;
import com.android.volley.w;

final class UploadErrorListener implements w {

	@SuppressWarnings("unused")
	final PendingRecordUploader owner;

	@Override
	public final void a(ac ac) {
	}

	UploadErrorListener(PendingRecordUploader owner) {
		this.owner = owner;
	}
}
