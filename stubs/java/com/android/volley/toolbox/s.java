package com.android.volley.toolbox;

import android.graphics.Bitmap;

/**
 * Adapter: the app's short name for Volley's {@link ImageLoader.ImageContainer}; {@code b()} is
 * the bitmap.
 */
public class s {

    private final ImageLoader.ImageContainer container;

    public s(ImageLoader.ImageContainer container) {
        this.container = container;
    }

    public Bitmap b() {
        return container.getBitmap();
    }
}
