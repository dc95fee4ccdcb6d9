/*
 * Shows an app open ad each time the app process comes back to the foreground. Per-activity
 * callbacks keep currentActivity pointing at the most recently created, started or resumed
 * activity. On a process ON_START it asks AdsManager to load an ad and sets shouldShowAdOnResume.
 * The next resume of an activity other than SplashActivity clears that flag and shows the ad,
 * unless FreeTaskManager reports the remove-ads purchase.
 */
package com.dorberia.dressup.app_open_ad_package;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dorberia.dressup.activities.SplashActivity;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.application.MyApplication;
import com.dorberia.dressup.util.FreeTaskManager;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final MyApplication application;
    public Activity currentActivity;
    public boolean shouldShowAdOnResume = false;

    public AppOpenManager(MyApplication application) {
        this.application = application;
        // Both registrations happen in the constructor, so creating the object is all the setup it
        // needs; MyApplication does this once in onCreate.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;

        // Splash resumes return before the flag is read, so a pending ad waits for the first
        // non-splash activity to resume.
        if (activity instanceof SplashActivity){
            return;
        }
        if (shouldShowAdOnResume){
            // The flag is cleared before the purchase check, so one foreground event leads to at
            // most one show attempt, even when ads are removed.
            shouldShowAdOnResume =false;
            boolean removeAdPurchased = FreeTaskManager.getInstance(application).isRemovedAdPurchased();
            if (!removeAdPurchased){
                showAdIfAvailable();
            }

        }


    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Any destroyed activity clears the reference, even one that is not currentActivity, until
        // another activity is created, started or resumed.
        currentActivity = null;
    }


    /**
     * LifecycleObserver method that loads an app open ad when the app moves to foreground;
     * the ad is shown on the next activity resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        AdsManager.getInstance().loadAppOpen(application);
        shouldShowAdOnResume = true;
    }


    /**
     * Shows the app open ad on the current activity.
     */
    public void showAdIfAvailable() {

        AdsManager.getInstance().showAppOpen(currentActivity);

    }

}
