package com.draviza.sdk.model;

import com.draviza.sdk.immersiveads.ImmersiveAdAspectRatioSize;

import java.util.Map;

/**
 * An immersive campaign with one image per aspect ratio, named like "16_9" in "creatives".
 */
public class ImmersiveImageCampaign extends BaseCampaign {
    public ImmersiveImageCampaign(Map<String, Object> fields) {
        super(fields);
    }

    public void setCampaignState(CampaignState state, ImmersiveAdAspectRatioSize aspectRatioSize) {
        creativeStates.put(aspectRatioSize.getAspectRatio(), state);
    }

    @Override
    public void setCacheResult(boolean success, String url) {
        recordCreative(success, url);
    }
}
