package com.a.a;

/**
 * Adapter: the app's short name for Gson's syntax exception.
 */
public class aa extends RuntimeException {

    public aa(Throwable cause) {
        super(cause);
    }
}
