package com.jaldevik.aunt.app.fragment;

import java.util.Map;

import com.android.volley.w;
import com.android.volley.x;
import com.android.volley.toolbox.y;

/**
 * Login with the phone and code that the fragment holds at the time the parameters are built.
 */
final class LoginRequest extends y {

	final LoginFragment owner;

	LoginRequest(LoginFragment owner, x listener,
			w errorListener) {
		super(listener, errorListener);
		this.owner = owner;
	}

	@Override
	protected final Map<String, String> l() {
		// Both values come from the last checkInput(true) call.
		Map<String, String> params = owner.requestBuilder.login(owner.phone,
				owner.verifyCode);
		return params;
	}

}
