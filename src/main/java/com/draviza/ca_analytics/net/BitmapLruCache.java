/*
 * Image cache for Volley's ImageLoader that keeps bitmaps in an LruCache keyed by URL; with the
 * default entry sizing the limit of 20 counts entries, dropping the least recently used.
 */
package com.draviza.ca_analytics.net;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public final class BitmapLruCache implements ImageLoader.ImageCache {

    public final LruCache<String, Bitmap>
                                cache = new LruCache<String, Bitmap>(20);

    @Override
    public final Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    @Override
    public final void putBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }
}
