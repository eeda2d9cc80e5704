package com.android.volley;

/**
 * Adapter: the app's short name for Volley's {@link VolleyError}.
 */
public class ac extends VolleyError {

    public ac(VolleyError cause) {
        super(cause.networkResponse);
        initCause(cause);
    }

    public static ac of(VolleyError error) {
        return error instanceof ac ? (ac) error : new ac(error);
    }
}
