package com.draviza.sdk;

import com.draviza.sdk.model.BaseCampaign;
import com.draviza.sdk.model.SessionModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the current ad session: its token, refresh interval and campaigns.
 */
public class SdkConfig {

    public static SdkConfig instance;
    public SessionModel session;
    /**
     * Next campaign to hand out per type, so successive fetches take turns.
     */
    public HashMap<BaseCampaign.CampaignType, Integer> nextIndex = new HashMap<>();

    public static synchronized SdkConfig getInstance() {
        if (instance == null) {
            instance = new SdkConfig();
        }
        return instance;
    }

    public synchronized void setSession(SessionModel session) {
        this.session = session;
        nextIndex.clear();
    }

    public String getSessionToken() {
        return session != null ? session.sessionToken : null;
    }

    /**
     * In seconds, as the server sent it; null before a session starts.
     */
    public String getRefreshInterval() {
        return session != null ? session.refreshInterval : null;
    }

    /**
     * The session's campaigns of this type in turn, or null when it has none.
     */
    public synchronized BaseCampaign nextCampaign(BaseCampaign.CampaignType type) {
        if (session == null) {
            return null;
        }
        ArrayList<BaseCampaign> ofType = new ArrayList<>();
        for (BaseCampaign campaign : session.campaigns) {
            if (campaign.getCampaignType() == type) {
                ofType.add(campaign);
            }
        }
        if (ofType.isEmpty()) {
            return null;
        }
        Integer index = nextIndex.get(type);
        int i = index == null ? 0 : index % ofType.size();
        nextIndex.put(type, i + 1);
        return ofType.get(i);
    }
}
