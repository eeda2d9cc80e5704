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
	public static <T> void putObject(T pobject, String key, Context context) {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		ObjectOutputStream ooo = null;
		try {
			ooo = new ObjectOutputStream(bo);
			ooo.writeObject(pobject);
			PreferencesHelper.put(context, key, new String(Base64.encode(bo.toByteArray(), 0)));
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (ooo != null) {
					ooo.close();
				}
				bo.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	public static <T> T getObject(String key, Context context) {
		Object obj = null;
		ByteArrayInputStream bi = null;
		ObjectInputStream oi = null;
			String str = (String) PreferencesHelper.get(context, key, String.valueOf(""));
			if (TextUtils.isEmpty(str)) {
				return null;
			} else {
				byte[] b = Base64.decode(str.getBytes(), 0);
				bi = new ByteArrayInputStream(b);
				try {
					oi = new ObjectInputStream(bi);
					obj = (T) oi.readObject();
				} catch (StreamCorruptedException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} finally {
					try {
						if (oi != null) {
							oi.close();
						}
						bi.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return (T) obj;
			}
	}
}
