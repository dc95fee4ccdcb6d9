package com.draviza.sdk.model;

import java.util.Map;

/**
 * A video campaign that rewards the user; it is cached through the rewarded queue.
 */
public class RewardedCampaign extends VideoCampaign {
    public RewardedCampaign(Map<String, Object> fields) {
        super(fields);
    }
}
