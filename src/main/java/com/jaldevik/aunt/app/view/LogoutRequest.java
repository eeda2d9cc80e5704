/*
 * Volley request for logging out whose form parameters come from AuntApi built on the dialog's
 * activity; the result goes to the listeners given to the constructor.
 */
package com.jaldevik.aunt.app.view;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.AuntApi;

import java.util.Map;

final class LogoutRequest extends ApiRequest {
    final LogoutDialog logoutDialog;
    
    LogoutRequest(LogoutDialog logoutDialog, Response.Listener listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.logoutDialog = logoutDialog;
    }

    // key-value data sent with the logout request
	@Override
    protected final Map<String, String> getParams() {
        // The parameters are built again each time this is called, using the activity the dialog
        // holds at that moment.
        return new AuntApi(logoutDialog.activity).logout();
    }
}
