package com.android.volley.toolbox;

import android.graphics.Bitmap;

/**
 * Adapter: the app's short name for Volley's {@link ImageLoader.ImageCache}.
 */
public interface r extends ImageLoader.ImageCache {

    Bitmap a(String url);

    void a(String url, Bitmap bitmap);

    @Override
    default Bitmap getBitmap(String url) {
        return a(url);
    }

    @Override
    default void putBitmap(String url, Bitmap bitmap) {
        a(url, bitmap);
    }
}
