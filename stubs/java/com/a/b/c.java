package com.a.b;

/**
 * Adapter: the app's short name for ZXing's writer exception.
 */
public class c extends Exception {

    public c(Throwable cause) {
        super(cause);
    }
}
