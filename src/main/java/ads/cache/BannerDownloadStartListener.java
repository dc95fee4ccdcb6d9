/*
 * Forwards the loader's download-start event for a banner image to the cache listener as
 * onCacheStarted, passing the campaign given at construction. Nothing happens if the listener is
 * null, and both values are fixed once constructed.
 */
package ads.cache;

import com.draviza.sdk.CampaignCacheListener;
import com.draviza.sdk.model.BaseCampaign;
import com.guardanis.imageloader.CADownloadStartListener;

public final class BannerDownloadStartListener implements CADownloadStartListener {
    public BannerDownloadStartListener(CampaignCacheListener listener, BaseCampaign campaign) {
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
