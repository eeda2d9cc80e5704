/*
 * String helpers for display text. They treat null, empty and the literal text "null" alike,
 * replacing them with an empty string or a caller default; one more helper colours a character
 * range.
 */
package com.jaldevik.aunt.app.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public final class TextHelper {

	public static SpannableStringBuilder highlightColor(CharSequence source,
			int from, int to, int color) {
		SpannableStringBuilder text = new SpannableStringBuilder(source);
		// If either end is out of range, no span is set and the text is returned uncoloured; for
		// "abc", from 1 to 3 colours "bc", while to 4 colours nothing.
		if (from < source.length() && to <= source.length()) {
			text.setSpan(new ForegroundColorSpan(color), from, to,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return text;
	}

	public static String nullToEmpty(String source) {

		if (TextUtils.isEmpty(source) || source.equals("null")) {
			return String.valueOf("");
		}

		return source;
	}

	public static String orDefault(String source, String defaultValue) {

		if (TextUtils.isEmpty(source) || source.equals("null")) {
			return defaultValue;
		}

		return source;
	}

	public static String formatOrFallback(String format, String source,
			String defaultValue) {

		if (TextUtils.isEmpty(source) || source.equals("null")) {
			// The fallback is formatted too; format "Age: %s" with source "null" and default "0"
			// gives "Age: 0".
			return String.format(format, defaultValue);
		}

		return String.format(format, source);
	}

	public static String labelOrDefault(String label, String source,
			String defaultValue) {
		// For example, label "Tel: " with a null source and default "none" gives "Tel: none".
		return label + orDefault(source, defaultValue);
	}

	public static String joinLabel(String label, String source) {
		return label + nullToEmpty(source);
	}

	public static String formatOrEmpty(String format, String source) {
		// Unlike formatOrFallback, a missing value drops the whole formatted text, fixed parts
		// included.
		if (TextUtils.isEmpty(source) || source.equals("null")) {
			return String.valueOf("");
		}

		return String.format(format, source);

	}

}
