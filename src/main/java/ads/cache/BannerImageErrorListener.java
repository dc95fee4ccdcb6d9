/*
 * Handles a failed banner image download by logging a warning with the target URL and then calling
 * the optional cache callback's onFailure. It holds no campaign, so the campaign's own cache
 * result is not updated on failure.
 */
package ads.cache;

import androidx.annotation.Nullable;

import com.draviza.sdk.CacheCallback;
import com.guardanis.imageloader.CAImageRequest;

import app.log.SdkLogger;

public final class BannerImageErrorListener implements CAImageRequest.ImageErrorCallback {
    @Override
    public final void onImageLoadingFailure(CAImageRequest request, @Nullable Throwable exception) {
        SdkLogger.getInstance().log("CacheManager", "Failed to download BANNER Camapign file from url " + request.getTargetUrl(), SdkLogger.LogLevel.WARNING, SdkLogger.LogCategory.ALL);
        if (callback != null) {
            callback.onFailure();
        }
    }

    public BannerImageErrorListener(@Nullable CacheCallback callback) {
        this.callback = callback;
    }

    public final
    @Nullable
    CacheCallback callback;
}
