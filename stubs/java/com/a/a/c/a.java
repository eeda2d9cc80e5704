package com.a.a.c;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Adapter: the app's short name for Gson's type token; {@code b()} is the type argument that a
 * subclass gives.
 */
public abstract class a<T> {

    public Type b() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("missing type argument");
        }
        return TypeToken.get(((ParameterizedType) superclass).getActualTypeArguments()[0]).getType();
    }
}
