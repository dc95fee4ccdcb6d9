/*
 * Adds a video URL and flag to a campaign, which finishes caching only when both video and images
 * are cached; whichever arrives last triggers finishCaching.
 */
package com.draviza.sdk.model;

import java.util.Map;

/**
 * A campaign with a video besides its images; it is cached once both are.
 */
public class VideoCampaign extends BaseCampaign {
    public String videoUrl;
    public boolean videoCached;

    public VideoCampaign(Map<String, Object> fields) {
        super(fields);
        videoUrl = (String) fields.get("videoUrl");
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isVideoCached() {
        return videoCached;
    }

    public void setVideoCached(boolean cached) {
        videoCached = cached;
        // Clearing the flag with false reports nothing and leaves campaignState as it was.
        if (cached && isCached()) {
            campaignState = CampaignState.Cached;
            finishCaching(true);
        }
    }

    /**
     * Sets the flag directly, without checking imagePathsMap or finishing caching.
     */
    public void setIsCampaignMainImageCached(boolean cached) {
        campaignMainImageCached = cached;
    }

    @Override
    public boolean isCached() {
        return campaignMainImageCached && videoCached;
    }
}
