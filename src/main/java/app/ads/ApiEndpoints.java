/*
 * Builds API URLs: getBaseUrl picks a base from the static ServerConfig environment and appends
 * /api/, and buildEndpoint adds a path chosen by request type.
 */
package app.ads;

import android.util.Log;

import config.ServerConfig;

/**
 * Contains all the endpoints of the Draviza Java SDK API
 */
public class ApiEndpoints {

  /**
   * Request types: 5 starts a session, 6 pauses a session, 8 records a campaign click.
   */
  public static String buildEndpoint(int urlId) {
    String baseUrl = getBaseUrl();
    Log.d("AppItUp", "SDK URL" + baseUrl);
    String endPoint;
    // Types 5 and 6 share one path, and a pause is told apart by the isOnPause body field; any
    // other type yields an empty string, not a URL.
    switch (urlId) {
      case 5:
        endPoint = baseUrl + "startNewAdSession_2";
        break;
      case 6:
        endPoint = baseUrl + "startNewAdSession_2";
        break;
      case 8:
        endPoint = baseUrl + "recordClicksFromDevice";
        break;
      default:
        endPoint = "";
    }
    return endPoint;
  }

  public static String getBaseUrl() {
    // The environment is read on every call, so a change to ServerConfig.environment applies to
    // the next request built.
    String baseUrl;
    if (ServerConfig.environment == ServerConfig.ServerEnvironment.LIVE) {
      baseUrl = "https://production.example/admin";
    } else if (ServerConfig.environment == ServerConfig.ServerEnvironment.NOORI) {
      baseUrl = "http://staging.example/admin";
    } else if (ServerConfig.environment == ServerConfig.ServerEnvironment.SHEEDA) {
      baseUrl = "http://203.0.113.10/admin";
    } else {
      baseUrl = "";
    }
    // Runs and tests point this at a server on this machine.
    baseUrl = System.getProperty("draviza.sdk.url", baseUrl);
    baseUrl = baseUrl + "/api/";
    return baseUrl;
  }

}
