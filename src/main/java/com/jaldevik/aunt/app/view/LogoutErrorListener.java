/*
 * Handles a failed logout request: hides the shared loading dialog if one was set, then shows a
 * server error toast unless the activity is finishing.
 */
package com.jaldevik.aunt.app.view;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.util.ToastUtil;

final class LogoutErrorListener implements Response.ErrorListener {
	final LogoutDialog logoutDialog;
	
    private final boolean showToast;
    private final Activity activity;

    LogoutErrorListener(LogoutDialog logoutDialog, Activity activity) {
        this.logoutDialog = logoutDialog;
    	// Always true here, so whether the toast appears depends only on the activity state.
    	this.showToast = true;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (logoutDialog.loadingDialog != null) {
        	logoutDialog.loadingDialog.dismiss();
        }
        // The toast is skipped while the activity is finishing.
        if (showToast && !activity.isFinishing()) {
            ToastUtil.show(activity, R.string.server_error);
        }
    }
}
