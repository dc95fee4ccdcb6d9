/*
 * Static helpers around org.json that turn JSONException into quiet fallbacks. The put helpers
 * print the stack trace and leave the object as it was. The get helpers return the caller's
 * default or null. isStatsNotEmpty reports whether a string parses as a JSON array with at least
 * one element, and logs an info message when the array is empty.
 */
package com.draviza.mediation.helper;

import android.text.TextUtils;

import com.draviza.mediation.CALogManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONClass {

    static public boolean isStatsNotEmpty(String responeString) {
        // Null or "" returns false before any parsing is tried.
        if (TextUtils.isEmpty(responeString)) {
            return false;
        } else {
            try {
                JSONArray arrayJSON = new JSONArray(responeString);
                if (arrayJSON.length() > 0) {
                    return true;
                } else {
                    CALogManager.Instance().Log(CALogManager.LogType.INFO, "JSONClass", DeviceUtils.getMethodName(), "tagState", "stats array empty on pause...");
                    return false;
                }

            } catch (JSONException e) {
                // Text that is not a JSON array, for example "{}", also returns false, and nothing
                // is logged.
                return false;
            }
        }
    }

    static public void putInt(JSONObject rootJSON, String key, int intValue) {
        try {
            rootJSON.put(key, Integer.valueOf(intValue));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    static public void putJsonArray(JSONObject rootJSON, String key, JSONArray jsonArray) {
        try {
            rootJSON.put(key, jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    static public void putString(JSONObject rootJSON, String key, String value) {
        try {
            rootJSON.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    static public int getInt(JSONObject rootJSON, String key, int defVal) {
        try {
            // A missing key or a value that cannot be read as an int returns defVal, for example
            // getInt(obj, "n", 0) gives 0 when "n" is absent.
            return rootJSON.getInt(key);
        } catch (JSONException e) {
            return defVal;
        }
    }

    static public JSONObject getJsonObject(JSONArray rootJSON, int index) {
        try {
            return rootJSON.getJSONObject(index);
        } catch (JSONException e) {
            // Returns null when the index is out of range or the element is not an object, so
            // callers must check for null.
            return null;
        }
    }

    public static void putJsonObject(JSONArray rootJSON, JSONObject statBody) {
        // Appends at the end of the array, with no exception handling needed.
        rootJSON.put(statBody);
    }
}
