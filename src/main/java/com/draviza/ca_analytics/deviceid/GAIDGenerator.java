/*
 * Starts an asynchronous advertising ID lookup through GaidAsyncTask and offers a helper that
 * derives a device ID by MD5-hashing ANDROID_ID.
 */
package com.draviza.ca_analytics.deviceid;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.draviza.ca_analytics.helper.HashStringHelper;

import java.lang.ref.WeakReference;

public class GAIDGenerator {
    public static String TAG= "GAIDGenerator";
    public static GAIDGenerator instance;

    public static GAIDGenerator getInstance() {
        if(null== instance) {
            instance = new GAIDGenerator();
        }
        return instance;
    }


    public void generateGAID(Context context , GAIDResponseDelegate responseDelegate){
        // The task gets weak references, so it keeps neither the context nor the delegate alive.
        WeakReference<Context> weakContext= new WeakReference<Context>(context);
        WeakReference<GAIDResponseDelegate> weakDelegate= new WeakReference<GAIDResponseDelegate>(responseDelegate);
        GaidAsyncTask task= new GaidAsyncTask(weakContext, weakDelegate);
        task.execute("");
    }


    /**
     * Returns the 32-character lowercase MD5 hex of ANDROID_ID, an empty string when ANDROID_ID is
     * null, or null if any exception is thrown.
     */
    public static String generateUniqueDeviceID(Context context){
        String uniqueID = null;
        try {
            String UniqueID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (UniqueID != null) {
                uniqueID = HashStringHelper.MD5(UniqueID);
                Log.d(TAG, "To MD5 Hash " + ((uniqueID != null) ? uniqueID : "fail"));
            } else {
                uniqueID = "";
                Log.d(TAG, "Unable to convert ID into MD5 because UniqueID is null");
            }


        }catch (Exception e){
            Log.d(TAG , "generateIDs failed "+e.getMessage());
        }
        return uniqueID;
    }

}
