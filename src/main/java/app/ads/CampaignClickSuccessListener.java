/*
 * Success listener for campaign clicks: it passes the reply to AdSessionResponseHandler as type 4,
 * which matches no case there, so no callback runs.
 */
package app.ads;

import com.android.volley.Response;
import com.draviza.sdk.model.ApiResponse;

public final class CampaignClickSuccessListener implements Response.Listener {
  @Override
  public final void onResponse(Object response) {
    ApiResponse apiResponse = (ApiResponse) response;
    AdSessionResponseHandler mAdResponse = AdSessionResponseHandler.getInstance();
    try {
      mAdResponse.handleResponse(apiResponse, 4);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
