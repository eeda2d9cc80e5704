/*
 * Fetches the current user's thumbnail upper-body image through the shared Volley image loader and
 * shows it in the given view, falling back to a default head image.
 */
package com.jaldevik.aunt.app.util;

import android.content.Context;
import android.widget.ImageView;

import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.image.RequestManager;

public final class ImageLoader {
	
	public static void loadImage(Context context, ImageView imageView) {
		// Called only for its side effect; the returned instance is discarded.
		AuntApplication.getInstance(context);
		String userId = AuntApplication.getAuntId();
		String imageUrl = ImageUrlBuilder.buildUpperBodyImgUrl(context, userId);
		RequestManager.getInstance();
		RequestManager.getImageLoader().get(imageUrl, new ImageViewResponseListener(imageView));
	}

}
