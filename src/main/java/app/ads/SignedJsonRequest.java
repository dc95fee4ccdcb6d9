/*
 * Volley request that posts a gzip-compressed JSON body to a typed API endpoint and signs each
 * send with HMAC-SHA256 over the request path and a Date header. Callers fill the body and extra
 * parameters; Volley then calls getHeaders, which signs and stores the date and signature, and
 * getBody, which builds and compresses the JSON. The reply is gunzipped when needed and wrapped
 * with the extra parameters and session callback in an ApiResponse for the success listener.
 */
package app.ads;

import app.log.SdkLogger;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.draviza.sdk.model.ApiResponse;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.spec.SecretKeySpec;

import org.tomitribe.auth.signatures.Signature;
import org.tomitribe.auth.signatures.Signer;

public class SignedJsonRequest extends Request {

  /**
   * These values are not sent; they ride along into the ApiResponse for the response handler to
   * read.
   */
  public Hashtable<String, Object> extraParams = null;

  /**
   * Created on the first put, so it stays null when nothing is added.
   */
  public Hashtable<Object, Object> bodyParams = null;
  /**
   * Set by signRequest and read by getHeaders straight after signing.
   */
  public String date, signature;
  public HttpMethod httpMethod;
  public SessionCallback sessionCallback;
  public Response.Listener listener;


  /**
   * Codes equal Volley's Request.Method values, and the constant's name is the method string that
   * gets signed.
   */
  public enum HttpMethod {
    GET(0), POST(1), PUT(2), DELETE(3);

    public int val;

    HttpMethod(int val) {
      this.val = val;
    }

    public int getCode() {
      return val;
    }
  }

  public SignedJsonRequest(HttpMethod httpMethod, int urlType,
                           SessionCallback sessionCallback, Class responseType, Response.Listener listener, Response.ErrorListener errorListener) {


    // urlType is resolved through ApiEndpoints, so types 5 and 6 share a URL.
    super(httpMethod.getCode(), ApiEndpoints.buildEndpoint(urlType), errorListener);
    new Gson();
    this.httpMethod = httpMethod;
    this.listener = listener;
    this.sessionCallback = sessionCallback;
  }

  /**
   * Signs the method and path with the current time; if signing throws, date and signature keep
   * their previous values, which are null before the first success.
   */
  public void signRequest(String httpMethod, String url) {

    Date now = new Date();
    SimpleDateFormat formatter = new SimpleDateFormat(
        "EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
    String nowStr = formatter.format(now);
    Signature samSignature = new Signature("pda", "hmac-sha256", null,
        "(request-target)", "date");
    SecretKeySpec key = new SecretKeySpec(
        "secret".getBytes(), "HmacSHA256");
    Signer signer = new Signer(key, samSignature);
    Map<String, String> reqHeaders = new HashMap<String, String>();
    reqHeaders.put("Date", nowStr);
    String sampleSignature;
    try {
      sampleSignature = signer.sign(httpMethod, url,
          reqHeaders).toString();
      // Only the header value is kept, with the leading Signature scheme word stripped.
      sampleSignature = sampleSignature.replace("Signature ", "");
      this.date = nowStr;
      this.signature = sampleSignature;
      SdkLogger.getInstance().log("info_Http","Method name : "+url+" Date "+date+"Security "+signature, SdkLogger.LogLevel.DEBUG, SdkLogger.LogCategory.ALL);
    } catch (Exception e) {
      SdkLogger.getInstance().log("info_Http","Exception while creating security : Method name : "+url+" Date "+date+"Security "+signature, SdkLogger.LogLevel.ERROR, SdkLogger.LogCategory.ALL);
    }
  }

  @Override
  public Map getHeaders() {
    // Only the last path segment is signed: a URL ending in /api/recordClicksFromDevice gives the
    // target /recordClicksFromDevice. Signing inside getHeaders gives each header request a fresh
    // Date.
    String url = getUrl().toString();
    String[] result = url.split("/");
    String ent = "/" + result[(result.length - 1)];
    this.signRequest(this.httpMethod.name(), ent);
    Map headers = new HashMap();
    headers.put("Content-Type", "application/json");
    headers.put("Accept-Encoding", "gzip");
    // Declares the gzip body that getBody produces.
    headers.put("Content-Encoding", "gzip");
    headers.put("Date", this.date);
    headers.put("signature", this.signature);
    return headers;
  }

  public void putBodyParam(Object key, Object value) {
    // Null values are dropped, which also avoids the NullPointerException Hashtable throws on a
    // null value.
    if (value == null) return;
    if (bodyParams == null) bodyParams = new Hashtable<>();
    this.bodyParams.put(key, value);
  }

  public void putAllBodyParams(Hashtable<String, Object> bodyParams) {
    if (bodyParams == null) {
      return;
    }
    if (this.bodyParams == null) this.bodyParams = new Hashtable<>();
    this.bodyParams.putAll(bodyParams);
  }

  public void putExtraParam(String key, Object value) {
    if (this.extraParams == null) this.extraParams = new Hashtable<>();
    this.extraParams.put(key, value);
  }

  /**
   * Builds a flat JSON object by hand in Hashtable enumeration order, not insertion order. Keys
   * stats, height and width go unquoted, so a JSON string or number passes through raw; every
   * other value becomes a quoted string, so devMode 1 is sent as "1". For example, appKey a"b and
   * width 320 give {"appKey":"a\"b","width":320}, in either order. Null bodyParams gives an empty
   * string.
   */
  public String toJsonString() {
    if (bodyParams != null) {
      StringBuilder jsonBuilder = new StringBuilder();
      Enumeration jsonKeys = bodyParams.keys();
//            { "key" : "value" ,"key" :"value"}
      jsonBuilder.append("{");
      for (; jsonKeys.hasMoreElements(); ) {
        Object key = jsonKeys.nextElement();
        Object value = bodyParams.get(key);
        if ("stats".equals(key) || "height".equals(key) || "width".equals(key)) {
          jsonBuilder.append("\"").append(key).append("\"").append(":").append(value);
        } else {
          // quoted values are escaped so they cannot break out of the JSON string
          String escaped = String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"")
              .replace("\n", "\\n").replace("\r", "\\r");
          jsonBuilder.append("\"").append(key).append("\"").append(":").append("\"").append(escaped).append("\"");
        }
        // A comma is added only when another key follows, so the object never ends with a trailing
        // comma.
        if (jsonKeys.hasMoreElements()) {
          jsonBuilder.append(',');
        }
      }
      jsonBuilder.append("}");
      return jsonBuilder.toString();
    }
    return "";
  }

  @Override
  public void deliverResponse(Object response) {
    // Receives the ApiResponse built in parseNetworkResponse.
    this.listener.onResponse(response);

  }

  @Override
  public byte[] getBody() throws AuthFailureError {
    try {
      String requestData = toJsonString();
      // The JSON is logged before compression.
      SdkLogger.getInstance().logEncoded("VolleyNetworkRequest", "Request Data : ",requestData, SdkLogger.LogLevel.INFO, SdkLogger.LogCategory.LOCAL);
      return gzipCompress(toJsonString().getBytes("UTF-8"));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    // Reached only if UTF-8 encoding is reported unsupported; it falls back to Volley's default
    // body.
    return super.getBody();
  }

  @Override
  public String getBodyContentType() {
    return "application/json; charset=utf-8";
  }

  /**
   * Compresses the bytes into one gzip stream; the stream is closed before the buffer is read so
   * the gzip trailer is included, and any failure is rethrown as CompressionException.
   */
  public byte[] gzipCompress(byte[] Byte) {

    byte[] compressedText;
    ByteArrayOutputStream baos = null;
    OutputStream out = null;
    try {
      baos = new ByteArrayOutputStream();

      out = new GZIPOutputStream(baos);

      out.write(Byte);
      out.flush();
      out.close();

      compressedText = baos.toByteArray();

    } catch (Exception e) {


      throw new CompressionException(e);
    } finally {
      if (out != null) {
        try {
          out.close();
        } catch (Exception _ex) {
        }
      }
    }
    return compressedText;
  }


  @Override
  public Response parseNetworkResponse(NetworkResponse response) {
    String str = "";

    String encoding = (String) response.headers.get("Content-Encoding");
    BufferedReader bf = null;
    try {
      if ("gzip".equals(encoding) || "binary/octet stream".equals(encoding)) {
        GZIPInputStream gStream = new GZIPInputStream(new ByteArrayInputStream(response.data));
        InputStreamReader reader = new InputStreamReader(gStream);
        bf = new BufferedReader(reader);
        String output;
        while ((output = bf.readLine()) != null) {
          str = str + output;
        }
        reader.close();
        bf.close();
        gStream.close();
      } else {
        str = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
      }
    } catch (IOException e) {
      return Response.error(new ParseError(e));
    }
    ApiResponse result = new ApiResponse(str, extraParams, sessionCallback);
    return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
  }

}
