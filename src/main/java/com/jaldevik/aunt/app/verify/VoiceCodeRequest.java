/*
 * Posts the request for a voice verification code. The account is fixed at construction, while the
 * LoginApi that builds the form is made from owner.activity each time Volley asks for params.
 */
package com.jaldevik.aunt.app.verify;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.LoginApi;

import java.util.Map;

final class VoiceCodeRequest extends ApiRequest {

	private final String account;

	final CodeSender owner;

	VoiceCodeRequest(CodeSender owner, Response.Listener listener, Response.ErrorListener errorListener,
			String account) {
		super(listener, errorListener);
		this.owner = owner;
		this.account = account;
	}

	@Override
	protected final Map<String, String> getParams() {
		LoginApi loginApi = new LoginApi(owner.activity);
		return loginApi.sendVoiceCode(account);

	}

}
