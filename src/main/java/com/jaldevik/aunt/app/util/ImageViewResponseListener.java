/*
 * Volley image callback that puts the received bitmap into the held ImageView, or shows the
 * default head image when no bitmap is available.
 */
package com.jaldevik.aunt.app.util;

import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.jaldevik.aunt.app.R;

final class ImageViewResponseListener implements ImageListener {

	private final ImageView imageView;

	ImageViewResponseListener(ImageView imageView) {
		this.imageView = imageView;
	}

	/**
	 * Errors leave the view unchanged.
	 */
	@Override
	public final void onErrorResponse(VolleyError error) {
	}

	@Override
	public final void onResponse(ImageContainer response, boolean isImmediate) {
		
		// Volley may first call onResponse with an immediate container that has no bitmap yet.
		// That case shows the default image until a later call delivers the bitmap.
		if (response != null && response.getBitmap() != null) {
			imageView.setImageBitmap(response.getBitmap());
		} else {
			imageView.setImageResource(R.drawable.default_head_img);
		}
	}

}
