package com.jaldevik.aunt.app.image;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class RequestManager {

	private static volatile RequestManager instance = null;

	private RequestQueue requestQueue = null;

	private static ImageLoader imageLoader;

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

	public static ImageLoader getImageLoader() {
		if (imageLoader != null) {
			return imageLoader;
		} else {
			throw new IllegalStateException("ImageLoader not initialized");
		}
	}

	public final void init(Context context) {
		requestQueue = Volley.newRequestQueue(context);
		imageLoader = new ImageLoader(requestQueue, new BitmapLruCache());
	}

	public final void cancelAll(Object tag) {
		if (tag != null) {
			requestQueue.cancelAll(tag);
		}
	}

	public final void addRequest(boolean shouldCache, Object tag,
			Request<?> request) {
		if (tag != null) {
			request.setTag(tag);
		}
		request.setShouldCache(shouldCache);
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));
		if (requestQueue != null) {
			requestQueue.add(request);
		} else {
			throw new NullPointerException();
		}
	}
}
