// Stand-in for Play Billing's SkuDetails: a product as its JSON text.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.json = new JSONObject(jsonSkuDetails);
    }

    /** The "productId" of the JSON. */
    public String getSku() {
        return json.optString("productId");
    }
}
