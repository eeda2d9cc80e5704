package com.a.a;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Adapter: the app's short name for Gson; {@code a(json, type)} reads JSON into that type.
 */
public class j {

    private final Gson gson = new Gson();

    public <T> T a(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            throw new aa(e);
        }
    }
}
