/*
 * Uploads locally stored log records that are not yet synced, one request per record, page by
 * page. UploadResponseListener marks records synced in the shared store when an upload succeeds,
 * and release() deletes the synced ones.
 */
package com.jaldevik.aunt.app.upload;

import android.content.Context;

import com.b.auntlog.AuntLogBean;
import com.b.auntlog.db.AuntLogManager;
import com.jaldevik.aunt.app.image.RequestManager;

import java.util.List;

public final class PendingRecordUploader {
	Context context;
	AuntLogManager store;

	public void release() {
		this.store.deleteSynced();
	}

	public PendingRecordUploader(Context context) {
		this.context = context;
		this.store = new AuntLogManager(context);
	}

	public final void uploadPending() {
		try {
			int unsynced = this.store.countUnsynced();

			if (unsynced > 0) {
				// records are loaded in pages of 10
				int pageCount = unsynced / 10 + 1;
				// pageCount adds a page even when the count is a multiple of 10. For example, 25
				// gives 3 pages, and 20 also gives 3, with the last one empty and skipped by the
				// size check.
				for (int pageIndex = 0; pageIndex < pageCount; ++pageIndex) {
					List<AuntLogBean> records = this.store.loadUnsynced(pageIndex);
					if (records != null && records.size() > 0) {
						for (int i = 0; i < records.size(); ++i) {
							AuntLogBean record = records.get(i);
							// A failure to queue one record is caught here, so the remaining
							// records still get queued.
							try {
								RequestManager.getInstance().addRequest(
										false,
										null,
										new PendingUploadRequest(this,
												new UploadResponseListener(
														this, record),
												new UploadErrorListener(this),
												record));

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
