package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.s;

/**
 * Adapter: the app's short name for {@link Volley}; {@code a(context)} makes the request queue.
 */
public final class z {

    private z() {
    }

    public static s a(Context context) {
        return new s(Volley.newRequestQueue(context));
    }
}
