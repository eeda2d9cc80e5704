/*
 * Builds the parameters for the aunt-center request from AuntApi.getAuntCenter, with the activity
 * as argument. Replies and errors go to the listeners passed to ApiRequest.
 */
package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.AuntApi;

import java.util.Map;

final class MainRequest extends ApiRequest {

    MainRequest(MainActivity mainActivity, Response.Listener<String> mainListener, Response.ErrorListener mainErrorListener) {
	super(mainListener, mainErrorListener);
	activity = mainActivity;
    }

    final MainActivity activity;

    @Override
    protected final Map<String, String> getParams() {
	return new AuntApi(activity).getAuntCenter();
    }

}
