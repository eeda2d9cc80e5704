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

	public static void put(Context mContext, String key, Object obj) {
		SharedPreferences mShare = mContext.getSharedPreferences("share_data",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mShare.edit();
		if (obj instanceof String) {
			editor.putString(key, (String) obj);
		} else if (obj instanceof Integer) {
			editor.putInt(key, ((Integer) obj).intValue());
		} else if (obj instanceof Boolean) {
			editor.putBoolean(key, ((Boolean) obj).booleanValue());
		} else if (obj instanceof Float) {
			editor.putFloat(key, ((Float) obj).floatValue());
		} else if (obj instanceof Long) {
			editor.putLong(key, ((Long) obj).longValue());
		} else {
			editor.putString(key, obj.toString());
		}

		EditorCompat.apply(editor);

	}

	public static Object get(Context mContext, String key, Object obj) {
		SharedPreferences mShare = mContext.getSharedPreferences("share_data",
				0);
		if (obj instanceof String)
			return mShare.getString(key, (String) obj);
		if (obj instanceof Integer)
			return Integer
					.valueOf(mShare.getInt(key, ((Integer) obj).intValue()));
		if (obj instanceof Boolean)
			return Boolean.valueOf(mShare.getBoolean(key,
					((Boolean) obj).booleanValue()));
		if (obj instanceof Float)
			return Float
					.valueOf(mShare.getFloat(key, ((Float) obj).floatValue()));
		if (obj instanceof Long)
			return Long.valueOf(mShare.getLong(key, ((Long) obj).longValue()));

		return null;
	}

}
