package com.android.volley.toolbox;

/**
 * Adapter: the app's short name for Volley's {@link ImageLoader}, built on the app's queue.
 */
public class m extends ImageLoader {

    public m(com.android.volley.s queue, r cache) {
        super(queue.queue(), cache);
    }
}
