package com.jaldevik.aunt.app.activity;

import com.jaldevik.aunt.app.api.AuntApi;

import java.util.Map;

final class MainRequest extends com.android.volley.toolbox.y {

    MainRequest(MainActivity mainActivity, com.android.volley.x<String> mainListener, com.android.volley.w mainErrorListener) {
	super(mainListener, mainErrorListener);
	outer = mainActivity;
    }

    final MainActivity outer;

    @Override
    protected final Map<String, String> l() {
	// No activity state is read. The map comes from getAuntCenter alone.
	return new AuntApi(outer).getAuntCenter();
    }

}
