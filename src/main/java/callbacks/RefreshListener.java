package callbacks;

import com.draviza.sdk.AdManager;
import com.draviza.sdk.CampaignFetcher;
import com.draviza.sdk.immersiveads.ImmersiveAdBase;
import com.draviza.sdk.model.BaseCampaign;

/**
 * Hands a refreshed campaign to an immersive ad and tells its delegate; with none, the failure is
 * reported and the next refresh scheduled.
 */
public final class RefreshListener implements CampaignFetcher.FetchListener {
    public final ImmersiveAdBase ad;

    public RefreshListener(ImmersiveAdBase ad) {
        this.ad = ad;
    }

    @Override
    public void onCampaignFetched(BaseCampaign campaign) {
        ad.refreshCampaign = campaign;
        synchronized (ad) {
            if (ad.immersiveAdDelegate != null) {
                ad.immersiveAdDelegate.immersiveAdRefreshEvent(ad.placeholderName);
            }
        }
    }

    @Override
    public void onCampaignFetchFailed(int errorCode, String reason) {
        AdManager.getInstance().reportFailure(ad.placeholderName, errorCode);
        ad.scheduleRefresh();
    }
}
