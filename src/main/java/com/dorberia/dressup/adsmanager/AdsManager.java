/*
 * Keeps the chosen ad network in adNetwork and sends each load and show call either to the AdMob
 * manager or to the DraviZa wrapper. initializeAds should run first so that later calls go to the
 * backend that was actually started. Each show call relies on an earlier load for the same backend
 * and ad type. ContentDB flags can switch off interstitials and native ads, while rewarded, app
 * open and banner calls are never checked against them. rewardedCallback carries the callback from
 * loadRewarded to the Boolean overload of showRewarded.
 */
package com.dorberia.dressup.adsmanager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;

import com.draviza.mediation.DraviZa;
import com.draviza.mediation.bannerads.CAMediatedBannerView;
import com.draviza.mediation.constants.PlaceholderName;
import com.dorberia.dressup.Interfaces.RewardedAdCallbacks;
import com.dorberia.dressup.callbacks.AdsCallback;
import com.dorberia.dressup.callbacks.OnAdManagerInitializeSuccess;
import com.dorberia.dressup.callbacks.RewardedInterstitialCallback;
import com.dorberia.dressup.util.AdNetwork;
import com.dorberia.dressup.util.ContentDB;

/**
 * Routes every ad request to either the AdMob manager or the DraviZa wrapper, depending on the
 * network chosen at initialization.
 */
public class AdsManager {
      /**
       * Created lazily by getInstance, but it is public and mutable, so other code can also
       * replace it directly.
       */
      public static AdsManager instance;
    /**
     * Starts as ADMOB, so any call made before initializeAds goes to the AdMob manager.
     */
    public AdNetwork adNetwork=AdNetwork.ADMOB;
    /**
     * The callback of the last loadRewarded call, which showRewarded(Activity, PlaceholderName,
     * Boolean) reports to.
     */
    public RewardedAdCallbacks rewardedCallback;

    /**
     * Makes the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static AdsManager getInstance() {

        if (instance == null) {
            instance = new AdsManager();
        }

        return instance;
    }

    public void initializeAds(Context context, Activity activity, OnAdManagerInitializeSuccess callback, AdNetwork adNetwork){
        // The network is stored before the switch, so all later load and show calls follow the
        // same branch; a null adNetwork throws NullPointerException at the switch.
        this.adNetwork =adNetwork;

        switch (adNetwork){
            case ADMOB:
                AdMobManager.getInstance().initializeAds(context,callback);
                break;
            case DRAVIZA:
                // The DraviZa path needs an Activity, while the AdMob path only needs a
                // Context. Callers must pass whichever the chosen network uses.
                AllAds.getInstance().initializeAds(activity,callback);
        }
    }


    public void loadInterstitial(Context context, AdsCallback callback, PlaceholderName placeholderName,boolean isStatic) {
        // When the interstitial flag is 0, the method returns before any load, and the callback is
        // not invoked.
        if (ContentDB.getInstance(context,false).getShowInterstitial()==0)
        {
            return;
        }
        switch (adNetwork){
            case ADMOB:
               // isStatic chooses between two separate AdMob interstitial slots, so
               // showInterstitial must be given the same isStatic value as the load for the ad to
               // be found.
               if (isStatic){
                   AdMobManager.getInstance().loadStaticInterstitial(context,callback);
               }
               else {
                   AdMobManager.getInstance().loadInterstitial(context,callback);
               }
                break;
            case DRAVIZA:
                // DraviZa ignores isStatic and keys the ad by placeholder instead.
                AllAds.getInstance().loadInterstitial(placeholderName,context,callback);
                break;
        }
    }


    public void showInterstitial(Activity activity, PlaceholderName placeholderName,boolean isStatic){
        // The flag is read again at show time, so an ad that loaded while the flag was on is not
        // shown if the flag has since become 0.
        if (ContentDB.getInstance(activity,false).getShowInterstitial()==0)
        {
            return;
        }
        switch (adNetwork){
            case ADMOB:
                if (isStatic){
                    AdMobManager.getInstance().showStaticInterstitial(activity);
                }
                else {
                    AdMobManager.getInstance().showInterstitial(activity);
                }
               break;
            case DRAVIZA:
                AllAds.getInstance().showInterstitial(activity,null,placeholderName);
                break;
        }
    }
    public void loadRewarded(Activity activity, RewardedAdCallbacks callback,PlaceholderName placeholderName) {
        // Stored before dispatching so the Boolean overload of showRewarded can reuse it; each
        // call replaces the previous callback.
        rewardedCallback = callback;
        switch (adNetwork){
            case ADMOB:
                AdMobManager.getInstance().loadRewardedAd(activity,callback);
                break;
            case DRAVIZA:
                AllAds.getInstance().loadRewardedAd(placeholderName,callback);
                break;
        }
    }

        /**
         * Unlike interstitials, rewarded ads are not gated by any ContentDB flag.
         */
        public void showRewarded(Activity activity, RewardedAdCallbacks callback,PlaceholderName placeholderName){
        switch (adNetwork){
            case ADMOB:
               AdMobManager.getInstance().showRewardedAd(activity, callback);
               break;
            case DRAVIZA:
                AllAds.getInstance().showRewardedAd(activity,callback,placeholderName);
                break;
        }
    }
    /**
     * With withCallback true, the callback of the last loadRewarded call hears the outcome;
     * otherwise no one does.
     */
    public void showRewarded(Activity activity, PlaceholderName placeholderName, Boolean withCallback) {
        // withCallback is a boxed Boolean, so passing null throws NullPointerException when it is
        // unboxed.
        showRewarded(activity, withCallback ? rewardedCallback : null, placeholderName);
    }

    /**
     * Whether a rewarded ad is loaded and ready to show for the placeholder.
     */
    public boolean isAdAvailable(PlaceholderName placeholderName) {
        switch (adNetwork){
            case ADMOB:
                // The AdMob path ignores the placeholder and only checks whether the manager's
                // single rewardedAd field is set.
                return AdMobManager.getInstance().rewardedAd != null;
            case DRAVIZA:
                return DraviZa.Instance().IsRewardedVideoAvailable(placeholderName);
            default:
                // Any network other than the two handled reports that no ad is available.
                return false;
        }
    }

    public void loadRewardedInterstitial(Activity activity, RewardedInterstitialCallback callback,PlaceholderName placeholderName) {
        switch (adNetwork){
            case ADMOB:
                AdMobManager.getInstance().loadRewardedInterstitial(activity,callback);
                break;
            case DRAVIZA:
                AllAds.getInstance().loadRewardedInterstitialAd(placeholderName,activity,callback);
                break;
        }
    }
    public void showRewardedInterstitial(Activity activity, RewardedInterstitialCallback callback,PlaceholderName placeholderName) {
        switch (adNetwork){
            case ADMOB:
                AdMobManager.getInstance().showRewardedInterstitialAd(activity, callback);
                break;
            case DRAVIZA:
               AllAds.getInstance().showRewardedInterstitialAd(activity,callback,placeholderName);
                break;
        }
    }
    /**
     * Loading needs only the Application, while showAppOpen needs an Activity to present the ad.
     */
    public void loadAppOpen(Application application){
        switch (adNetwork){
            case ADMOB:
                AdMobManager.getInstance().loadAppOpenAd(application);
                break;
            case DRAVIZA:
                AllAds.getInstance().loadAppOpenAd(application);
                break;
        }
    }

    public void showAppOpen(Activity activity){
        switch (adNetwork){
            case ADMOB:
                AdMobManager.getInstance().showAppOpen(activity);
                break;
            case DRAVIZA:
                AllAds.getInstance().showAppOpenAd(activity);
                break;
        }
    }

    /**
     * The AdMob path ignores placeholderName, so one AdMob banner setup serves every placeholder.
     */
    public void showBanner(Activity activity, CAMediatedBannerView bannerAdView, PlaceholderName placeholderName){
        switch (adNetwork){
            case ADMOB:
                AdMobManager.getInstance().showBanner(activity,bannerAdView);
                break;
            case DRAVIZA:
                AllAds.getInstance().showBannerAd(placeholderName,activity,bannerAdView,null);
                break;
        }
    }

    /**
     * Loading takes no placeholder on either network; the placeholder is supplied only later, at
     * show time for DraviZa.
     */
    public void loadExitBanner(Context context){
        switch (adNetwork){
            case ADMOB:
               AdMobManager.getInstance().loadBannerForExit(context);
                break;
            case DRAVIZA:
                AllAds.getInstance().loadBannerForExit(context);
                break;
        }
    }


    public void showExitBanner(Activity activity, FrameLayout frameLayout, PlaceholderName placeholderName){
        switch (adNetwork){
            case ADMOB:
                AdMobManager.getInstance().showExitBanner(activity,frameLayout);
                break;
            case DRAVIZA:
                AllAds.getInstance().showExitBanner(activity,placeholderName,frameLayout);
                break;
        }
    }


    public void showNative(Activity activity, FrameLayout frameLayout, PlaceholderName placeholderName) {

        // Native ads are gated by their own flag, read through the application context; when it is
        // 0 nothing is shown or loaded.
        if (ContentDB.getInstance(activity.getApplicationContext(), false).getShowNative() == 0) {
            return;
        }
        switch (adNetwork) {
            case ADMOB:
                AdMobManager.getInstance().showNative(activity, frameLayout);
                break;
            case DRAVIZA:
                AllAds.getInstance().showNative(activity, placeholderName, frameLayout);
                break;
        }
    }
}
