package com.jaldevik.aunt.app.image;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public final class BitmapLruCache extends LruCache implements ImageLoader.ImageCache {
	
	public BitmapLruCache() {
		super(5 * 1024 * 1024);
	}

	@Override
	public final Bitmap getBitmap(String url) {
		return (Bitmap) get(url);
	} 

	@Override
	public final void putBitmap(String url, Bitmap bitmap) {
		put(url, bitmap);
	}

	@Override
	protected final int sizeOf(Object key, Object value) {
		Bitmap bitmap = (Bitmap) value;
		return bitmap.getRowBytes() * bitmap.getHeight();
	}
}
