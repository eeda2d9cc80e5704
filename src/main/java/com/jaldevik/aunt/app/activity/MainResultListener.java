/*
 * Handles string responses for MainActivity. Only request type 1 is acted on: its body is parsed
 * into an AuntInfoBean and passed to MainActivity.handleAuntInfo. Every other type is ignored.
 */
package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.bean.AuntInfoBean;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.parser.ResultService;

final class MainResultListener implements Response.Listener {

	final MainActivity activity;
	private final int requestType;

	MainResultListener(MainActivity activity, int requestType) {
		this.activity = activity;
		this.requestType = requestType;
	}

	@Override
	public final void onResponse(Object responseObject) {
		// Volley must deliver a String here, because any other object fails this cast.
		String response = (String) responseObject;
		BaseResultBean result;
		switch (requestType) {
		case 1:
			result = ResultService.getInstance(activity).parseClass(response,
					AuntInfoBean.class);
			MainActivity.handleAuntInfo(activity, result);
			break;
		default:
			break;
		}
	}

}
