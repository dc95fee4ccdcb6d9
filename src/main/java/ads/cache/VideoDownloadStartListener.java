/*
 * Reports the start of a video download to the optional cache listener with the stored campaign.
 * cacheCampaignImages attaches it only to the video request, so that campaign's images report no
 * start event.
 */
package ads.cache;

import androidx.annotation.Nullable;

import com.draviza.sdk.CampaignCacheListener;
import com.draviza.sdk.model.BaseCampaign;
import com.guardanis.imageloader.CADownloadStartListener;

public final class VideoDownloadStartListener implements CADownloadStartListener {
    public VideoDownloadStartListener(CampaignCacheListener listener, BaseCampaign campaign) {
        this.listener = listener;
        this.campaign = campaign;
    }

    @Override
    public final void onDownloadStarted() {
        if (listener != null) {
            listener.onCacheStarted(campaign);
        }
    }

    public final @Nullable
    CampaignCacheListener listener;
    public final BaseCampaign campaign;
}
