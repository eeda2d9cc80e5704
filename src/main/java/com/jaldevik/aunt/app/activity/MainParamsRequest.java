package com.jaldevik.aunt.app.activity;

import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.api.LoginApi;

import java.util.Map;

final class MainParamsRequest extends
		com.android.volley.toolbox.y {

	final MainActivity activity;

	MainParamsRequest(MainActivity activity,
			com.android.volley.x listener,
			com.android.volley.w errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}

	/**
	 * pushToken is read when l() runs, not when the request is built, so the value current at that
	 * moment is sent.
	 */
	@Override
	protected final Map<String, String> l() {
		return new LoginApi(activity).checkSystemPush(AuntApplication.pushToken);
	}

}
