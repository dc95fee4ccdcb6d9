package com.dorberia.dressup.adsmanager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draviza.mediation.DraviZa;
import com.draviza.mediation.bannerads.CAMediatedBannerView;
import com.draviza.mediation.constants.IconSize;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.Platform;
import com.draviza.mediation.constants.UIInterfaceOrientation;
import com.draviza.mediation.listeners.DraviZaAppOpenAdsListener;
import com.draviza.mediation.listeners.DraviZaInterstitialListener;
import com.draviza.mediation.listeners.DraviZaListener;
import com.draviza.mediation.listeners.DraviZaRewardedInterstitialListener;
import com.draviza.mediation.listeners.DraviZaRewardedListener;
import com.draviza.mediation.nativeads.DraviZaNativeListener;
import com.draviza.mediation.nativeads.MediatedNativeAd;
import com.draviza.sdk.iconads.DravizaSdlIconAnimationConstant;
import com.draviza.sdk.iconads.IconAdView;
import com.dorberia.dressup.Interfaces.RewardedAdCallbacks;
import com.dorberia.dressup.callbacks.AdsCallback;
import com.dorberia.dressup.callbacks.BannerCallbacks;
import com.dorberia.dressup.callbacks.OnAdManagerInitializeSuccess;
import com.dorberia.dressup.callbacks.RewardedInterstitialCallback;
import com.dorberia.dressup.databinding.SampleNativeItemBinding;
import com.dorberia.dressup.util.FreeTaskManager;

import java.util.Objects;

/**
 * The DraviZa wrapper. One instance is registered as the SDK's global listener, so each format
 * keeps only the most recent callback. A newer load or show replaces the previous caller's
 * callback.
 */
public class AllAds implements DraviZaInterstitialListener,
        DraviZaListener, DraviZaRewardedListener, DraviZaAppOpenAdsListener,
        DraviZaRewardedInterstitialListener {
    public OnAdManagerInitializeSuccess initializeCallback;
    public RewardedInterstitialCallback rewardedInterstitialCallback;

    public AdsCallback interstitialCallback=null;
    public RewardedAdCallbacks rewardedCallback=null;

     public MediatedNativeAd nativeAd;

    public CAMediatedBannerView exitBannerView=null;



     public static AllAds instance;

    public static AllAds getInstance() {

        if (instance == null) {
            instance = new AllAds();
        }

        return instance;
    }

    /**
     * The listeners are registered after initialize, so the SDK's initialization callback reaches
     * initializeCallback only if initialization does not complete synchronously inside this call.
     */
    public void initializeAds(Activity activity, OnAdManagerInitializeSuccess callback){
        // The platform is set before initialize so the SDK starts on that platform.
        DraviZa.Instance().setPlatform(Platform.Google);
        initializeCallback=callback;
        DraviZa.Instance().initialize(
                false,
                false,
                activity,
                "YOUR_DRAVIZA_APP_KEY");

        DraviZa.Instance().setDraviZaListener(this);
        DraviZa.Instance().setDraviZaRewardedListener(this);
        DraviZa.Instance().setDraviZaInterstitialAndVideoListener(this);
        DraviZa.Instance().setDraviZaAppOpenAdsListener(this);
    }

    public void showBannerAd(PlaceholderName placeholderName, Activity activity, CAMediatedBannerView bannerAdView, @Nullable BannerCallbacks callbacks) {
        if (FreeTaskManager.getInstance(activity.getApplicationContext()).isRemovedAdPurchased()){
            return;
        }
        DraviZa.Instance().ShowBanner(placeholderName,activity,bannerAdView);
        // The listener is attached after ShowBanner. The callback may be null, and
        // AllAdsBannerListener checks for that.
        bannerAdView.setBannerListener(new AllAdsBannerListener(callbacks));
    }

    public void loadInterstitial(PlaceholderName placeholderName, Context context,AdsCallback adsCallback) {
        // The callback is stored before the purchase check, so even when ads are removed, later
        // SDK events still go to this caller.
        interstitialCallback=adsCallback;
        if (FreeTaskManager.getInstance(context.getApplicationContext()).isRemovedAdPurchased()){
            return;
        }
        // If an ad is already cached, the caller gets onLoaded right away instead of waiting for
        // an SDK event.
        if (DraviZa.Instance().IsInterstitialAvailable(placeholderName)){
            if (interstitialCallback!=null){
                interstitialCallback.onLoaded();
            }
        }else {
            DraviZa.Instance().LoadInterstitial(placeholderName);
        }
    }

    /**
     * There is no ad-removal check here, so rewarded ads stay available after the purchase. A null
     * callback is allowed and is used to preload silently.
     */
    public void loadRewardedAd(PlaceholderName placeholderName,RewardedAdCallbacks callbacks){
        rewardedCallback=callbacks;
        if (DraviZa.Instance().IsRewardedVideoAvailable(placeholderName)){
             if (rewardedCallback!=null){
                 rewardedCallback.onRewardedLoaded();
             }
        }else {
            DraviZa.Instance().LoadRewardedVideo(placeholderName);
        }
    }
    public void loadRewardedInterstitialAd(PlaceholderName placeholderName,Activity activity,RewardedInterstitialCallback rewardedInterstitialCallback){
       this.rewardedInterstitialCallback = rewardedInterstitialCallback;
        if (FreeTaskManager.getInstance(activity.getApplicationContext()).isRemovedAdPurchased()){
            return;
        }
       DraviZa.Instance().LoadRewardedInterstitial(placeholderName);
    }


    public void loadAppOpenAd(Application application){

        if (FreeTaskManager.getInstance(application.getApplicationContext()).isRemovedAdPurchased()){
            return;
        }
        // Skips loading when an app-open ad is already cached, so repeated calls do not request a
        // second one.
        if (!DraviZa.Instance().isAppOpenAdsAvailable()) {
            DraviZa.Instance().loadAppOpenAds(UIInterfaceOrientation.ORIENTATION_PORTRAIT);
        }
    }

    public void showAppOpenAd(Activity activity) {

        if (FreeTaskManager.getInstance(activity.getApplicationContext()).isRemovedAdPurchased()){
            return;
        }
        DraviZa.Instance().showAppOpenAds(activity);
    }

    public void showRewardedAd(Activity mActivity, @NonNull RewardedAdCallbacks callbacks,PlaceholderName placeholderName) {

        rewardedCallback=callbacks;
        // When nothing is ready, a reload is started and the caller is told right away that
        // showing failed. The caller may try again later.
        if (DraviZa.Instance().IsRewardedVideoAvailable(placeholderName)) {
           DraviZa.Instance().ShowRewardedVideo(placeholderName, mActivity);
        } else {
           DraviZa.Instance().LoadRewardedVideo(placeholderName);
           // The callback is marked @NonNull and is invoked without a null check.
           callbacks.onRewardedFailedToShow();
        }

    }


    public void showRewardedInterstitialAd(Activity mActivity,@NonNull RewardedInterstitialCallback callback,PlaceholderName placeholderName){
rewardedInterstitialCallback=callback;
        if (DraviZa.Instance().IsRewardedInterstitialAvailable(placeholderName)) {
            DraviZa.Instance().ShowRewardedInterstitial(placeholderName,mActivity);
        }else {
            DraviZa.Instance().LoadRewardedInterstitial(placeholderName);
            callback.onRewardedInterstitialFailedToShow();
        }
    }
    public void showInterstitial(Activity activity,@Nullable AdsCallback adsCallback,PlaceholderName placeholderName){
        if (FreeTaskManager.getInstance(activity.getApplicationContext()).isRemovedAdPurchased()){
            return;
        }
        // Unlike loadInterstitial, this assignment happens after the purchase check, so buyers
        // keep the previous callback.
        interstitialCallback=adsCallback;
        if (DraviZa.Instance().IsInterstitialAvailable(placeholderName)) {
            DraviZa.Instance().ShowInterstitial(placeholderName,activity);
        }else {
            if (adsCallback!=null){
                adsCallback.onFailedToShow();
            }
            DraviZa.Instance().LoadInterstitial(placeholderName);
        }
    }


    public void loadBannerForExit(Context context) {
        // Only creates and sizes the view. The banner is filled later by ShowBanner in
        // showExitBanner.
        exitBannerView=new CAMediatedBannerView(context);

        exitBannerView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
    }

    public void showIconAd(IconAdView iconAdView, PlaceholderName placeholderName, Activity mActivity) {
        if (FreeTaskManager.getInstance(mActivity.getApplicationContext()).isRemovedAdPurchased()){
            return;
        }
        iconAdView.setAnimationType(DravizaSdlIconAnimationConstant.NONE, true);
        DraviZa.Instance().showIconAd(placeholderName, mActivity, iconAdView, IconSize.LargeIcon, new AllAdsIconListener());
    }

    public void showNative(Activity activity, PlaceholderName placeholderName, FrameLayout frameLayout) {
        if (FreeTaskManager.getInstance(activity.getApplicationContext()).isRemovedAdPurchased()){
            return;
        }
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Clears old content first so that repeated calls do not stack native layouts.
        frameLayout.removeAllViews();
        // Inflating with attach=true already adds the root to frameLayout. The following lines
        // remove it and add it again, which leaves it attached exactly once.
        final SampleNativeItemBinding binding = SampleNativeItemBinding.inflate(inflater, frameLayout, true);
        if(binding.getRoot().getParent()!=null) {
            ((ViewGroup)binding.getRoot().getParent()).removeView(binding.getRoot());
        }
        frameLayout.addView(binding.getRoot());
        DraviZa.Instance().loadNativeAd(placeholderName, activity,new DraviZaNativeListener() {
            @Override
            public void onNativeAdLoadFailed()
            {
            }

            @Override
            public void onNativeAdLoaded(MediatedNativeAd loadedAd)
            {
                // Kept in a field, so only the most recently loaded native ad is referenced.
                nativeAd=loadedAd;
                binding.nativeAdFrame.setVisibility(View.VISIBLE);
                binding.nativeAdCallToAction.setTextColor("#ffffff");
                binding.nativeAdCallToAction.setTextSize_UNIT_SP(12);
                nativeAd.setSponsered(binding.nativeAdSponsoredLabel);
                nativeAd.setAdTitle(binding.nativeAdTitle);
                nativeAd.setAdSubTitle(binding.nativeAdSubTitle);
                nativeAd.setAdBody(binding.nativeAdBody);
                nativeAd.registerViewForInteraction(activity, binding.nativeAdIcon, binding.nativeAdMedia, binding.nativeAdCallToAction, binding.nativeAdFrame,binding.adChoicesContainer,binding.nativeCustomView);

            }
        });
    }
    /**
     * The first call, made while no view exists, only creates the view, and nothing is shown. A
     * second call then displays it.
     */
    public void showExitBanner(Activity activity, PlaceholderName placeholderName, FrameLayout frameLayout) {

        if (FreeTaskManager.getInstance(activity.getApplicationContext()).isRemovedAdPurchased()){
            return;
        }
        try
        {
            if(exitBannerView!=null) {
                DraviZa.Instance().ShowBanner(placeholderName,activity,exitBannerView);
                // Adding a view that already has a parent throws. The catch below swallows that,
                // so showing into a second container fails without any signal.
                frameLayout.addView(exitBannerView);
            }
            else
            {
                 loadBannerForExit(activity);
            }
        }
        catch (Exception e)
        {
        }

    }
    ////////////////////////// ADS CallBacks
    @Override
    public void onDraviZaInitializationSuccess() {
        // A null callback means nobody is waiting, and the event is simply ignored.
        if (initializeCallback!=null){
            initializeCallback.onInitialize();
        }
    }

    @Override
    public void onInterstitialAdFailToLoadEvent(PlaceholderName placeholderName) {

    }

    @Override
    public void onInterstitialAdLoadedEvent(PlaceholderName placeholderName) {
        if (interstitialCallback!=null){
            interstitialCallback.onLoaded();
        }

    }

    @Override
    public void onInterstitialAdShownEvent(PlaceholderName placeholderName) {
    }

    @Override
    public void onInterstitialAdClosedEvent(PlaceholderName placeholderName) {
        if(interstitialCallback!=null){
            interstitialCallback.onDismiss();
        }
        // Starts the next load right after dismissal so the placeholder is ready for the next
        // show.
        DraviZa.Instance().LoadInterstitial(placeholderName);
    }

    @Override
    public void onInterstitialAdFailedToShowEvent(PlaceholderName placeholderName) {
        if (interstitialCallback!=null){
            interstitialCallback.onFailedToShow();
        }
    }


    @Override
    public void onInterstitialAdClickedEvent(String s) {

    }

    @Override
    public void onRewardedVideoAdShownEvent(PlaceholderName placeholderName) {

    }

    @Override
    public void onRewardedVideoAdClosedEvent(PlaceholderName placeholderName) {

    }

    @Override
    public void onRewardedVideoAdCompletedEvent(PlaceholderName placeholderName) {
        Log.e("ADS","IN ALL ADS ");
        if (rewardedCallback!=null){
            rewardedCallback.onRewardedCompleted();
        }
        // Preloads with a null callback, which also clears rewardedCallback. Completion is
        // therefore delivered only once.
        loadRewardedAd(placeholderName,null);

    }

    @Override
    public void onRewardedVideoAdLoadedEvent(PlaceholderName placeholderName) {
        if (rewardedCallback!=null){
            rewardedCallback.onRewardedLoaded();
        }
    }

    @Override
    public void onRewardedVideoAdFailToShowEvent(PlaceholderName placeholderName) {
        if (rewardedCallback!=null){
            rewardedCallback.onRewardedFailedToShow();
        }
        loadRewardedAd(placeholderName,null);
    }

    @Override
    public void onRewardedVideoAdFailToLoadEvent(PlaceholderName placeholderName) {
        if (rewardedCallback!=null){
            // A load failure is reported as a failure to show. Callers cannot tell the two apart.
            rewardedCallback.onRewardedFailedToShow();
        }
        Log.e("ADS", "IN ALL ADS Failed To Show");
    }

    @Override
    public void onRewardedVideoAdClickEvent(String s) {

    }

    @Override
    public void onAppOpenAdLoadedEvent(PlaceholderName placeholderName) {

    }

    @Override
    public void onAppOpenAdFailToLoadEvent(PlaceholderName placeholderName) {

    }

    @Override
    public void onAppOpenAdAdShownEvent(PlaceholderName placeholderName) {

    }

    @Override
    public void onAppOpenAdFailedToShowEvent(PlaceholderName placeholderName) {
        // Both failure and close request a new portrait app-open ad so one is ready next time.
        DraviZa.Instance().loadAppOpenAds(UIInterfaceOrientation.ORIENTATION_PORTRAIT);
    }

    @Override
    public void onAppOpenAdClosedEvent(PlaceholderName placeholderName) {
        DraviZa.Instance().loadAppOpenAds(UIInterfaceOrientation.ORIENTATION_PORTRAIT);
    }

    @Override
    public void onRewardedInterstitialAdLoadedEvent(PlaceholderName placeholderName) {
        if (rewardedInterstitialCallback!=null){
            rewardedInterstitialCallback.onLoadRewardedInterstitialSuccess();
        }
    }

    @Override
    public void onRewardedInterstitialAdFailToLoadEvent(PlaceholderName placeholderName) {
        if (rewardedInterstitialCallback!=null){
            rewardedInterstitialCallback.onLoadRewardedInterstitialFailure();
        }
    }

    @Override
    public void onRewardedInterstitialAdShownEvent(PlaceholderName placeholderName) {

    }

    @Override
    public void onRewardedInterstitialAdFailToShowEvent(PlaceholderName placeholderName) {
        if (rewardedInterstitialCallback!=null){
            rewardedInterstitialCallback.onRewardedInterstitialFailedToShow();
        }
        DraviZa.Instance().LoadRewardedInterstitial(placeholderName);
    }

    @Override
    public void onRewardedInterstitialAdCompletedEvent(PlaceholderName placeholderName) {
        if (rewardedInterstitialCallback!=null){
            rewardedInterstitialCallback.onRewardedInterstitialCompleted();
        }
        // Reloads after completion but keeps the current callback, so the next load result also
        // reaches the same caller.
        DraviZa.Instance().LoadRewardedInterstitial(placeholderName);
    }

    @Override
    public void onRewardedInterstitialAdClosedEvent(PlaceholderName placeholderName) {

    }
}
