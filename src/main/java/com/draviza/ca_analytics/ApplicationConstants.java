/*
 * Process-wide static holders for a device ID, an Android context and an SDK version string.
 */
package com.draviza.ca_analytics;

import android.content.Context;

public class ApplicationConstants {
    public  static String uniqueDeviceID;
    public  static Context context;
    public  static String sdkVersion ="10551";
}
