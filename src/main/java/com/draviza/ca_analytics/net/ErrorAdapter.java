/*
 * Forwards each Volley error to the onError method of the NetworkResponseListener given at
 * construction, so one listener receives both outcomes.
 */
package com.draviza.ca_analytics.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorAdapter implements Response.ErrorListener {
    public final NetworkResponseListener listener;

    public ErrorAdapter(NetworkResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        listener.onError(error);
    }
}
