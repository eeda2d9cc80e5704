/*
 * Saves a preferences editor through apply() when that method exists at runtime, looked up once by
 * reflection, and falls back to synchronous commit() otherwise.
 */
package com.jaldevik.aunt.app.util;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Uses apply() when the platform has it, otherwise falls back to commit()
final class EditorCompat {
	/**
	 * Resolved once at class load; null means the running platform has no apply().
	 */
	private static final Method applyMethod = findApplyMethod();

	private static Method findApplyMethod() {
		try {
			return SharedPreferences.Editor.class.getMethod("apply");
		} catch (NoSuchMethodException unused) {
		}
		return null;
	}

	public static void apply(SharedPreferences.Editor editor) {
		try {
			if (applyMethod != null) {
				applyMethod.invoke(editor);
				return;
			}
		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
		// Reached when apply() is absent or its reflective call threw, so the edits are still
		// written.
		editor.commit();
	}
}
