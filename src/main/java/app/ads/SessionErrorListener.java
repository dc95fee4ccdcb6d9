/*
 * Error listener for session requests that sends any Volley failure, whatever the endpoint, to the
 * callback's generic onError as the error's text.
 */
package app.ads;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SessionErrorListener implements Response.ErrorListener {
  public final SessionCallback callback;

  public SessionErrorListener(SessionCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    AdSessionResponseHandler mAdResponse = AdSessionResponseHandler.getInstance();
    try {
      // 4 routes the error to the generic onError callback
      mAdResponse.handleError(error.toString(), 4, this.callback);
      Log.d("onErrorResponse", error.toString());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
