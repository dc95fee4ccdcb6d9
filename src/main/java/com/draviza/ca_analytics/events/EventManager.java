/*
 * Sends the download event through VolleyWebService. When the server reply contains a fixed
 * success phrase, it stores downloadRecorded as true in the CA_ANALYTICS preferences, so
 * CAAnalytics.init skips later reports. Errors and other replies are only logged, which leaves the
 * flag unset, so the next init tries again.
 */
package com.draviza.ca_analytics.events;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.VolleyError;
import com.draviza.ca_analytics.AnalyticsPlatform;
import com.draviza.ca_analytics.net.NetworkResponseListener;
import com.draviza.ca_analytics.net.VolleyWebService;

public class EventManager {

    public static EventManager instance;

    public static EventManager getInstance() {
        if(null== instance) {
            instance = new EventManager();
        }
        return instance;
    }


    /**
     * isLimitedAdTracking is passed through as given; CAAnalytics sends 0 after a successful ID
     * lookup and 1 after a failed one.
     */
    public void recordDownloadEvent(Context appContext , String appKey , String deviceId , int isLimitedAdTracking ,AnalyticsPlatform platform ){
        VolleyWebService.getWebService().recordDownload("recordDownloadEvent" , appContext , appKey , deviceId , isLimitedAdTracking , platform, true,
                new NetworkResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        Log.w("CAAnalytics" , "onResponse: "+response);
                        // Success is judged by a substring match on the reply body; any other text
                        // leaves the flag false.
                        if(response.contains("Download recorded successfully")){
                            Log.w("CAAnalytics" , "Download Recorded");
                            recordDownload(appContext);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        Log.w("CAAnalytics" , "onError: "+error.getMessage());
                    }
                });
    }


    private void recordDownload(Context context){
        SharedPreferences prefs = context.getSharedPreferences("CA_ANALYTICS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("downloadRecorded", true);
        // apply writes to disk asynchronously, but the new value is visible at once to later reads
        // in this process.
        editor.apply();
    }

}
