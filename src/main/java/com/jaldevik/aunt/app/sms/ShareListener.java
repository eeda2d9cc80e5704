/*
 * QQ share callback that toasts the outcome and, only on success, asks the server through
 * ShareReporter to record the share. One instance is shared, and its static context is whatever
 * the latest getInstance call passed.
 */
package com.jaldevik.aunt.app.sms;

import android.content.Context;

import com.jaldevik.aunt.app.util.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public final class ShareListener implements IUiListener {
	private static ShareListener instance;
	private static Context context;

	public static synchronized ShareListener getInstance(Context context) {
		if (instance == null) {
			instance = new ShareListener();
		}
		ShareListener.context = context;
		return instance;
	}

	@Override
	public void onCancel() {
		ToastUtil.show(context, "分享取消");
	}

	@Override
	public void onComplete(Object response) {
		ToastUtil.show(context, "分享成功");
		new ShareReporter(context.getApplicationContext()).report();
	}

	@Override
	public void onError(UiError error) {
		ToastUtil.show(context, "分享失败");
	}

	private ShareListener() {
	}

}
