package com.android.volley;

/**
 * Adapter: the app's short name for Volley's {@link RequestQueue}: {@code a(request)} adds,
 * {@code a(tag)} cancels every request with that tag.
 */
public class s {

    private final RequestQueue queue;

    public s(RequestQueue queue) {
        this.queue = queue;
    }

    public RequestQueue queue() {
        return queue;
    }

    public void a(p<?> request) {
        queue.add(request);
    }

    public void a(Object tag) {
        queue.cancelAll(tag);
    }
}
