/*
 * Sends named events to Firebase Analytics through one shared instance. The analytics object is
 * fetched from the first context passed to log and reused afterwards; each event carries the
 * caller context's simple class name under "Activity_Name".
 */
package com.dorberia.dressup.util.log_manager;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class LogManager {

    public static LogManager instance;
    public FirebaseAnalytics analytics;

    public static LogManager getInstance(){
        if (instance==null)
        {
            return instance = new LogManager();
        }
        return instance;
    }

    public void log(Context context, String name){
        if (analytics==null) analytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        bundle.putString("Activity_Name", context.getClass().getSimpleName());
        analytics.logEvent(name, bundle);
    }

}
