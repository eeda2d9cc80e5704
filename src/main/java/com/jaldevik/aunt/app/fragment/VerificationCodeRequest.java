package com.jaldevik.aunt.app.fragment;

import java.util.Map;

import com.android.volley.w;
import com.android.volley.x;
import com.android.volley.toolbox.y;

/**
 * Asks for an SMS code for owner.phone, which checkInput(false) set just before this request was
 * queued.
 */
final class VerificationCodeRequest extends y {

	final LoginFragment owner;

	VerificationCodeRequest(LoginFragment owner, x listener,
			w errorListener) {
		super(listener, errorListener);
		this.owner = owner;
	}

	@Override
	protected final Map<String, String> l() {
		// Reads owner.phone when the parameters are built, not when the request is constructed.
		Map<String, String> params = owner.requestBuilder.sendMsgNum(owner.phone);
		return params;
	}

}
