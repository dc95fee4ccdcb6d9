package com.draviza.sdk;

import android.os.Handler;
import android.os.Looper;

import ads.cache.CampaignCacheManager;

import com.draviza.sdk.immersiveads.ImmersiveAdAspectRatioSize;
import com.draviza.sdk.model.BaseCampaign;

/**
 * Takes the session's next campaign of a type for a placeholder, caches its creative, and tells
 * the listener on the main thread once it is ready to show, or why not.
 */
public class CampaignFetcher implements CacheCallback, Runnable {

    /**
     * Failure codes: the session has no campaign of the type, or its creative failed to cache.
     */
    public static final int NO_CAMPAIGN = -5;
    public static final int CACHE_FAILED = -6;

    public interface FetchListener {
        void onCampaignFetched(BaseCampaign campaign);

        void onCampaignFetchFailed(int errorCode, String reason);
    }

    public final String placeholderName;
    public final BaseCampaign.CampaignType campaignType;
    /**
     * Rewarded campaigns are cached through the rewarded queue.
     */
    public final boolean isRewarded;
    public final FetchListener listener;
    public final ImmersiveAdAspectRatioSize aspectRatioSize;
    public BaseCampaign campaign;
    public int errorCode;
    public String reason;

    public CampaignFetcher(String placeholderName, BaseCampaign.CampaignType campaignType, boolean isRewarded, FetchListener listener, ImmersiveAdAspectRatioSize aspectRatioSize) {
        this.placeholderName = placeholderName;
        this.campaignType = campaignType;
        this.isRewarded = isRewarded;
        this.listener = listener;
        this.aspectRatioSize = aspectRatioSize;
    }

    public void fetch() {
        campaign = SdkConfig.getInstance().nextCampaign(campaignType);
        if (campaign == null) {
            deliver(NO_CAMPAIGN, "No " + campaignType + " campaign for " + placeholderName);
            return;
        }
        if (campaignType == BaseCampaign.CampaignType.IMMERSIVE_IMAGE || campaignType == BaseCampaign.CampaignType.IMMERSIVE_VIDEO) {
            if (campaign.isImmersiveCached(aspectRatioSize)) {
                onSuccess();
            } else {
                CampaignCacheManager.getInstance().loadImmersiveAd(campaign, this, null, aspectRatioSize);
            }
        } else if (campaign.isCached()) {
            onSuccess();
        } else {
            campaign.cacheCallback = this;
            if (isRewarded) {
                CampaignCacheManager.getInstance().cacheRewardedAd(campaign, null);
            } else {
                CampaignCacheManager.getInstance().cacheCampaignImages(campaign, null);
            }
            // Nothing was queued (the campaign names no creative), so no download will answer.
            if (campaign.cacheCallback == this && campaign.getCampaignState() != BaseCampaign.CampaignState.Caching) {
                campaign.cacheCallback = null;
                onFailure();
            }
        }
    }

    @Override
    public void onSuccess() {
        deliver(0, null);
    }

    @Override
    public void onFailure() {
        deliver(CACHE_FAILED, "Caching failed for campaign " + campaign.getCampaignId());
    }

    public void deliver(int errorCode, String reason) {
        this.errorCode = errorCode;
        this.reason = reason;
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        if (errorCode == 0) {
            listener.onCampaignFetched(campaign);
        } else {
            listener.onCampaignFetchFailed(errorCode, reason);
        }
    }
}
