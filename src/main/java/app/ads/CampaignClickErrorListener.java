/*
 * Error listener for campaign clicks that sends the Volley error's text to the given callback's
 * onError through AdSessionResponseHandler.
 */
package app.ads;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CampaignClickErrorListener implements Response.ErrorListener {
  public final SessionCallback sessionCallback;

  public CampaignClickErrorListener(SessionCallback sessionCallback) {
    this.sessionCallback = sessionCallback;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    AdSessionResponseHandler mAdResponse = AdSessionResponseHandler.getInstance();
    try {
      // 4 routes the error to the generic onError callback
      mAdResponse.handleError(error.toString(), 4, this.sessionCallback);
      Log.d("onErrorResponse", error.toString());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
