/*
 * Builds the signed POST requests for a campaign click and for starting or pausing an ad session,
 * fills their JSON bodies, and queues them on the shared Volley queue with a 3000 ms initial
 * timeout and Volley's default retries and backoff. Replies go through the success and error
 * listeners to AdSessionResponseHandler, which calls the given SessionCallback. Body values that
 * are null are left out of the JSON.
 */
package app.ads;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.draviza.sdk.ApplicationConstants;
import com.draviza.sdk.SdkConfig;
import com.draviza.sdk.helper.SdkHelper;
import com.draviza.sdk.model.BaseCampaign;

/**
 * Sends the session and campaign click requests to the server.
 */
public class AdNetworkManager {

  public static String logTag = "info_NetworkManager";
  public static AdNetworkManager instance;

  /**
   * Lazily created and not synchronized; the manager keeps no state between calls.
   */
  public static AdNetworkManager getInstance() {
    if (instance == null) {
      instance = new AdNetworkManager();
    }
    return instance;
  }

  /**
   * The request carries no SessionCallback, so its ApiResponse holds none, and the given callback
   * is reached only through the error listener. devMode goes out quoted, as "1" or "0".
   */
  public void sendCampaignClick(int urlId, BaseCampaign campaign, String sceneID, String clickID, String clickTime, String signature, String advertisingID, String sha1AdvertisingId, SessionCallback callback, Context context, boolean devMode) {
    SignedJsonRequest outboundObject = new SignedJsonRequest(SignedJsonRequest.HttpMethod.POST,
        urlId, null, AdNetworkManager.class,
        new CampaignClickSuccessListener(), new CampaignClickErrorListener(callback));

    outboundObject.putBodyParam("devMode", devMode ? 1 : 0);
    outboundObject.putBodyParam("campaignID", campaign.getCampaignId());
    outboundObject.putBodyParam("clickID", clickID);
    outboundObject.putBodyParam("sceneID", sceneID);
    outboundObject.putBodyParam("sdkVersion", ApplicationConstants.sdkVersion);
    outboundObject.putBodyParam("sessionToken", SdkConfig.getInstance().getSessionToken());
    outboundObject.putBodyParam("advertising_id", advertisingID);
    outboundObject.putBodyParam("sha1_advertising_id", sha1AdvertisingId);
    outboundObject.putBodyParam("appKey", ApplicationConstants.appKey);
    // Dereferences both the campaign and its app to promote, so neither may be null.
    outboundObject.putBodyParam("appToPromoteID", campaign.getAppToPromote().getId());
    outboundObject.setRetryPolicy(new DefaultRetryPolicy(
        3000,
        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    VolleyManager.getInstance(context).addToRequestQueue(outboundObject, logTag);
  }

  /**
   * endPoint selects start (5) or pause (6). applicationContext matters only when the shared
   * VolleyManager is first created, and tag is set on the request so queued requests can be
   * grouped.
   */
  public void sendSessionRequest(String prefAppKey, String uniqueDeviceID, String deviceId, int imageWidth, int imageHeight, String persistAdSessionToken, String sessionStatsJson, SessionCallback sessionCallback, int endPoint, int isMac, boolean hasConsent, Context applicationContext, String tag, boolean isTestDevice) {
    SignedJsonRequest request = new SignedJsonRequest(
        SignedJsonRequest.HttpMethod.POST, endPoint, sessionCallback, AdNetworkManager.class,
        new SessionSuccessListener(endPoint, sessionCallback),
        new SessionErrorListener(sessionCallback)
    );
    request.putBodyParam("appKey", prefAppKey);
    request.putBodyParam("deviceID", deviceId);
    request.putBodyParam("uniqueDeviceID", uniqueDeviceID);
    request.putBodyParam("sdkVersion", ApplicationConstants.sdkVersion);
    request.putBodyParam("is_mac", isMac);
    // Width and height are sent only when no session token is persisted, and they go out as bare
    // numbers because toJsonString leaves them unquoted.
    if (persistAdSessionToken == null) {
      request.putBodyParam("width", imageWidth);
      request.putBodyParam("height", imageHeight);
    }
    // 6 is the pause session request
    if (endPoint == 6) {
      // A pause sends isOnPause and no consent fields; a start sends userConsent 1 plus the
      // consent parameters, or userConsent 0.
      request.putBodyParam("isOnPause", 1);
    } else if (hasConsent) {
      request.putBodyParam("userConsent", 1);
      // Consent entries overwrite any same-named keys already set; a null map adds nothing.
      request.putAllBodyParams(SdkHelper.getInstance().getConsentParams());
    } else {
      request.putBodyParam("userConsent", 0);
    }
    request.putBodyParam("devMode", isTestDevice ? 1 : 0);
    request.putBodyParam("appVersionName", ApplicationConstants.appVersionName);
    request.putBodyParam("appVersionCode", ApplicationConstants.appVersionCode);
    request.putBodyParam("inAppVersionName", ApplicationConstants.getInAppVersionName());
    request.putBodyParam("inAppVersionID", ApplicationConstants.getInAppVersionID());
    request.putBodyParam("draviZaUnityVersionId", ApplicationConstants.draviZaUnityVersionId);
    request.putBodyParam("standAloneSdk", (ApplicationConstants.standAloneSdk) ? "1" : "0");
    // bundle id
    request.putBodyParam("package", ApplicationConstants.appPackageName);
    request.putBodyParam("osID", String.valueOf(ApplicationConstants.sdkPlatform.getValue()));
    request.putBodyParam("userSignature", ApplicationConstants.userSignature);
    // Null for a new session, in which case the key is omitted from the body.
    request.putBodyParam("sessionToken", persistAdSessionToken); //session token
    // Sent unquoted, so sessionStatsJson must already be valid JSON.
    request.putBodyParam("stats", sessionStatsJson);
    // Not sent to the server; it is carried into the ApiResponse for the response handler.
    request.putExtraParam("uniqueDeviceID", uniqueDeviceID);
    request.setRetryPolicy(new DefaultRetryPolicy(
        3000,
        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    VolleyManager.getInstance(applicationContext).
        addToRequestQueue(request, tag);
  }
}
