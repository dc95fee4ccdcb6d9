/*
 * Stores strings in the ca_analytics_preference file with both key and value reversibly encoded by
 * encode. That encoding is Base64 of the UTF-8 bytes, with trailing '=' replaced by a marker
 * letter and a leading 'z' added. getString undoes these steps to read a value back. init must run
 * before put or getString, because both use preferences, which stays null until then.
 */
package com.draviza.ca_analytics.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public class EncyptedPreferences {

    public static EncyptedPreferences instance;
    public SharedPreferences preferences;

    public static EncyptedPreferences getInstance() {
        if (instance == null) {
            instance = new EncyptedPreferences();
        }
        return instance;
    }

    public void init(Context context) {
        // Only the first context is used; later init calls keep the existing preferences.
        if (preferences == null) {
            preferences = context.getSharedPreferences("ca_analytics_preference", Context.MODE_PRIVATE);
        }
    }

    /**
     * put string
     *
     * @param key - key
     * @param val - string
     */
    public void put(String key, String val) {
        // A null value removes the entry, so a later getString returns the caller's default.
        if (val == null) {
            preferences.edit().remove(encode(key)).apply();
        } else {
            preferences.edit().putString(encode(key), encode(val)).apply();
        }
    }

    /**
     * get string
     *
     * @param key - key
     * @return string
     */
    public String getString(String key, String defaltVal) {
        // The key is looked up in encoded form, matching how put stores it.
        if (preferences.contains(encode(key))) {
            String encryptedValue = preferences.getString(encode(key), "");
            String decryptedValue = "";
            if (encryptedValue.length() > 0) {
                try {

                    String base64Value;
                    // Normal encode output has at least the 'z' prefix and a marker, so anything
                    // shorter decodes to an empty string.
                    if (encryptedValue.length() < 2) {
                        base64Value = "";
                    } else {
                        // Example: stored zYWIa becomes YWIa; the marker a is cut off and one '='
                        // is appended, giving YWI=, which decodes to ab. Marker c adds nothing.
                        base64Value = encryptedValue.substring(1);
                        char padChar = base64Value.charAt(base64Value.length() - 1);   //Last character tells the number of padding of base64
                        base64Value = base64Value.substring(0, base64Value.length() - 1);   //remove last character
                        if (padChar == 'a') {                                                 //if last char is "a" then append "="
                            base64Value = base64Value.concat("=");
                        } else if (padChar == 'b') {
                            base64Value = base64Value.concat("==");
                        }
                    }

                    // Any decoding failure is caught, and the method then returns an empty string
                    // rather than the default.
                    byte[] data = Base64.decode(base64Value.getBytes(), Base64.NO_WRAP);
                    decryptedValue = new String(data, "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return decryptedValue;
        } else {
            return defaltVal;
        }
    }

    /**
     * Example: ab gives Base64 YWI=, the loop strips one '=', padding is 1, the marker is a, and
     * the result is zYWIa. With no padding the marker is c; with two it is b.
     */
    public final String encode(String val) {
        String str = "";
        try {
            byte[] data = val.getBytes("utf-8");
            str = new String(Base64.encode(data, Base64.NO_WRAP), "utf-8");
            int padding = 0;
            while (str.length() > 0 && str.charAt(str.length() - 1) == '=') {   //Check the '=' existence
                str = str.substring(0, str.length() - 1);                   //remove '='
                padding++;                                                  //increase padding count
            }

            char padChar = padding == 2 ? 'b' : (padding == 1 ? 'a' : 'c');
            str = "z" + (str.concat(padChar + ""));                           //first character "z" is skipped again in getString()

        } catch (Exception e) {
            // On any exception, including a null val, the method returns an empty string.
            e.printStackTrace();
        }
        return str;
    }

}
