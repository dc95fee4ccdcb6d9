/*
 * Handles the app's Google Mobile Ads work through one lazily created shared instance. It covers
 * initialization and the loading and showing of interstitial, static interstitial, rewarded,
 * rewarded interstitial, app-open, native and banner ads. Each load keeps the loaded ad in a
 * public field and reports to the callback most recently handed in. A show call therefore needs a
 * completed load. A show call that finds no ad starts a new load instead of showing anything. The
 * interstitial, banner and native paths do nothing once FreeTaskManager reports the remove-ads
 * purchase; the rewarded, rewarded interstitial and app-open paths never check it.
 */
package com.dorberia.dressup.adsmanager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowMetrics;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.applovin.exoplayer2.a.RewardedInterstitialRewardListener;
import com.applovin.exoplayer2.a.RewardedAdRewardListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.dorberia.dressup.Interfaces.RewardedAdCallbacks;
import com.dorberia.dressup.callbacks.AdsCallback;
import com.dorberia.dressup.callbacks.OnAdManagerInitializeSuccess;
import com.dorberia.dressup.callbacks.RewardedInterstitialCallback;
import com.dorberia.dressup.util.FreeTaskManager;

import adcallbacks.AdMobInitListener;
import adcallbacks.NativeAdLoadListener;

public class AdMobManager {

    /**
     * Non-null means loadInterstitial skips the request and reports the ad as loaded at once.
     */
    public InterstitialAd interstitialAd;
    public InterstitialAd staticInterstitialAd;
    /**
     * AdMobInitListener is handed this manager, through which it can reach the listener stored
     * here.
     */
    public OnAdManagerInitializeSuccess initListener = null;
    public AdView exitBannerView = null;
    public AppOpenAd appOpenAd = null;
    public RewardedAd rewardedAd;
    /**
     * Overwritten by each rewarded load or show call, so results go to whichever caller registered
     * last.
     */
    public RewardedAdCallbacks rewardedCallbacks = null;
    /**
     * Set once the app-open ad is on screen and cleared on dismissal, so showAppOpen cannot start
     * a second one meanwhile.
     */
    public boolean appOpenShowing = false;
    public AdsCallback adsCallback = null;
    public static AdMobManager instance;
    public NativeAd nativeAd;
    /**
     * Set just before a rewarded interstitial is shown; while it is true,
     * showRewardedInterstitialAd reports failure instead of showing.
     */
    public boolean rewardedInterstitialShowing = false;
    public RewardedInterstitialCallback rewardedInterstitialCallback;
    public RewardedInterstitialAd rewardedInterstitialAd;

    /**
     * Creates the shared manager on the first call and returns that same object afterwards.
     */
    public static AdMobManager getInstance() {
        if (instance == null) {
            instance = new AdMobManager();
        }
        return instance;
    }

    public void initializeAds(Context context, OnAdManagerInitializeSuccess listener) {
        initListener = listener;
        // Initialization finishes asynchronously; the manager passed to AdMobInitListener holds
        // the listener stored just above.
        MobileAds.initialize(context, new AdMobInitListener(this));
    }

    public void loadInterstitial(Context context, AdsCallback callback) {
        adsCallback = callback;
        // A request goes out only when ads are not removed and no interstitial is cached. A cached
        // ad reports loaded immediately. With ads removed and nothing cached, the callback is
        // never called.
        if (!FreeTaskManager.getInstance(context.getApplicationContext()).isRemovedAdPurchased() && interstitialAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(context, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                    new AdMobInterstitialLoadCallback(this, context) {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAdFull) {
                            interstitialAd = interstitialAdFull;
                            if (adsCallback != null) adsCallback.onLoaded();
                            // Inside the anonymous callback, this refers to the load callback
                            // object, not the manager.
                            interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
                            Log.i("ContentValues", "onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.d("ContentValues", loadAdError.toString());
                            // Failure only logs and clears the field; adsCallback is not told.
                            interstitialAd = null;
                        }
                    });
        } else if (interstitialAd != null) {
            if (adsCallback != null) adsCallback.onLoaded();
        }
    }

    public void loadStaticInterstitial(Context context, AdsCallback callback) {
        adsCallback = callback;
        // Same flow as loadInterstitial but with its own unit and field, so both interstitials can
        // be cached at once.
        if (!FreeTaskManager.getInstance(context.getApplicationContext()).isRemovedAdPurchased() && staticInterstitialAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(context, "YOUR_STATIC_INTERSTITIAL_AD_UNIT_ID", adRequest,
                    new AdMobStaticInterstitialLoadCallback(this, context) {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAdFull) {
                            staticInterstitialAd = interstitialAdFull;
                            if (adsCallback != null) adsCallback.onLoaded();
                            staticInterstitialAd.setFullScreenContentCallback(new StaticInterstitialFullScreenCallback(this));
                            Log.i("ContentValues", "onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.d("ContentValues", loadAdError.toString());
                            staticInterstitialAd = null;
                        }
                    });
        } else if (staticInterstitialAd != null) {
            if (adsCallback != null) adsCallback.onLoaded();
        }
    }

    public void loadRewardedAd(Activity activity, RewardedAdCallbacks rewardedCallback) {
        rewardedCallbacks = rewardedCallback;
        // A request is made only when no rewarded ad is cached; the remove-ads purchase is not
        // consulted.
        if (rewardedAd == null) {
            String adUnitId = "YOUR_REWARDED_AD_UNIT_ID";
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(activity, adUnitId, adRequest,
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull RewardedAd ad) {
                            rewardedAd = ad;
                            if (rewardedCallbacks != null) rewardedCallbacks.onRewardedLoaded();
                            Log.d("ContentValues", "Ad was loaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.d("ContentValues", loadAdError.toString());
                            if (rewardedCallbacks != null) rewardedCallbacks.onLoadFailure();
                            rewardedAd = null;
                        }
                    });
        } else {
            // A cached ad is reported as loaded straight to the caller's argument, which matches
            // the field set above.
            if (rewardedCallback != null) rewardedCallback.onRewardedLoaded();
        }
    }

    /**
     * Requests a new ad on every call, even if one is cached, and replaces the field on success.
     */
    public void loadRewardedInterstitial(Activity activity, RewardedInterstitialCallback interstitialCallback) {
        rewardedInterstitialCallback = interstitialCallback;
        String adUnitId = "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID";
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(activity, adUnitId, adRequest, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd ad) {
                Log.d("ContentValues", "Ad was loaded.");
                // The ad is stored before the callback fires, so a listener that shows the ad
                // straight away sees the new value.
                rewardedInterstitialAd = ad;
                if (rewardedInterstitialCallback != null)
                    rewardedInterstitialCallback.onLoadRewardedInterstitialSuccess();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ContentValues", loadAdError.toString());
                if (rewardedInterstitialCallback != null)
                    rewardedInterstitialCallback.onLoadRewardedInterstitialFailure();
                rewardedInterstitialAd = null;
            }
        });
    }

    public void loadBannerForExit(Context context) {
        if (!FreeTaskManager.getInstance(context.getApplicationContext()).isRemovedAdPurchased()) {
            // Builds a new fixed-size AdSize.BANNER view on each call and starts loading it, so
            // showExitBanner can attach it later.
            exitBannerView = new AdView(context);
            exitBannerView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            exitBannerView.setAdSize(AdSize.BANNER);
            exitBannerView.loadAd(new AdRequest.Builder().build());
        }
    }

    public void loadAppOpenAd(Application application) {
        // The request is skipped while an ad is cached. Load failures are not handled, so the
        // field stays null until a later call succeeds.
        if (appOpenAd == null) {
            final AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                }
            };
            AppOpenAd.load(application, "YOUR_APP_OPEN_AD_UNIT_ID", new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }

    public void showStaticInterstitial(Activity activity) {
        if (!FreeTaskManager.getInstance(activity.getApplicationContext()).isRemovedAdPurchased()) {
            // With no cached ad, a load starts with a null callback and nothing is shown on this
            // call.
            if (staticInterstitialAd != null) {
                staticInterstitialAd.show(activity);
            } else {
                loadStaticInterstitial(activity, null);
            }
        }
    }


    public void showInterstitial(Activity activity) {
        if (!FreeTaskManager.getInstance(activity.getApplicationContext()).isRemovedAdPurchased()) {
            if (interstitialAd != null) {
                interstitialAd.show(activity);
            } else {
                // Nothing appears now; a later call shows the ad if this load has finished.
                loadInterstitial(activity, null);
            }
        }
    }

    public void showRewardedAd(Activity activity, RewardedAdCallbacks callback) {
        // Stored first, so the shared field points at this caller before the ad appears.
        rewardedCallbacks = callback;
        if (rewardedAd != null) {
            rewardedAd.show(activity, new RewardedAdRewardListener(this, activity, 3));

        } else {
            // Failure is reported first. The reload then passes null, which also clears
            // rewardedCallbacks, so the reload's outcome reaches no one.
            if (callback != null) callback.onRewardedFailedToShow();
            loadRewardedAd(activity, null);
        }
    }

    public void showRewardedInterstitialAd(Activity activity, RewardedInterstitialCallback interstitialCallback) {
        rewardedInterstitialCallback = interstitialCallback;
        // A rewarded interstitial already marked as showing counts as unavailable.
        if (rewardedInterstitialAd != null && !rewardedInterstitialShowing) {
            rewardedInterstitialShowing = true;
            rewardedInterstitialAd.show(activity, new RewardedInterstitialRewardListener(this, activity));

        } else {
            if (interstitialCallback != null)
                interstitialCallback.onRewardedInterstitialFailedToShow();
        }
    }

    public void showNative(Activity activity, FrameLayout nativeAdFrameLayout) {
        if (!FreeTaskManager.getInstance(activity.getApplicationContext()).isRemovedAdPurchased()) {
            // Builds a new AdLoader per call; the NativeAdLoadListener receives the manager, the
            // activity and the target frame.
            AdLoader.Builder builder = new AdLoader.Builder(activity, "YOUR_NATIVE_AD_UNIT_ID");
            builder.forNativeAd(new NativeAdLoadListener(this, activity, nativeAdFrameLayout));
            // Native video ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.build();
            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);
        }
    }

    public void showBanner(Activity activity, FrameLayout frameLayout) {
        if (!FreeTaskManager.getInstance(activity.getApplicationContext()).isRemovedAdPurchased()) {
            AdView adView = new AdView(activity);
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            // On API 30 and later, the banner uses the anchored adaptive size for the container
            // width in dp; older versions get the fixed BANNER size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                Rect bounds = windowMetrics.getBounds();
                // Fall back to the window width while the container is not laid out yet
                float widthPixels = frameLayout.getWidth();
                if (widthPixels == 0) {
                    widthPixels = bounds.width();
                }
                DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                float density = displayMetrics.density;
                // Converts pixels to dp: 1080 px at density 2.75 gives 392.7, truncated to 392.
                int width = (int) (widthPixels / density);
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, width));
            } else {
                adView.setAdSize(AdSize.BANNER);
            }
            // The view is attached before loading, and each call adds another AdView to the frame.
            frameLayout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    public void showExitBanner(Context context, FrameLayout frameLayout) {
        if (!FreeTaskManager.getInstance(context.getApplicationContext()).isRemovedAdPurchased()) {
            try {
                // A loaded exit banner is attached; otherwise a load starts and nothing is
                // attached this time. addView throws if the banner already has a parent, and the
                // catch swallows that as well as any other exception.
                if (exitBannerView != null) {
                    frameLayout.addView(exitBannerView);
                } else {
                    loadBannerForExit(context);
                }
            } catch (Exception e) {
            }
        }
    }

    public void showAppOpen(Activity activity) {
        // While an ad is showing, or when none is cached, the else branch calls loadAppOpenAd,
        // which itself does nothing if an ad is still cached.
        if (!appOpenShowing && appOpenAd != null) {
            FullScreenContentCallback fullScreenCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            appOpenShowing = true;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Failure to show drops the ad and requests another; appOpenShowing
                            // was never set here, so it stays false.
                            appOpenAd = null;
                            loadAppOpenAd(activity.getApplication());
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Both fields are cleared before reloading, so the next showAppOpen
                            // uses the new ad.
                            appOpenAd = null;
                            appOpenShowing = false;
                            loadAppOpenAd(activity.getApplication());
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenCallback);
            appOpenAd.show(activity);
        } else {
            loadAppOpenAd(activity.getApplication());
        }
    }
}
