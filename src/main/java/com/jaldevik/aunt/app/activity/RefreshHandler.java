/*
 * Maps message codes to completion calls on the activity's refreshLayout. Codes 16 and 18 end a
 * load-more, and 17 and 19 end a refresh, passing 0 and 1 respectively. Other codes are ignored.
 */
package com.jaldevik.aunt.app.activity;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {
	RefreshHandler(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	final BaseActivity activity;

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		default:
			return;
		case 16:
			activity.refreshLayout.loadMoreFinish(0);
			break;
		case 17:
			activity.refreshLayout.refreshFinish(0);
			break;
		case 18:
			activity.refreshLayout.loadMoreFinish(1);
			break;
		case 19:
			activity.refreshLayout.refreshFinish(1);
			break;
		}
	}
}
