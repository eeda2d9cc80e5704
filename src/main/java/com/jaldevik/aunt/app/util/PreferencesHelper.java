/*
 * Typed get, put and remove for the private preferences file "share_data". Every write goes
 * through EditorCompat, so changes are applied asynchronously where the platform supports it. The
 * runtime class of the value or default that callers pass picks the type.
 */
package com.jaldevik.aunt.app.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesHelper {

	public static void remove(Context mContext, String key) {
		SharedPreferences mShare = mContext.getSharedPreferences("share_data",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = mShare.edit();
		edit.remove(key);

		EditorCompat.apply(edit);
	}

	public static void put(Context mContext, String key, Object value) {
		SharedPreferences mShare = mContext.getSharedPreferences("share_data",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mShare.edit();
		// Checks run in order; a value that matches none of them falls through to toString.
		if (value instanceof String) {
			editor.putString(key, (String) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, ((Integer) value).intValue());
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, ((Boolean) value).booleanValue());
		} else if (value instanceof Float) {
			editor.putFloat(key, ((Float) value).floatValue());
		} else if (value instanceof Long) {
			editor.putLong(key, ((Long) value).longValue());
		} else {
			// Other types are stored as their toString() text, so they read back only as strings;
			// a null value throws NullPointerException here.
			editor.putString(key, value.toString());
		}

		EditorCompat.apply(editor);

	}

	public static Object get(Context mContext, String key, Object defaultValue) {
		SharedPreferences mShare = mContext.getSharedPreferences("share_data",
				Context.MODE_PRIVATE);
		// The default's class chooses the getter, so callers must pass a default of the stored
		// type. For example, get(ctx, "n", 0) returns an Integer, while reading a String entry
		// with an Integer default makes getInt throw ClassCastException.
		if (defaultValue instanceof String)
			return mShare.getString(key, (String) defaultValue);
		if (defaultValue instanceof Integer)
			return Integer
					.valueOf(mShare.getInt(key, ((Integer) defaultValue).intValue()));
		if (defaultValue instanceof Boolean)
			return Boolean.valueOf(mShare.getBoolean(key,
					((Boolean) defaultValue).booleanValue()));
		if (defaultValue instanceof Float)
			return Float
					.valueOf(mShare.getFloat(key, ((Float) defaultValue).floatValue()));
		if (defaultValue instanceof Long)
			return Long.valueOf(mShare.getLong(key, ((Long) defaultValue).longValue()));

		// A null default, or one of any other type, returns null without reading the file.
		return null;
	}

}
