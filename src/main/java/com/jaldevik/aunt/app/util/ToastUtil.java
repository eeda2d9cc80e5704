/*
 * Shows toasts with the caller's context: two short ones, by string resource or by text, and a
 * long one by text.
 */
package com.jaldevik.aunt.app.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {

	public static void show(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void show(Context context, CharSequence text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showLong(Context context, CharSequence text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

}
