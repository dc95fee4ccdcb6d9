/*
 * Handles a failed immersive video download: the campaign is cast to ImmersiveVideoCampaign and
 * given a failed cache result for the target URL with its spaces removed. The failure is then
 * logged, and the optional callback's onFailure runs last. A campaign of another class throws
 * ClassCastException at that moment.
 */
package ads.cache;

import androidx.annotation.Nullable;

import com.draviza.sdk.CacheCallback;
import com.draviza.sdk.model.BaseCampaign;
import com.draviza.sdk.model.ImmersiveVideoCampaign;
import com.guardanis.imageloader.CAVideoRequest;

import app.log.SdkLogger;

public final class ImmersiveVideoErrorListener implements CAVideoRequest.VideoErrorCallback {
    @Override
    public final void onVideoFailed(CAVideoRequest request) {
        ((ImmersiveVideoCampaign) campaign).setCacheResult(false, request.getTargetUrl().toString().replace(" ", ""));
        SdkLogger.getInstance().log("tagCt", "Failed to download ImmersiveVideo Camapign file from url " + request.getTargetUrl(), SdkLogger.LogLevel.INFO, SdkLogger.LogCategory.ALL);
        if (callback != null) {
            callback.onFailure();
        }
    }

    public ImmersiveVideoErrorListener(BaseCampaign campaign, @Nullable CacheCallback callback) {
        this.campaign = campaign;
        this.callback = callback;
    }

    public final @Nullable CacheCallback callback;
    public final BaseCampaign campaign;
}
