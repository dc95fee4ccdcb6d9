/*
 * Relays the start of an immersive image download to the optional cache listener, reporting the
 * campaign passed in at construction. A null listener makes the event a no-op, and the campaign
 * itself is not checked.
 */
package ads.cache;

import androidx.annotation.Nullable;

import com.draviza.sdk.CampaignCacheListener;
import com.draviza.sdk.model.BaseCampaign;
import com.guardanis.imageloader.CADownloadStartListener;

public final class ImmersiveImageDownloadStartListener implements CADownloadStartListener {
    public ImmersiveImageDownloadStartListener(CampaignCacheListener listener, BaseCampaign campaign) {
        this.listener = listener;
        this.campaign = campaign;
    }

    @Override
    public final void onDownloadStarted() {
        if (listener != null) {
            listener.onCacheStarted(campaign);
        }
    }

    public final @Nullable CampaignCacheListener listener;
    public final BaseCampaign campaign;
}
