package com.draviza.sdk.model;

import com.draviza.sdk.bannerads.DravizaSdkBannerSize;

import java.util.Map;

/**
 * A banner campaign with one image per banner size, named by the size in "creatives".
 */
public class BannerCampaign extends BaseCampaign {
    public BannerCampaign(Map<String, Object> fields) {
        super(fields);
    }

    public String getBannerImageUrl(DravizaSdkBannerSize bannerSize) {
        return creatives.get(bannerSize.name());
    }

    public void setCampaignState(CampaignState state, DravizaSdkBannerSize bannerSize) {
        creativeStates.put(bannerSize.name(), state);
    }

    @Override
    public void setCacheResult(boolean success, String url) {
        recordCreative(success, url);
    }
}
