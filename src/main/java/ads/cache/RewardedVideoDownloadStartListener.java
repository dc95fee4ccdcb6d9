/*
 * Tells the cache listener, when it is not null, that the rewarded video download for the stored
 * campaign has begun. cacheRewardedAd attaches it only to the video request, not to the images.
 */
package ads.cache;

import com.draviza.sdk.CampaignCacheListener;
import com.draviza.sdk.model.BaseCampaign;
import com.guardanis.imageloader.CADownloadStartListener;

public final class RewardedVideoDownloadStartListener implements CADownloadStartListener {
    public RewardedVideoDownloadStartListener(CampaignCacheListener listener, BaseCampaign campaign) {
        this.listener = listener;
        this.campaign = campaign;
    }

    @Override
    public final void onDownloadStarted() {
        if (listener != null) {
            listener.onCacheStarted(campaign);
        }
    }

    public final CampaignCacheListener listener;
    public final BaseCampaign campaign;
}
