/*
 * Handles a completed immersive video download by marking the ImmersiveVideoCampaign as cached for
 * the target URL with its spaces stripped, then logging and calling the optional callback's
 * onSuccess. The string key is derived from the request on every call; for example, a target of "v
 * 1.mp4" is stored as "v1.mp4".
 */
package ads.cache;

import androidx.annotation.Nullable;

import com.draviza.sdk.CacheCallback;
import com.draviza.sdk.model.BaseCampaign;
import com.draviza.sdk.model.ImmersiveVideoCampaign;
import com.guardanis.imageloader.CAVideoRequest;

import app.log.SdkLogger;

public final class ImmersiveVideoSuccessListener implements CAVideoRequest.VideoSuccessCallback {
    @Override
    public final void onVideoDownloaded(CAVideoRequest request) {
        ((ImmersiveVideoCampaign) campaign).setCacheResult(true,request.getTargetUrl().toString().replace(" ", ""));
        SdkLogger.getInstance().log("tagCt", "Successfully downloaded ImmersiveVideo Camapign file from url " + request.getTargetUrl(), SdkLogger.LogLevel.INFO, SdkLogger.LogCategory.ALL);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public ImmersiveVideoSuccessListener(BaseCampaign campaign, @Nullable CacheCallback callback) {
        this.campaign = campaign;
        this.callback = callback;
    }

    public final @Nullable
    CacheCallback callback;
    public final BaseCampaign campaign;
}
