/*
 * Holds one process-wide Volley RequestQueue, built lazily from the application context, and tags
 * each queued request so callers can group them.
 */
package app.ads;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class VolleyManager {

  public static VolleyManager instance;

  public RequestQueue requestQueue;
  public static Context context;



  public VolleyManager(Context context) {
    // The context must be stored before getRequestQueue runs, because that method builds the queue
    // from it.
    VolleyManager.context = context;
    requestQueue = getRequestQueue();
    ImageLoader imageLoader = new ImageLoader(requestQueue, new BitmapLruCache());
  }

  /**
   * Only the first caller's context is kept; contexts passed on later calls are ignored.
   */
  public static synchronized VolleyManager getInstance(Context context) {
    if (instance == null) {
      instance = new VolleyManager(context);
    }
    return instance;
  }

  public RequestQueue getRequestQueue() {
    if (requestQueue == null) {
      requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }
    return requestQueue;
  }

  public <T> void addToRequestQueue(Request<T> req, String tag) {
    req.setTag(tag);
    getRequestQueue().add(req);
  }


}
