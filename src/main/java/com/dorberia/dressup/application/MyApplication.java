/*
 * Application entry point that initializes Firebase and creates the app open ad manager. On
 * Android P and later it gives WebView a separate data directory in secondary processes. It starts
 * AdMob initialization only when the stored ad network setting is 2, passing itself as the
 * callback. Its onInitialize loads an exit banner unless ads were removed by purchase.
 */
package com.dorberia.dressup.application;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

import com.google.firebase.FirebaseApp;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.app_open_ad_package.AppOpenManager;
import com.dorberia.dressup.callbacks.OnAdManagerInitializeSuccess;
import com.dorberia.dressup.util.AdNetwork;
import com.dorberia.dressup.util.ContentDB;
import com.dorberia.dressup.util.FreeTaskManager;

public class MyApplication extends Application implements OnAdManagerInitializeSuccess {


    @Override
    public void onCreate() {
        super.onCreate();

        FirebaseApp.initializeApp(this);
        new AppOpenManager(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            // Give WebView a separate data directory in processes other than the main one
            String processName;
            processName = Application.getProcessName();
            String packageName = getPackageName();
            if (!packageName.equals(processName)) {
                // From P on, WebView processes must not share one data directory, so each non-main
                // process gets its own process-name suffix.
                WebView.setDataDirectorySuffix(processName);
            }
        }
        int adNetwork = ContentDB.getInstance(this,true).getAdNetwork();
        if (adNetwork == 2){
            AdsManager.getInstance().initializeAds(this,null,this, AdNetwork.ADMOB);
        }

    }

    @Override
    public void onInitialize() {
        boolean removeAdPurchased = FreeTaskManager.getInstance(getApplicationContext()).isRemovedAdPurchased();
        if (!removeAdPurchased){
            AdsManager.getInstance().loadExitBanner(this);
        }

    }
}
