/*
 * Volley request that fetches a URL with browser-like headers and delivers only the reply's
 * Location header, the address a redirect points to, to its listener.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.draviza.sdk.helper.SdkHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Supports getting the details we need to get the redirect URL this campaign will land to
 */
public class RedirectResolveRequest extends Request {

  public Response.Listener listener;
  /**
   * Read once, when the request object is built.
   */
  public final String userAgent = SdkHelper.getInstance().getUserAgent();

  public RedirectResolveRequest(HttpVerb httpMethod, String url, Response.Listener listener, Response.ErrorListener errorListener) {
    super(httpMethod.getCode(), url, errorListener);
    this.listener = listener;
  }

  /**
   * Every comparison reports equal, so Volley's priority and sequence ordering no longer ranks
   * these requests.
   */
  @Override
  public int compareTo(@NonNull Object o) {
    return 0;
  }

  @Override
  public void deliverResponse(Object response) {
    listener.onResponse(response);
  }

  @Override
  public Map getHeaders() {
    Map headers = new HashMap();
    headers.put("User-Agent", this.userAgent);
    headers.put("Accept", "text/html, image/gif, image/jpeg, *; q=.2, */*; q=.2");
    headers.put("Accept-Language", "en-US,en;q=0.8");
    headers.put("Host", "app.appsflyer.com");
    return headers;
  }

  @Override
  public Response parseNetworkResponse(NetworkResponse response) {
    // Delivers null when the reply carries no Location header.
    String message = (String) response.headers.get("Location");
    return Response.success(message, HttpHeaderParser.parseCacheHeaders(response));
  }

  /**
   * Codes equal Volley's Request.Method constants and are passed straight to the base constructor.
   */
  public enum HttpVerb {
    GET(0), POST(1), PUT(2), DELETE(3);

    public int val;

    HttpVerb(int val) {
      this.val = val;
    }

    public int getCode() {
      return val;
    }
  }

}
