/*
 * Parses server replies in two stages. parseResult reads the shared envelope, and only when that
 * reports success is the "data" member parsed again into a caller-given type and attached with
 * setObject. One instance is shared, and each getInstance call replaces the stored context.
 */
package com.jaldevik.aunt.app.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;
import com.jaldevik.aunt.app.bean.BaseResultBean;

import java.lang.reflect.Type;

public final class ResultService extends ResponseParser {
	private static Context context;
	private static ResultService instance;

	public static ResultService getInstance(Context ctx) {
		context = ctx;
		if (instance == null) {
			instance = new ResultService();
		}

		return instance;
	}

	/**
	 * A null or failed envelope is returned as it is. Any exception during the data parse yields
	 * null instead of a partly filled bean.
	 */
	public final <T> BaseResultBean parseGeneric(String json,
			TypeToken<T> typeToken) {
		Type type = typeToken.getType();
		type.toString();
		BaseResultBean generic = null;
		try {
			Gson gson = new Gson();
			generic = parseResult(json);
			if (generic == null || !generic.isSuccess()) {
				return generic;
			}

			T typeObject = gson.fromJson(extractData(json), type);
			generic.setObject(typeObject);
			return generic;
		} catch (JsonSyntaxException ex) {
			ex.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Unlike parseGeneric, a null envelope makes the isSuccess call throw, and the general catch
	 * then returns null.
	 */
	public final BaseResultBean parseClass(String jsonString, Class<?> clazz) {
		clazz.toString();
		BaseResultBean generic = null;
		try {
			generic = parseResult(jsonString);
			if (generic.isSuccess()) {
				Object obj = new Gson().fromJson(extractData(jsonString), clazz);
				// Primitives.wrap maps a primitive class to its wrapper, e.g. int.class to
				// Integer.class, so the cast succeeds on the boxed value Gson returns.
				generic.setObject(Primitives.wrap(clazz).cast(obj));
			}
			return generic;
		} catch (JsonSyntaxException ex) {
			ex.printStackTrace();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public final BaseResultBean fetchResult(String json) {
		BaseResultBean result = null;

		
		// parseResult already handles JsonSyntaxException itself, so these catches only turn other
		// failures into a null result.
		try {
			result = this.parseResult(json);
		} catch (JsonSyntaxException ex) {
			ex.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;

	}

	private ResultService() {
	}
}
