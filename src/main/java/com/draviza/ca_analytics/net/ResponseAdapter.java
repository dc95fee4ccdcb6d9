/*
 * Adapts Volley's raw Response.Listener to NetworkResponseListener by casting each response to
 * String, the type StringRequest.parseNetworkResponse produces.
 */
package com.draviza.ca_analytics.net;

import com.android.volley.Response;

public final class ResponseAdapter implements Response.Listener {
    public final NetworkResponseListener listener;

    
    public ResponseAdapter(NetworkResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        String s = (String) response;
        listener.onResponse(s);
    }
}
