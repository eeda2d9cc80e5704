package com.jaldevik.aunt.app.image;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.r;

public final class BitmapLruCache extends LruCache implements r {
	
	public BitmapLruCache() {
		super(5 * 1024 * 1024);
	}

	@Override
	public final Bitmap a(String url) {
		return (Bitmap) get(url);
	} 

	@Override
	public final void a(String url, Bitmap bitmap) {
		put(url, bitmap);
	}

	@Override
	protected final int sizeOf(Object key, Object value) {
		Bitmap bitmap = (Bitmap) value;
		return bitmap.getRowBytes() * bitmap.getHeight();
	}
}
