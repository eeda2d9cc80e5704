/*
 * Stores a Java-serializable object in preferences as Base64 text of its serialized bytes, and
 * reads it back by reversing those steps. Both directions go through PreferencesHelper, so the
 * objects share the "share_data" file with other values. I/O failures are printed and swallowed: a
 * failed write stores nothing, and a failed read returns null.
 */
package com.jaldevik.aunt.app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public final class ObjectPrefs {
	public static <T> void putObject(T object, String key, Context context) {
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		ObjectOutputStream objectOut = null;
		try {
			objectOut = new ObjectOutputStream(byteOut);
			// If the object graph is not serializable, writeObject throws
			// NotSerializableException, an IOException, and nothing is stored.
			objectOut.writeObject(object);
			PreferencesHelper.put(context, key, new String(Base64.encode(byteOut.toByteArray(), Base64.DEFAULT)));
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (objectOut != null) {
					objectOut.close();
				}
				byteOut.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	public static <T> T getObject(String key, Context context) {
		Object object = null;
		ByteArrayInputStream byteIn = null;
		ObjectInputStream objectIn = null;
			// Because the default is an empty string, a missing key returns null.
			String encoded = (String) PreferencesHelper.get(context, key, String.valueOf(""));
			if (TextUtils.isEmpty(encoded)) {
				return null;
			} else {
				byte[] bytes = Base64.decode(encoded.getBytes(), Base64.DEFAULT);
				byteIn = new ByteArrayInputStream(bytes);
				try {
					objectIn = new ObjectInputStream(byteIn);
					object = objectIn.readObject();
				} catch (StreamCorruptedException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} finally {
					try {
						if (objectIn != null) {
							objectIn.close();
						}
						byteIn.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// Unchecked cast: a stored object of a type other than T fails later, with
				// ClassCastException at the caller's assignment.
				return (T) object;
			}
	}
}
