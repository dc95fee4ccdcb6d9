package com.draviza.ca_analytics.deviceid;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;

/**
 * Reads the Google advertising id off the main thread and hands it, or the reason it could not be
 * read, to the delegate on the main thread. Nothing is told once the delegate is gone.
 */
public class GaidAsyncTask extends AsyncTask<String, Void, String> {
    public final WeakReference<Context> weakContext;
    public final WeakReference<GAIDResponseDelegate> weakDelegate;
    public String errorMessage;

    public GaidAsyncTask(WeakReference<Context> weakContext, WeakReference<GAIDResponseDelegate> weakDelegate) {
        this.weakContext = weakContext;
        this.weakDelegate = weakDelegate;
    }

    @Override
    protected String doInBackground(String... params) {
        Context context = weakContext.get();
        if (context == null) {
            errorMessage = "Context is gone";
            return null;
        }
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            errorMessage = "Advertising id unavailable: " + e.getMessage();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String id) {
        GAIDResponseDelegate delegate = weakDelegate.get();
        if (delegate == null) {
            return;
        }
        if (id != null) {
            delegate.success(id);
        } else {
            delegate.failure(errorMessage);
        }
    }
}
