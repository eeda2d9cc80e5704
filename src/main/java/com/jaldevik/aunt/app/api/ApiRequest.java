/*
 * Base of the app's form requests; subclasses pass their listeners up and supply the form by
 * overriding getParams.
 */
package com.jaldevik.aunt.app.api;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.jaldevik.aunt.app.config.ServerConfig;

/**
 * The app's POST request. It posts the form its subclass returns from {@code getParams()} to the
 * API base URL of the selected server and hands the answer's body to the listener as text.
 */
public abstract class ApiRequest extends StringRequest {

    public ApiRequest(Response.Listener listener, Response.ErrorListener errorListener) {
        // The URL is fixed when the request is built, so a later change to ServerConfig.pathType
        // affects only requests made after it.
        super(Method.POST, ServerConfig.getBaseUrl(ServerConfig.pathType), listener, errorListener);
    }
}
