/*
 * Volley ImageLoader cache that keeps bitmaps by URL in an LruCache capped at 20 entries, evicting
 * the least recently used when a twenty-first is put.
 */
package app.ads;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.android.volley.toolbox.ImageLoader;

public final class BitmapLruCache implements ImageLoader.ImageCache {
  public final LruCache<String, Bitmap> cache = new LruCache<>(20);

  @Override
  public final Bitmap getBitmap(String url) {
    return cache.get(url);
  }

  @Override
  public final void putBitmap(String url, Bitmap bitmap) {
    cache.put(url, bitmap);
  }
}
