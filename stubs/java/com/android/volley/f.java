package com.android.volley;

/**
 * Adapter: the app's short name for Volley's {@link DefaultRetryPolicy} (timeout in ms,
 * retries, backoff multiplier).
 */
public class f extends DefaultRetryPolicy {

    public f(int timeoutMs, int maxRetries, float backoffMultiplier) {
        super(timeoutMs, maxRetries, backoffMultiplier);
    }
}
