package com.android.volley;

/**
 * Adapter: the app's short name for Volley's {@link VolleyError}.
 */
public class ac extends VolleyError {

    public ac(VolleyError cause) {
        super(cause.networkResponse);
        initCause(cause);
    }

    public ac(String message) {
        super(message);
    }

    static ac of(VolleyError error) {
        return error instanceof ac ? (ac) error : new ac(error);
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        return message != null || getCause() == null ? message : getCause().toString();
    }
}
