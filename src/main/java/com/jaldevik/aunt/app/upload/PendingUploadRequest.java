package com.jaldevik.aunt.app.upload;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;
import com.b.auntlog.AuntLogBean;
import com.jaldevik.aunt.app.api.AuntApi;

import java.util.Map;

final class PendingUploadRequest extends y {
	final PendingRecordUploader owner;
	private final AuntLogBean record;
	
	@Override
	protected final Map<String, String> l() {
		// The parameters come only from this request's record.
		return (new AuntApi(owner.context)).addConversation(record);
	}

	PendingUploadRequest(PendingRecordUploader owner, x listener, w errorListener,
			AuntLogBean record) {
		super(listener, errorListener);
		this.owner = owner;
		this.record = record;
	}
}
