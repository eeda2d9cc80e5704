package com.android.volley.toolbox;

import com.android.volley.VolleyError;
import com.android.volley.ac;

/**
 * Adapter: the app's short name for Volley's {@link ImageLoader.ImageListener}.
 */
public interface t extends ImageLoader.ImageListener {

    void a(ac error);

    void a(s response, boolean isImmediate);

    @Override
    default void onErrorResponse(VolleyError error) {
        a(ac.of(error));
    }

    @Override
    default void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        a(response == null ? null : new s(response), isImmediate);
    }
}
