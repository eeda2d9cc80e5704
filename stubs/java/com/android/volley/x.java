package com.android.volley;

/**
 * Adapter: the app's short name for Volley's {@link Response.Listener}; {@code a} receives the
 * response.
 */
public interface x<T> extends Response.Listener<T> {

    void a(T response);

    @Override
    default void onResponse(T response) {
        a(response);
    }
}
