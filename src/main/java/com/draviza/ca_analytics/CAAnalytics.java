/*
 * Entry point that, on the first successful init, stores the app key, platform and application
 * context. If the device is online and no download is yet stored as recorded, it starts an
 * advertising ID lookup: Huawei's AAID on the Huawei platform, otherwise through GAIDGenerator. As
 * the lookup's delegate, it forwards the result to EventManager, which posts the download event
 * and sets the stored flag when the server confirms. Call getInstance and then init; the callbacks
 * read the appContext, appKey and platform that init set.
 */
package com.draviza.ca_analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.draviza.ca_analytics.deviceid.GAIDGenerator;
import com.draviza.ca_analytics.deviceid.HuaweiGAIDGenerator;
import com.draviza.ca_analytics.deviceid.GAIDResponseDelegate;
import com.draviza.ca_analytics.events.EventManager;
import com.draviza.ca_analytics.helper.DeviceUtils;
import com.draviza.ca_analytics.logger.LogManager;

public class CAAnalytics implements GAIDResponseDelegate{
    public static CAAnalytics instance ;
    public Context appContext;
    public String appKey = "";
    public AnalyticsPlatform platform ;
    public boolean initialized = false;

    /**
     * A call made while initialized is true does nothing, so later calls cannot change the key or
     * platform.
     */
    public void init(Context context , String appKey , int platform) {
        if (!initialized) {
            this.appKey = appKey;
            this.platform = AnalyticsPlatform.fromInteger(platform);
            this.appContext = context.getApplicationContext();
            // When offline it returns before initialized is set, so a later init call can try
            // again and overwrite the fields set above.
            if (!DeviceUtils.networkAvailable(context)) {
                LogManager.getInstance().log("CAAnalytics", "Error : Device is not connected  to Internet", LogManager.LogLevel.ERROR, LogManager.LogTo.ALL);
                return;
            }else{
                initialized = true;
            }
            // Same file and key that EventManager writes after a confirmed download, so an install
            // that has already been reported is not sent again.
            SharedPreferences prefs = context.getSharedPreferences("CA_ANALYTICS", Context.MODE_PRIVATE);
            boolean downloadRecorded = prefs.getBoolean("downloadRecorded",false);
            if(!downloadRecorded){
                if(AnalyticsPlatform.Huawei == this.platform){
                    HuaweiGAIDGenerator.getInstance().generateGAIDForHuawei(context.getApplicationContext(), this);
                }else{
                    GAIDGenerator.getInstance().generateGAID(context.getApplicationContext(),this);
                }
            } else {
                Log.w("CAAnalytics", "Download Already Reported");
            }
        }

    }

    /**
     * Lazily creates the shared instance on the first call.
     */
    public static CAAnalytics getInstance() {
        if(null== instance){
            instance = new CAAnalytics();
        }
        return instance;
    }

    @Override
    public void success(String s) {
        // The looked-up ID is sent as the device ID, with 0 in the limited-ad-tracking slot.
        EventManager.getInstance().recordDownloadEvent(appContext , appKey ,s , 0 , platform);
    }

    @Override
    public void failure(String s) {
        // On failure the error text takes the device ID slot and the flag is 1.
        EventManager.getInstance().recordDownloadEvent(appContext , appKey ,s , 1, platform);
    }
}
