package com.draviza.sdk;

import com.draviza.sdk.model.BaseCampaign;

/**
 * Told when a download of a campaign's creative starts.
 */
public interface CampaignCacheListener {
    void onCacheStarted(BaseCampaign campaign);
}
