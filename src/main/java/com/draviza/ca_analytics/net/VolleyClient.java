package com.draviza.ca_analytics.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * Holds one shared request queue and image loader. The application context of the context passed on
 * the first call is the one that stays in use.
 */
public class VolleyClient {

	public static VolleyClient instance;
	public RequestQueue requestQueue;
	public ImageLoader imageLoader;
	public static Context appContext;


	public VolleyClient(Context context) {
		appContext = context.getApplicationContext();
		requestQueue = getRequestQueue();
		imageLoader = new ImageLoader(requestQueue, new BitmapLruCache());
	}

	public static synchronized VolleyClient getInstance(Context context) {
		if (instance == null) {
			instance = new VolleyClient(context);
		}
		return instance;
	}

	public <T> void addToRequestQueue(Request<T> req, String tag) {
		req.setTag(tag);

		getRequestQueue().add(req);
	}

	public RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			// Using the application context keeps the queue from holding on to a shorter-lived
			// context.
			requestQueue = Volley.newRequestQueue(appContext
					.getApplicationContext());
		}

		return requestQueue;
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}

}
