package com.jaldevik.aunt.app.activity;

import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.parser.ResultService;

final class ContactServiceListener implements com.android.volley.x<String> {

    ContactServiceListener(ContactServiceActivity contactServiceActivity) {
	outer = contactServiceActivity;
    }

    final ContactServiceActivity outer;

    @Override
    public final void a(String response) {
	outer.loadingDialog.dismiss();
	BaseResultBean result = ResultService.getInstance(outer).fetchResult(response);
	// A null parse result counts as failure, the same as an unsuccessful one.
	ContactServiceActivity.showResultDialog(outer, result != null && result.isSuccess());
    }

}
