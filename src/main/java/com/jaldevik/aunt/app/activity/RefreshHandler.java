package com.jaldevik.aunt.app.activity;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {
	RefreshHandler(BaseActivity baseActivity) {
		outer = baseActivity;
	}

	final BaseActivity outer;

	@Override
	public final void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		// 16 and 17 finish load-more and refresh with 0. 18 and 19 do the same with 1. Other codes
		// are ignored.
		switch (paramMessage.what) {
		default:
			return;
		case 16:
			outer.refreshLayout.loadMoreFinish(0);
			break;
		case 17:
			outer.refreshLayout.refreshFinish(0);
			break;
		case 18:
			outer.refreshLayout.loadMoreFinish(1);
			break;
		case 19:
			outer.refreshLayout.refreshFinish(1);
			break;
		}
	}
}
