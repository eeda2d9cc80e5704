package com.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.p;
import com.jaldevik.aunt.app.config.ServerConfig;

import java.util.Map;

/**
 * Adapter: the app's POST request. It posts the form its subclass returns from {@code l()} to
 * the API base URL of the selected server; Volley's {@link StringRequest} reads the answer's body
 * and hands it to the listener.
 */
public abstract class y extends p<String> {

    private final StringRequest body;

    public y(Response.Listener listener, Response.ErrorListener errorListener) {
        super(Method.POST, ServerConfig.getBaseUrl(ServerConfig.pathType), errorListener);
        body = new StringRequest(Method.POST, getUrl(), listener, errorListener);
    }

    protected abstract Map<String, String> l();

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return l();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        return body.parseNetworkResponse(response);
    }

    @Override
    protected void deliverResponse(String response) {
        body.deliverResponse(response);
    }
}
