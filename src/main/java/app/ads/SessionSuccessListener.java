/*
 * Success listener for session requests: it hands the ApiResponse to AdSessionResponseHandler
 * under the request type it was built with.
 */
package app.ads;

import com.android.volley.Response;
import com.draviza.sdk.model.ApiResponse;

public final class SessionSuccessListener implements Response.Listener {
  public final int endpointType;
  public final SessionCallback callback;

  public SessionSuccessListener(int endpointType, SessionCallback callback) {
    this.endpointType = endpointType;
    this.callback = callback;
  }

  @Override
  public final void onResponse(Object response) {
    ApiResponse apiResponse = (ApiResponse) response;
    AdSessionResponseHandler mAdResponse = AdSessionResponseHandler.getInstance();
    try {
      mAdResponse.handleResponse(apiResponse, endpointType);
    } catch (Exception e) {
      e.printStackTrace();
      mAdResponse.handleError(e.getMessage(), endpointType, this.callback);
    }
  }
}
