package com.draviza.sdk.model;

import java.util.Map;

/**
 * An immersive campaign with one video per aspect ratio.
 */
public class ImmersiveVideoCampaign extends ImmersiveImageCampaign {
    public ImmersiveVideoCampaign(Map<String, Object> fields) {
        super(fields);
    }
}
