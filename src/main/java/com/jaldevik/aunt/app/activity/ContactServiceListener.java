/*
 * Handles the feedback reply. It dismisses the loading dialog, parses the reply with
 * ResultService.fetchResult, and tells showResultDialog whether the request succeeded.
 */
package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.parser.ResultService;

final class ContactServiceListener implements Response.Listener<String> {

    ContactServiceListener(ContactServiceActivity contactServiceActivity) {
	activity = contactServiceActivity;
    }

    final ContactServiceActivity activity;

    @Override
    public final void onResponse(String response) {
	activity.loadingDialog.dismiss();
	BaseResultBean result = ResultService.getInstance(activity).fetchResult(response);
	// A null result counts as failure, the same as a result whose isSuccess is false.
	ContactServiceActivity.showResultDialog(activity, result != null && result.isSuccess());
    }

}
