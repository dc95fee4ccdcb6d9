/*
 * Concrete immersive ad that ties one placeholder's campaign to the SDK. loadCampaign stores the
 * campaign and resolves its creative URL, and getImmersiveContent maps that URL to a path in the
 * image file cache. The track methods report impressions, clicks and close to the SDK, and notify
 * the delegate on new threads. Each impression schedules a delayed task on the main looper that
 * fetches a new campaign unless the ad is closed. getImmersiveContentForRefresh then swaps in
 * refreshCampaign if its creative is cached. trackAdClose nulls sdk and campaign and sets closed,
 * which ends the refresh cycle.
 */
package com.draviza.sdk.immersiveads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.draviza.sdk.AdManager;
import com.draviza.sdk.ApplicationConstants;
import com.draviza.sdk.CampaignFetcher;
import com.draviza.sdk.NetworkUtils;
import com.draviza.sdk.SDK;
import com.draviza.sdk.SdkConfig;
import com.draviza.sdk.helper.ActionHelper;
import com.draviza.sdk.model.ApplicationMode;
import com.draviza.sdk.model.BaseCampaign;
import com.draviza.sdk.videoads.RedirectUserListener;
import com.guardanis.imageloader.CAImageLoader;
import app.log.SdkLogger;
import callbacks.ClickTask;
import callbacks.RefreshListener;

import java.io.File;
import java.util.ArrayList;

public class ImmersiveAdBase extends CAUnityImmersiveAd implements RedirectUserListener
{
    /**
     * Campaign currently shown; set by loadCampaign and nulled on close.
     */
    public BaseCampaign campaign;
    public SDK sdk;
    /**
     * True while a browser redirect is underway; it blocks click handling until openedStore or
     * loadCampaign resets it.
     */
    public boolean redirecting = false;
    public String placeholderName;
    /**
     * Set on close; the scheduled refresh task checks it and stops rescheduling.
     */
    public boolean closed = false;
    /**
     * Lets trackImpression count only the first call per display; reset on close.
     */
    public boolean impressionTracked = false;
    /**
     * Creative URL for this ad's aspect ratio, used as the image cache key.
     */
    public String creativeUrl ="";
    /**
     * Milliseconds timestamp of the last impression or click; the gap to the next click is passed
     * to onAdClick.
     */
    public long lastEventTime = 0;
    /**
     * Set after a click is processed and cleared on each impression; passed to
     * ActionHelper.shouldTrackClick.
     */
    public boolean clickHandled = false;
    public ImmersiveAdAspectRatioSize aspectRatioSize;
    /**
     * Milliseconds between refreshes.
     */
    public int refreshDelay;
    /**
     * Next campaign to swap in on refresh, read by getImmersiveContentForRefresh and
     * isImageForRefresh.
     */
    public BaseCampaign refreshCampaign;

    /**
     * If refreshCampaign is cached for this aspect ratio, it becomes the current campaign and its
     * file path is returned. Otherwise the method logs, reports failure code -5 when there is no
     * refresh campaign, schedules another refresh and returns an empty string.
     */
    @Override
    public String getImmersiveContentForRefresh()
    {
        Log.d("CAUnityImmersiveAdBase", "getAssetPathForRefresh");

        if (refreshCampaign != null) {
            if (refreshCampaign.isImmersiveCached(aspectRatioSize)) {
                loadCampaign(placeholderName,refreshCampaign);
                return getImmersiveContent();
            }
            else{
                SdkLogger.getInstance().log("refreshIconCampaign","In Refresh IconAd: campaign is not cached", SdkLogger.LogLevel.DEBUG, SdkLogger.LogCategory.ALL);
            }
        }else{
            SdkLogger.getInstance().log("refreshIconCampaign","Refresh  IconAd failed, CNF  "+placeholderName, SdkLogger.LogLevel.DEBUG, SdkLogger.LogCategory.ALL);
            AdManager.getInstance().reportFailure(placeholderName, -5);}
        // Reached on both failure paths, so the refresh cycle continues.
        scheduleRefresh();
        return "";
    }

    /**
     * Handles clicks only when immersiveClickable is set, the mode is Production and no redirect
     * is in progress.
     */
    @Override
    public void trackClick() {


        if(ApplicationConstants.immersiveClickable) {
            Log.w("SDK_TAG", "campaign is clicked and processing click...");

            if (ApplicationConstants.applicationMode != null && ApplicationConstants.applicationMode == ApplicationMode.Production && !redirecting) {
                if (ActionHelper.shouldTrackClick(clickHandled, campaign)) {
                    if (sdk != null && campaign != null) {
                        // style is the time since the previous impression or click: an impression
                        // at 1000 and a click at 4500 give 3500, and lastEventTime then moves to
                        // 4500.
                        long currentTime = System.currentTimeMillis();
                        long style = currentTime - lastEventTime;
                        lastEventTime = currentTime;
                        sdk.onAdClick(campaign, placeholderName, false, style);
                    }
                    // The delegate is notified through ClickTask on a new thread.
                    if (immersiveAdDelegate != null)  new Thread(new ClickTask(this)).start();

                }

                // redirecting is set before the redirect, so repeat clicks are ignored until
                // openedStore clears it.
                if(campaign != null && campaign.isRedirectionEnabled()){
                    redirecting = true;
                    sdk.reDirectUserToBrowser(campaign, placeholderName, null, false, ImmersiveAdBase.this);
                }
                // Set whether or not shouldTrackClick allowed tracking this time.
                clickHandled = true;
            }
        }
        else{
            Log.w("draviza_sdk", "ImmersiveAd is not clickable due to immersiveClickable bit is set as false");
        }

    }

    /**
     * The config interval is read as seconds and converted to milliseconds, so "30" becomes 30000.
     * Any exception while reading or parsing it falls back to 5*60*1000 = 300000.
     */
    public ImmersiveAdBase(SDK sdk, ImmersiveAdAspectRatioSize aspectRatioSize){
        this.aspectRatioSize =aspectRatioSize;
        this.sdk = sdk;
        try {
            refreshDelay = Integer.parseInt(SdkConfig.getInstance().getRefreshInterval())*1000;
        }catch (Exception exception){
            refreshDelay = 5*60*1000;
        }
    }

    /**
     * Resets redirecting and resolves the creative URL for this ad's aspect ratio; campaign must
     * be non-null or the URL lookup throws.
     */
    public void loadCampaign(String placeholderName, BaseCampaign campaign) {
        redirecting = false;
        this.placeholderName = placeholderName;
        this.campaign = campaign;
        new ArrayList<String>();
        creativeUrl =  campaign.getImmersiveAdCreativeUrl(aspectRatioSize);
    }

    /**
     * Posts one delayed task to the main looper. Each run either reschedules itself while offline
     * or starts a fetch whose result goes to RefreshListener; nothing cancels the post, so the
     * closed flag is what ends the cycle.
     */
    public final void scheduleRefresh()
    {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!closed)
                {
                    // Offline: tries again after another full refreshDelay.
                    if(!NetworkUtils.isConnected(sdk.context)){
                        SdkLogger.getInstance().log("CAUnityImmersiveAdBase", "In canRefreshImmersiveAd Device not connected to internet", SdkLogger.LogLevel.DEBUG, SdkLogger.LogCategory.ALL);
                        scheduleRefresh();
                    }
                    else{
                        // Fetches an IMMERSIVE_IMAGE campaign for the same placeholder and aspect
                        // ratio.
                        CampaignFetcher campaignFetcher = new CampaignFetcher(placeholderName,BaseCampaign.CampaignType.IMMERSIVE_IMAGE,false,new RefreshListener(ImmersiveAdBase.this),aspectRatioSize);
                        campaignFetcher.fetch();
                    }
                }
            }
        }, refreshDelay);
    }

    /**
     * Returns the SDK's AdChoices path, or an empty string if the lookup throws, including after
     * close has nulled sdk.
     */
    @Override
    public String getAdChoicesByteArray() {
        String str = "";
        try {
            str = sdk.getImmersiveAdChoicesPath();
        } catch (Exception e) {
        }

        return str;
    }

    /**
     * Resolves creativeUrl through the image loader's file cache and returns the absolute path of
     * that cache file.
     */
    public String getImmersiveContent() {
        File file = CAImageLoader.getInstance(sdk.context).getFileCache().getFile(creativeUrl);
        return file.getAbsolutePath();
    }

    /**
     * True only for IMMERSIVE_IMAGE campaigns; campaign must be set.
     */
    public boolean isImage() {
        return campaign.getCampaignType() == BaseCampaign.CampaignType.IMMERSIVE_IMAGE;
    }

    /**
     * False when no refresh campaign is waiting.
     */
    public boolean isImageForRefresh() {
        return refreshCampaign != null && refreshCampaign.getCampaignType() == BaseCampaign.CampaignType.IMMERSIVE_IMAGE;
    }

    public void openPrivacyPolicy() {
        ActionHelper.openUrl(ApplicationConstants.urlPrivacyPolicy, sdk.context);
    }

    /**
     * Redirect callback: clears redirecting whatever the outcome, which allows clicks again.
     */
    public void openedStore(boolean success) {
        redirecting = false;
    }

    /**
     * Acts only while a campaign is loaded, so a second call does nothing. It clears state, sets
     * closed to stop refreshes and notifies the delegate on a new thread.
     */
    public void trackAdClose() {
        if (campaign != null){
            impressionTracked = false;
            closed = true;
            sdk = null;
            campaign = null;
            if(immersiveAdDelegate != null) new Thread(new Runnable() {
                @Override
                public void run() {
                    // All delegate threads here synchronize on the ad and check for null, so
                    // nulling the delegate after immersiveAdClosed means no shown callback follows
                    // the close.
                    synchronized (ImmersiveAdBase.this) {
                        if(immersiveAdDelegate != null)
                        {
                            immersiveAdDelegate.immersiveAdClosed(placeholderName);
                            immersiveAdDelegate = null;
                        }
                    }
                }
            }).start();
        }
        else return;
    }

    /**
     * Counts only the first impression per display: it clears clickHandled, stamps lastEventTime
     * for click timing, reports to the SDK, starts the refresh timer and notifies the delegate.
     */
    public void trackImpression() {
        if (!impressionTracked) {
            clickHandled = false;
            impressionTracked = true;
            lastEventTime = System.currentTimeMillis();
            sdk.onImmersiveAdImpression(campaign, placeholderName);
            scheduleRefresh();
            if(immersiveAdDelegate != null) new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (ImmersiveAdBase.this) {
                        if(immersiveAdDelegate != null)
                        {
                            immersiveAdDelegate.immersiveAdShown(placeholderName);
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * Like trackImpression but without the impressionTracked check, so every refreshed creative is
     * reported and schedules the next refresh.
     */
    public void trackImpressionForRefresh() {
        clickHandled = false;
        lastEventTime = System.currentTimeMillis();
        sdk.onImmersiveAdImpression(campaign, placeholderName);
        scheduleRefresh();
        if(immersiveAdDelegate != null) new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (ImmersiveAdBase.this) {
                    if(immersiveAdDelegate != null)
                    {
                        immersiveAdDelegate.immersiveAdShown(placeholderName);
                    }
                }
            }
        }).start();
    }
}
