/*
 * Volley request that posts a gzip-compressed JSON body built from a Hashtable of parameters and
 * signs each request. The constructor resolves the URL from a request code, and callers add
 * parameters before queueing. When Volley sends it, getHeaders signs the method and last path
 * segment with HMAC-SHA256, storing date and signature in fields that it then copies into headers,
 * and getBody serialises and compresses the parameters. parseNetworkResponse turns the reply,
 * gunzipping when flagged, into a String that deliverResponse hands to the listener.
 */
package com.draviza.ca_analytics.net;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.draviza.ca_analytics.logger.LogManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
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

public class StringRequest extends Request {
	public enum RequestMethod {
		/**
		 * Values match Volley's Request.Method constants for GET, POST, PUT and DELETE, so
		 * getValue can be passed straight to the superclass.
		 */
		GET(0), POST(1), PUT(2), DELETE(3);

		public int value;

		RequestMethod(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	public Hashtable<String, Object> returnValues = null;
	public Hashtable<Object, Object> postParameters = null;
	public RequestMethod method;
	public Response.Listener listener;
	public String contentType = null;
	public String signature;
	public String date;

	public StringRequest(RequestMethod method, int code, Response.Listener l,
			Response.ErrorListener el) {
		// The error listener goes to Volley's superclass, while the success listener is kept here
		// for deliverResponse.
		super(method.getValue(), NetworkConstants.uriSetup(code), el);
		this.method = method;
		this.listener = l;

	}

	/**
	 * Null values are dropped, since Hashtable cannot hold them; a repeated key replaces the
	 * earlier value.
	 */
	public void addPostParameter(Object key, Object value) {
		if (value == null)
			return;
		if (postParameters == null)
			postParameters = new Hashtable<>();
		postParameters.put(key, value);
	}

	/**
	 * Hashtable rejects null, so a null key or value throws NullPointerException here.
	 */
	public void addReturnValue(String key, Object value) {
		if (returnValues == null) {
			returnValues = new Hashtable<>();
		}
		returnValues.put(key, value);
	}

	/**
	 * Formats the current time as an HTTP-style date in the US locale, signs the request target
	 * and that Date header with HMAC-SHA256, and strips the leading "Signature " from the header
	 * text. On any exception, date and signature keep their earlier values, null on first use.
	 */
	public void createSecurityHeaders(String requestMethod, String urlName) {

		Date d = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat(
				"EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);

		String cdate = formatter.format(d);
		Signature f = new Signature("pda", "hmac-sha256", null,
				"(request-target)", "date");
		SecretKeySpec key = new SecretKeySpec("secret".getBytes(), "HmacSHA256");

		Signer signer = new Signer(key, f);

		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("Date", cdate);

		try {
			String header = signer.sign(requestMethod, urlName, headers)
					.toString();

			String sig = header.replace("Signature ", "");
			date = cdate;
			signature = sig;

			LogManager.getInstance().log("info_Http",
					"Method name : " + urlName + " Date " + date + "Security "
							+ signature, LogManager.LogLevel.DEBUG, LogManager.LogTo.ALL);

		} catch (Exception e) {
			LogManager.getInstance().log(
					"info_Http",
					"Exception while creating security : Method name : "
							+ urlName + " Date " + date + "Security "
							+ signature, LogManager.LogLevel.ERROR, LogManager.LogTo.ALL);

		}
	}

	@Override
	public Map getHeaders() throws AuthFailureError {

		Map<String, String> params = new HashMap<String, String>();

		String url = this.getUrl();

		// Takes the last path segment: for a URL ending in /analytics/recordDownloads, urlName is
		// /recordDownloads.
		String urlName = "/" + url.split("/")[url.split("/").length - 1];

		// Must run before the puts below, which read the date and signature fields it sets.
		createSecurityHeaders(method.name(), urlName);

		params.put("Content-Type", "application/json");
		params.put("Accept-Encoding", "gzip");
		params.put("Content-Encoding", "gzip");
		params.put("Date", date);
		params.put("signature", signature);

		return params;
	}

	public String getContentType() {
		return contentType;
	}

	public String getPostData() throws UnsupportedEncodingException {
		if (this.postParameters == null) {
			return "";
		}
		StringBuilder encodedParams = new StringBuilder();
		Enumeration<Object> params;
		contentType = "application/json";
		// Hashtable enumeration order is not insertion order, so keys in the JSON can appear in a
		// different order than they were added.
		params = postParameters.keys();

		encodedParams.append("{");

		while (params.hasMoreElements()) {

			Object key = params.nextElement();

			Object value = postParameters.get(key);
			// "stats", "height" and "width" are written as raw JSON values, everything else as a string
			if ("stats".equals(key)) {
				encodedParams.append("\"")
						.append(key).append("\":")
						.append((value != null) ? value : "");
			} else if ("height".equals(key) || "width".equals(key)) {
				encodedParams.append("\"")
						.append(key).append("\":")
						.append((value != null) ? value : "");
			} else {
				// Other values become quoted strings, even numbers: is_mac 1 and package a give
				// {"is_mac":"1","package":"a"}, in some order.
				encodedParams.append("\"")
						.append(key)
						.append("\":\"")
						.append(escapeJson((value != null) ? value.toString() : ""))
						.append("\"");
			}

			// A comma is added only when another key follows, so there is no trailing comma; an
			// empty table gives {}.
			if (params.hasMoreElements())
				encodedParams.append(',');
		}

		encodedParams.append("}");
		return encodedParams.toString();
	}

	private static String escapeJson(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '"' || c == '\\')
				sb.append('\\').append(c);
			else if (c < 0x20)
				sb.append(String.format(Locale.US, "\\u%04x", (int) c));
			else
				sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Merges a whole table, overwriting equal keys; Hashtable.putAll throws on any null value in
	 * it.
	 */
	public void addPostHashTable(Hashtable<String, Object> table) {
		if (table == null)
			return;
		if (postParameters == null)
			postParameters = new Hashtable<>();
		postParameters.putAll(table);
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		try {
			String postData = getPostData();

			LogManager.getInstance().safeLog("VolleyNetworkRequest","Request Data : ",postData, LogManager.LogLevel.INFO, LogManager.LogTo.LOCAL);
			return gzip(getPostData().getBytes());
		} catch (UnsupportedEncodingException uee) {
			uee.printStackTrace();
		}

		// Reached only if encoding fails, falling back to Volley's default body.
		return super.getBody();
	}

	@Override
	public String getBodyContentType() {

		return "application/json; charset=utf-8";
	}

	@Override
	public Response parseNetworkResponse(NetworkResponse response) {

		String res;
		String contentEncoding = response.headers.get("Content-Encoding");
		try {
			// Both encodings are read as gzip. readLine drops line breaks, so a multi-line body
			// comes back joined into one line.
			if ("gzip".equals(contentEncoding)||"binary/octet stream".equals(contentEncoding)) {
				GZIPInputStream inputStream = new GZIPInputStream(
						new ByteArrayInputStream(response.data));
				InputStreamReader inputStreamReader = new InputStreamReader(
						inputStream);
				BufferedReader bufferedReader = new BufferedReader(
						inputStreamReader);
				String line;
				res = "";
				while ((line = bufferedReader.readLine()) != null)
					res += line;
				inputStreamReader.close();
				bufferedReader.close();
				inputStream.close();
			} else {
				// The charset comes from the Content-Type header, with utf-8 when none is given.
				res = new String(response.data,
						HttpHeaderParser.parseCharset(response.headers, "utf-8"));
			}
		} catch (IOException e) {
			// A corrupt or truncated gzip stream becomes a ParseError, which Volley passes to the
			// error listener.
			return Response.error(new ParseError(e));

		}

		return Response.success(res, HttpHeaderParser.parseCacheHeaders(response));
	}

	public Object getReturnValue(String key) {
		if (returnValues == null) {
			return null;
		}
		return returnValues.get(key);
	}

	@Override
	public void deliverResponse(Object response) {
		listener.onResponse(response);

	}

	/**
	 * Closing the gzip stream before toByteArray writes its trailer, and without it the output is
	 * incomplete. Failures are rethrown unchecked as WebbException, and the close in finally
	 * covers a failed write.
	 */
	public byte[] gzip(byte[] bytes) {
		ByteArrayOutputStream baos = null;
		GZIPOutputStream gos = null;

		try {
			baos = new ByteArrayOutputStream();
			gos = new GZIPOutputStream(baos);

			gos.write(bytes);
			gos.flush();
			gos.close();

			return baos.toByteArray();
		} catch (Exception ex) {

			throw new WebbException(ex);
		} finally {

			if (gos != null)
				try {
					gos.close();
				} catch (Exception ex) {

				}
		}
	}
}
