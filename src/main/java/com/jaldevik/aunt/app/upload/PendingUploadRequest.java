/*
 * Volley request that posts one stored log record. Its form parameters come from
 * AuntApi.addConversation for that record, using the owner's context, and are built each time
 * getParams() is called.
 */
package com.jaldevik.aunt.app.upload;

import com.android.volley.Response;
import com.b.auntlog.AuntLogBean;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.AuntApi;

import java.util.Map;

final class PendingUploadRequest extends ApiRequest {
	final PendingRecordUploader owner;
	private final AuntLogBean record;
	
	@Override
	protected final Map<String, String> getParams() {
		return (new AuntApi(owner.context)).addConversation(record);
	}

	PendingUploadRequest(PendingRecordUploader owner, Response.Listener listener, Response.ErrorListener errorListener,
			AuntLogBean record) {
		super(listener, errorListener);
		this.owner = owner;
		this.record = record;
	}
}
