/*
 * Reads two string settings from the app's shared preferences through a lazily created single
 * instance.
 */
package com.dorberia.dressup.util;

import android.content.Context;
import android.content.SharedPreferences;

public class DataClass {
    public static DataClass instance;
    public SharedPreferences preferences;

    public DataClass(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static DataClass getInstance(Context context) {
        if (instance == null) {
            instance = new DataClass(context);
        }
        return instance;
    }

    /**
     * Returns the stored string, or an empty string when none is stored; both branches give the
     * same result as a plain lookup with an empty default.
     */
    public String getKeyId() {
        if (preferences.getString("whatsappstatusmakerS3", "").equals("")) {
            return "";
        } else {
            return preferences.getString("whatsappstatusmakerS3", "");
        }
    }

    /**
     * Reads the same preference key as getKeyId, so both methods always return the same value.
     */
    public String getAccessKey() {
        if (preferences.getString("whatsappstatusmakerS3", "").equals("")) {
            return "";
        } else {
            return preferences.getString("whatsappstatusmakerS3", "");
        }
    }
}
