package com.jaldevik.aunt.app.image;

import android.content.Context;

import com.android.volley.f;
import com.android.volley.p;
import com.android.volley.s;
import com.android.volley.toolbox.m;
import com.android.volley.toolbox.z;

public class RequestManager {

	private static volatile RequestManager instance = null;

	private s requestQueue = null;

	private static m imageLoader;

	private RequestManager() {

	}

	public static RequestManager getInstance() {
		if (instance == null) {
			synchronized (RequestManager.class) {
				if (instance == null) {
					instance = new RequestManager();
				}
			}
		}
		return instance;
	}

	public static m getImageLoader() {
		if (imageLoader != null) {
			return imageLoader;
		} else {
			throw new IllegalStateException("ImageLoader not initialized");
		}
	}

	public final void init(Context context) {
		requestQueue = z.a(context);
		imageLoader = new m(requestQueue, new BitmapLruCache());
	}

	public final void cancelAll(Object tag) {
		if (tag != null) {
			requestQueue.a(tag);
		}
	}

	public final void addRequest(boolean shouldCache, Object tag,
			p<?> request) {
		if (tag != null) {
			request.a(tag);
		}
		request.a(shouldCache);
		request.a(new f(10000, 3, 1.0f));
		if (requestQueue != null) {
			requestQueue.a(request);
		} else {
			throw new NullPointerException();
		}
	}
}
