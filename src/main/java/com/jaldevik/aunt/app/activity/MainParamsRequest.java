package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.LoginApi;

import java.util.Map;

final class MainParamsRequest extends ApiRequest {

	final MainActivity activity;

	MainParamsRequest(MainActivity activity,
			Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}

	/**
	 * pushToken is read when getParams() runs, not when the request is built, so the value current
	 * at that moment is sent.
	 */
	@Override
	protected final Map<String, String> getParams() {
		return new LoginApi(activity).checkSystemPush(AuntApplication.pushToken);
	}

}
