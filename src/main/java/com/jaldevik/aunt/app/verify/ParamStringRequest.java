package com.jaldevik.aunt.app.verify;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.aunt.app.api.LoginApi;

import java.util.Map;

final class ParamStringRequest extends y {

	private final String account;

	final CodeSender owner;

	ParamStringRequest(CodeSender owner, x listener, w errorListener,
			String account) {
		super(listener, errorListener);
		this.owner = owner;
		this.account = account;
	}

	@Override
	protected final Map<String, String> l() {
		LoginApi loginApi = new LoginApi(owner.activity);
		return loginApi.sendVoiceCode(account);

	}

}
