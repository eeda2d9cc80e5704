/*
 * Converts dip to pixels by screen density, rounding positive results: 3 dip at density 1.5 gives
 * 5.
 */
package com.jaldevik.aunt.app.util;

import android.content.Context;

public final class DimenUtil {

	public static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

}
