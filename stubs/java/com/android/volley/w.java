package com.android.volley;

/**
 * Adapter: the app's short name for Volley's {@link Response.ErrorListener}; {@code a} receives
 * the error.
 */
public interface w extends Response.ErrorListener {

    void a(ac error);

    @Override
    default void onErrorResponse(VolleyError error) {
        a(ac.of(error));
    }
}
