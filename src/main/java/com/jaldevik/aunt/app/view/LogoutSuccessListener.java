/*
 * Handles a logout response: hides the loading dialog, parses the raw string into a
 * BaseResultBean, and on success clears the app's login state and has the activity reload its
 * state; otherwise it shows a failure toast.
 */
package com.jaldevik.aunt.app.view;

import com.android.volley.Response;
import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.parser.ResultService;
import com.jaldevik.aunt.app.util.ToastUtil;

final class LogoutSuccessListener implements Response.Listener {
	final LogoutDialog logoutDialog;
    
    LogoutSuccessListener(LogoutDialog logoutDialog) {
        this.logoutDialog = logoutDialog;
    }

    @Override
    public final void onResponse(Object result) {
        // The result must be a String; any other type throws ClassCastException here.
        String response = (String) result;
        if (logoutDialog.loadingDialog != null) {
        	logoutDialog.loadingDialog.dismiss();
        }
        BaseResultBean bean = ResultService.getInstance(logoutDialog.activity).fetchResult(response);

        // A null bean is treated the same as an unsuccessful result and ends in the failure toast.
        if (bean != null && bean.isSuccess()) {
            // Logout and reset run before loadAuntState, so the activity reloads only after the
            // state has been cleared.
            AuntApplication.onLogout(logoutDialog.activity);
            AuntApplication.resetState();
            logoutDialog.activity.loadAuntState();
        } else {
            ToastUtil.show(logoutDialog.activity, "退出失败，请重新退出！");
        }
    }
}
