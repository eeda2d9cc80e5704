package com.jaldevik.aunt.app.verify;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.util.ToastUtil;

final class ErrorListener implements Response.ErrorListener {

	final CodeSender owner;

	ErrorListener(CodeSender owner) {
		this.owner = owner;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyError) {
		if (!owner.cancelled) {
			ToastUtil.show(owner.activity, R.string.pleaseCheckNetWork);
			owner.sendButton.setEnabled(true);
		}

	}

}
