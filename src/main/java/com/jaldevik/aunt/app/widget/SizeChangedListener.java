/*
 * Callback from ReSizeLayout that receives its height before and after each size change.
 */
package com.jaldevik.aunt.app.widget;

public interface SizeChangedListener {
	void onSizeChanged(int oldHeight, int newHeight);
}
