/*
 * Relays the loader's download-start event for a campaign image to the optional cache listener as
 * onCacheStarted with the stored campaign. Each image request gets its own instance, so one
 * campaign may report several starts.
 */
package ads.cache;

import androidx.annotation.Nullable;

import com.draviza.sdk.CampaignCacheListener;
import com.draviza.sdk.model.BaseCampaign;
import com.guardanis.imageloader.CADownloadStartListener;

public final class ImageDownloadStartListener implements CADownloadStartListener {
    public ImageDownloadStartListener(@Nullable CampaignCacheListener listener, BaseCampaign campaign) {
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
