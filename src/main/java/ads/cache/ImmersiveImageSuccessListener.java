/*
 * Handles a finished immersive image download: the campaign, cast to ImmersiveImageCampaign, gets
 * a successful cache result for the target URL with every space stripped. The URL is then logged
 * and the optional callback's onSuccess runs. Marking the campaign comes first, so by the time the
 * callback runs the result is already recorded.
 */
package ads.cache;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.draviza.sdk.CacheCallback;
import com.draviza.sdk.model.BaseCampaign;
import com.draviza.sdk.model.ImmersiveImageCampaign;
import com.guardanis.imageloader.CAImageRequest;

import app.log.SdkLogger;

public final class ImmersiveImageSuccessListener implements CAImageRequest.ImageSuccessCallback {
    @Override
    public final void onImageReady(CAImageRequest request, Drawable result) {
        ((ImmersiveImageCampaign) campaign).setCacheResult(true, request.getTargetUrl().toString().replace(" ", ""));
        SdkLogger.getInstance().log("tagCt", "Successfully downloaded ImmersiveImage Camapign file from url " + request.getTargetUrl(), SdkLogger.LogLevel.INFO, SdkLogger.LogCategory.ALL);

        if (callback != null) {
            callback.onSuccess();
        }
    }

    public ImmersiveImageSuccessListener(BaseCampaign campaign, @Nullable CacheCallback callback) {
        this.campaign = campaign;
        this.callback = callback;
    }

    public final @Nullable CacheCallback callback;
    public final BaseCampaign campaign;
}
