package com.jaldevik.aunt.app.sms;

import com.android.volley.ac;
import com.android.volley.w;

final class ShareErrorListener implements w {
	@SuppressWarnings("unused")
	final ShareReporter owner;

	@Override
	public final void a(ac ac) {
	}

	ShareErrorListener(ShareReporter owner) {
		this.owner = owner;
	}
}
