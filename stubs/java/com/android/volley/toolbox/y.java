package com.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.p;
import com.jaldevik.aunt.app.config.ServerConfig;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Adapter: the app's POST request. It posts the form its subclass returns from {@code l()} to
 * the API base URL of the selected server and hands the answer's body to the listener as a
 * String.
 */
public abstract class y extends p<String> {

    private final Response.Listener<String> listener;

    public y(Response.Listener listener, Response.ErrorListener errorListener) {
        super(Method.POST, ServerConfig.getBaseUrl(ServerConfig.pathType), errorListener);
        this.listener = listener;
    }

    protected abstract Map<String, String> l();

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return l();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String body;
        try {
            body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            body = new String(response.data);
        }
        return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
