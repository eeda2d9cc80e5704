package com.android.volley;

/**
 * Adapter: the app's short name for a Volley {@link Request}: {@code a(Object)} sets the tag,
 * {@code a(boolean)} whether to cache, {@code a(f)} the retry policy.
 */
public abstract class p<T> extends Request<T> {

    protected p(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    public final void a(Object tag) {
        setTag(tag);
    }

    public final void a(boolean shouldCache) {
        setShouldCache(shouldCache);
    }

    public final void a(f retryPolicy) {
        setRetryPolicy(retryPolicy);
    }
}
