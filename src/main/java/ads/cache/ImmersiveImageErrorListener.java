/*
 * Handles a failed immersive image download by recording a failed cache result on the campaign,
 * logging the URL and calling the optional callback's onFailure. The result is keyed by the target
 * URL with its spaces removed. The campaign must be an ImmersiveImageCampaign, since the cast
 * happens when the failure arrives.
 */
package ads.cache;

import androidx.annotation.Nullable;

import com.draviza.sdk.CacheCallback;
import com.draviza.sdk.model.BaseCampaign;
import com.draviza.sdk.model.ImmersiveImageCampaign;
import com.guardanis.imageloader.CAImageRequest;

import app.log.SdkLogger;

public final class ImmersiveImageErrorListener implements CAImageRequest.ImageErrorCallback {
    @Override
    public final void onImageLoadingFailure(CAImageRequest request, @Nullable Throwable exception) {
        ((ImmersiveImageCampaign) campaign).setCacheResult(false, request.getTargetUrl().toString().replace(" ", ""));
        SdkLogger.getInstance().log("tagCt", "Failed to download ImmersiveImage Camapign file from url " + request.getTargetUrl(), SdkLogger.LogLevel.INFO, SdkLogger.LogCategory.ALL);

        if (callback != null) {
            callback.onFailure();
        }
    }

    public ImmersiveImageErrorListener(BaseCampaign campaign, @Nullable CacheCallback callback) {
        this.campaign = campaign;
        this.callback = callback;
    }

    public final @Nullable CacheCallback callback;
    public final BaseCampaign campaign;
}
