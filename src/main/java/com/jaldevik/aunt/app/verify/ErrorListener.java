package com.jaldevik.aunt.app.verify;

import com.android.volley.ac;
import com.android.volley.w;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.util.ToastUtil;

final class ErrorListener implements w {

	final CodeSender owner;

	ErrorListener(CodeSender owner) {
		this.owner = owner;
	}

	@Override
	public final void a(ac volleyError) {
		if (!owner.cancelled) {
			ToastUtil.show(owner.activity, R.string.pleaseCheckNetWork);
			owner.sendButton.setEnabled(true);
		}

	}

}
