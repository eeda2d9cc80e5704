/*
 * A request asking the server to send an SMS code to the owner's phone, with parameters built by
 * LoginApi.sendMsgNum when getParams runs.
 */
package com.jaldevik.aunt.app.fragment;

import java.util.Map;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;

final class VerificationCodeRequest extends ApiRequest {

	final LoginFragment owner;

	VerificationCodeRequest(LoginFragment owner, Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.owner = owner;
	}

	@Override
	protected final Map<String, String> getParams() {
		// owner.phone is the trimmed value stored by checkInput(false), which had passed
		// PhoneValidator before this request was queued.
		Map<String, String> params = owner.requestBuilder.sendMsgNum(owner.phone);
		return params;
	}

}
