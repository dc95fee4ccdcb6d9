package com.draviza.sdk.model;

import app.ads.SessionCallback;

import java.util.Hashtable;

/**
 * A server reply as text, with the extra parameters and the session callback of the request that
 * got it.
 */
public class ApiResponse {
    public final String response;
    public final Hashtable<String, Object> extraParams;
    public final SessionCallback callback;

    public ApiResponse(String response, Hashtable<String, Object> extraParams, SessionCallback callback) {
        this.response = response;
        this.extraParams = extraParams;
        this.callback = callback;
    }

    public String getResponse() {
        return response;
    }

    public Hashtable<String, Object> getExtraParams() {
        return extraParams;
    }

    public SessionCallback getCallback() {
        return callback;
    }
}
