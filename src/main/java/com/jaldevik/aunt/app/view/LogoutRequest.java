package com.jaldevik.aunt.app.view;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.aunt.app.api.AuntApi;

import java.util.Map;

/**
 * Logout call whose parameters are built by AuntApi for the dialog's activity.
 */
final class LogoutRequest extends y {
    final LogoutDialog logoutDialog;
    
    LogoutRequest(LogoutDialog logoutDialog, x listener, w errorListener) {
        super(listener, errorListener);
        this.logoutDialog = logoutDialog;
    }

    // key-value data sent with the logout request
	@Override
    protected final Map<String, String> l() {
        return new AuntApi(logoutDialog.activity).logout();
    }
}
