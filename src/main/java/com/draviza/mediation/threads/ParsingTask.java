/*
 * Parses a mediation configuration JSON string in a Callable and applies it to the SDK. call
 * rejects an empty string and deserializes the rest into AppMediationDetail with Gson. Only when
 * the response message contains "completed", in any case, does it populate DraviZa through
 * ServerConfig and then forward the raw JSON via sendToPlatform. A TASK_ID_PARSING message is then
 * posted to the weakly held UiThreadCallback.
 */
package com.draviza.mediation.threads;

import android.os.Message;
import android.text.TextUtils;

import com.draviza.mediation.CALogManager;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.helper.DeviceUtils;
import com.draviza.mediation.helper.Stopwatch;
import com.draviza.mediation.models.AppMediationDetail;
import com.draviza.mediation.networking.ServerConfig;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class ParsingTask implements Callable<Object> {
    public WeakReference<UiThreadCallback> callbackRef;
    public String json;

    public ParsingTask(String json) {
        this.json = json;
    }

    public final void sendToPlatform(String json) {
        try {
            DraviZa.Instance().successfulSyncUserResponseToPlatform(json);
        } catch (Exception e) {
            CALogManager.Instance().Log(CALogManager.LogType.INFO,getClass().getSimpleName() , DeviceUtils.getMethodName(), "Failed while sending data to platform :  " ,"");
        }
    }

    @Override
    public Object call() throws Exception {
        try {
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }

            // parsing
            if (TextUtils.isEmpty(json)) {
                CALogManager.Instance().SafeLog(CALogManager.LogType.INFO,getClass().getSimpleName() ,DeviceUtils.getMethodName(), "json processed for show ads is not valid :  " , json );
                // An empty or null json returns here, before the message is built, so the UI
                // callback is not told anything in that case.
                return null;
            }
            CALogManager.Instance().SafeLog(CALogManager.LogType.INFO,getClass().getSimpleName() , DeviceUtils.getMethodName(), "using appjson to show ads is:  " , json.trim() );

            try {
                Stopwatch stopwatch = new Stopwatch();
                stopwatch.start();
                AppMediationDetail response = new Gson().fromJson(json, AppMediationDetail.class);
                stopwatch.stop();
                CALogManager.printWarningMessage("Gson in time : " + stopwatch.getElapsedTime());
                stopwatch.reset();

                // A response whose message is missing or lacks "completed", such as "pending", is
                // parsed but neither applied nor sent to the platform.
                if (response != null && response.message != null && response.message.toLowerCase().contains("completed")) {
                    stopwatch.start();
                    ServerConfig.Instance().populateDraviZaParamsFromResponse(response, DraviZa.Instance());
                    stopwatch.stop();
                    CALogManager.printWarningMessage("Populate in time : " + stopwatch.getElapsedTime());
                    // Runs after populating, so the platform is notified only once the DraviZa
                    // parameters are set; a failure there is logged and swallowed inside
                    // sendToPlatform.
                    sendToPlatform(json);
                }
            } catch (Exception e) {
                // A parse or populate failure is logged and execution falls through, so the
                // parsing message is still posted.
                CALogManager.Instance().Log(CALogManager.LogType.INFO,getClass().getSimpleName() , DeviceUtils.getMethodName(), "error in parrsing " , e.getMessage());
            }


            Message msg = new Message();
            msg.what = Util.TASK_ID_PARSING;

            UiThreadCallback callback = callbackRef != null ? callbackRef.get() : null;
            if (callback != null) {
                callback.publishToUiThread(msg);
            }

        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }

        return null;
    }

    public void setUiThreadCallback(UiThreadCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }
}
