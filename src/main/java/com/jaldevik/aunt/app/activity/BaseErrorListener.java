/*
 * Shared error handler for requests. It shows a no-data toast only when asked to and only while
 * the activity is not finishing. On every error, it calls ServerConfig.updatePathType with the
 * base activity and with whether the current pathType equals noPathType.
 */
package com.jaldevik.aunt.app.activity;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.config.ServerConfig;
import com.jaldevik.aunt.app.util.ToastUtil;

final class BaseErrorListener implements Response.ErrorListener {
    BaseErrorListener(BaseActivity baseActivity, boolean showErrorToast, Activity activity) {
	this.baseActivity = baseActivity;
	this.showErrorToast = showErrorToast;
	this.activity = activity;
    }

    final BaseActivity baseActivity;

    private final boolean showErrorToast;

    private final Activity activity;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
	// Toasts are skipped once the activity is finishing, even when showErrorToast is true.
	if (showErrorToast && !activity.isFinishing()) {
	    ToastUtil.show(activity, R.string.no_data);
	}

	// This runs for every error, whatever showErrorToast is.
	ServerConfig.updatePathType(baseActivity, ServerConfig.pathType == ServerConfig.noPathType);
    }
}
