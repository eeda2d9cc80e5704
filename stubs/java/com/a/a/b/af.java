package com.a.a.b;

import com.google.gson.internal.Primitives;

/**
 * Adapter: the app's short name for Gson's primitive helper; {@code a(cls)} gives the wrapper
 * class of a primitive class, or the class itself.
 */
public final class af {

    private af() {
    }

    public static <T> Class<T> a(Class<T> type) {
        return Primitives.wrap(type);
    }
}
