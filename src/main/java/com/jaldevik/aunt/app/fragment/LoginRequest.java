/*
 * A login request whose parameters are the owner's phone and verifyCode, passed through
 * LoginApi.login. They are read when getParams runs, not when the request is built.
 */
package com.jaldevik.aunt.app.fragment;

import java.util.Map;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;

final class LoginRequest extends ApiRequest {

	final LoginFragment owner;

	LoginRequest(LoginFragment owner, Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.owner = owner;
	}

	@Override
	protected final Map<String, String> getParams() {
		// requestBuilder is set in onCreateView, so the owner must have created its view before
		// the request is sent.
		Map<String, String> params = owner.requestBuilder.login(owner.phone,
				owner.verifyCode);
		return params;
	}

}
