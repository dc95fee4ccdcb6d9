/*
 * Callback pair receiving either a response body string or a Volley error.
 */
package com.draviza.ca_analytics.net;

import com.android.volley.VolleyError;

public interface NetworkResponseListener {
	public void onResponse(String response);
	public void onError(VolleyError error);

}
