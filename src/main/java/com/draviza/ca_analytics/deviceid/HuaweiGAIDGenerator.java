/*
 * Fetches Huawei's AAID through HmsInstanceId and routes the asynchronous result to a delegate
 * through the success and failure listener classes. It also carries its own copy of the helper
 * that MD5-hashes ANDROID_ID.
 */
package com.draviza.ca_analytics.deviceid;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.draviza.ca_analytics.helper.HashStringHelper;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.aaid.entity.AAIDResult;

public class HuaweiGAIDGenerator {
    /**
     * Shares its tag string with GAIDGenerator, so logs from both classes appear under one tag.
     */
    public static String TAG= "GAIDGenerator";
    public static HuaweiGAIDGenerator instance;

    public static HuaweiGAIDGenerator getInstance() {
        if(null== instance) {
            instance = new HuaweiGAIDGenerator();
        }
        return instance;
    }


    public void generateGAIDForHuawei(Context appContext , GAIDResponseDelegate delegate){
        HmsInstanceId instanceId = HmsInstanceId.getInstance(appContext);
        Task<AAIDResult> idResult = instanceId.getAAID();
        // Both listeners go on the same task: success passes the AAID to delegate.success, and
        // failure passes the exception message to delegate.failure.
        idResult.addOnSuccessListener(new HuaweiSuccessListener(delegate))
                .addOnFailureListener(new HuaweiFailureListener(delegate));
    }

    /**
     * Behaves like GAIDGenerator.generateUniqueDeviceID: MD5 hex of ANDROID_ID, an empty string
     * when ANDROID_ID is null, or null after an exception.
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
