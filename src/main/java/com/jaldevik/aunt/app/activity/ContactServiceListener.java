package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.parser.ResultService;

final class ContactServiceListener implements Response.Listener<String> {

    ContactServiceListener(ContactServiceActivity contactServiceActivity) {
	outer = contactServiceActivity;
    }

    final ContactServiceActivity outer;

    @Override
    public final void onResponse(String response) {
	outer.loadingDialog.dismiss();
	BaseResultBean result = ResultService.getInstance(outer).fetchResult(response);
	// A null parse result counts as failure, the same as an unsuccessful one.
	ContactServiceActivity.showResultDialog(outer, result != null && result.isSuccess());
    }

}
