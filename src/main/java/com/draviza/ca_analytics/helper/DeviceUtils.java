/*
 * Device and network helpers for analytics. The class offers a lazily created shared instance, a
 * connectivity check, and a table of build and locale fields. getDeviceInfo is an instance method
 * reached through getInstance, while networkAvailable and putIfSet are static.
 */
package com.draviza.ca_analytics.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.Hashtable;
import java.util.Locale;

public class DeviceUtils {

    public static DeviceUtils instance;

    public static DeviceUtils getInstance() {
        if (instance == null) {
            instance = new DeviceUtils();
        }
        return instance;
    }

    public static boolean networkAvailable(Context context) {
        // Returns false when the connectivity service is unavailable or no network is active. A
        // connected network does not prove the internet is reachable.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The device fields a download record carries; values the platform leaves unset are left out.
     */
    public Hashtable<String, Object> getDeviceInfo(Context context) {
        // Hashtable rejects null values. putIfSet's check keeps any unset Build field from
        // throwing here.
        Hashtable<String, Object> info = new Hashtable<>();
        putIfSet(info, "deviceModel", Build.MODEL);
        putIfSet(info, "deviceManufacturer", Build.MANUFACTURER);
        putIfSet(info, "osVersion", Build.VERSION.RELEASE);
        // SDK_INT is converted to text, so this entry is always present, for example "33".
        putIfSet(info, "apiLevel", String.valueOf(Build.VERSION.SDK_INT));
        putIfSet(info, "language", Locale.getDefault().getLanguage());
        putIfSet(info, "country", Locale.getDefault().getCountry());
        return info;
    }

    public static void putIfSet(Hashtable<String, Object> table, String key, String value) {
        // Null and empty values are both skipped. For example, a locale with a language but no
        // country leaves "country" out of the table.
        if (value != null && !value.isEmpty()) {
            table.put(key, value);
        }
    }
}
