/*
 * Marks an uploaded record as synced, keyed by the record's last time, when the result field of
 * the server reply parses as a positive count.
 */
package com.jaldevik.aunt.app.upload;

import android.text.TextUtils;

import com.android.volley.Response;
import com.b.auntlog.AuntLogBean;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.parser.ResponseParser;

final class UploadResponseListener implements Response.Listener {
	final PendingRecordUploader owner;
	private final AuntLogBean record;

	@Override
	public final void onResponse(Object response) {
		String json = (String) response;

		try {
			if (this.owner.store != null && this.record != null) {
				ResponseParser parser = new ResponseParser();
				BaseResultBean result = parser.parseResult(json);
				// A null parse result throws here and the empty catch swallows it. A non-numeric
				// result is swallowed the same way, so in both cases the record stays unsynced.
				result.toString();
				if (result != null && !TextUtils.isEmpty(result.getResult())) {
					int count = Integer.parseInt(result.getResult());

					if (count > 0) {
						this.owner.store.markSynced(this.record.getLastTime());
					}
				}

			}
		} catch (Exception e) {
		}

	}

	UploadResponseListener(PendingRecordUploader owner, AuntLogBean record) {
		this.owner = owner;
		this.record = record;
	}
}
