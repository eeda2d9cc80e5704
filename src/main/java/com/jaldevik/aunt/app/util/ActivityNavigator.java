/*
 * Static helpers that build an explicit Intent for a target activity and start it from the given
 * context, optionally attaching string extras.
 */
package com.jaldevik.aunt.app.util;

import android.content.Context;
import android.content.Intent;

import com.jaldevik.aunt.app.activity.WebViewActivity;

public final class ActivityNavigator {

	public static void startActivity(Context context, Class<?> clazz) {
		Intent intent = new Intent(context, clazz);
		context.startActivity(intent);
	}

	public static void startActivityWithParams(Context context, Class<?> clazz,
			String params1, String params2) {
		Intent intent = new Intent(context, clazz);
		// Extras travel under the fixed keys "params1" and "params2", so the receiving activity
		// must read exactly those keys; a null argument is stored as a null extra.
		intent.putExtra("params1", params1);
		intent.putExtra("params2", params2);
		context.startActivity(intent);
	}
	
	public static void openWebView(Context context, String url) {
		Intent intent = new Intent(context, WebViewActivity.class);
		// The address travels under the key "URL", so the web view screen must read that exact
		// key.
		intent.putExtra("URL", url);
		context.startActivity(intent);
	}
	
}
