/*
 * Handles a finished banner image download: it casts the campaign to BannerCampaign and records
 * success under the target URL with every space removed (so "a b.png" is stored as "ab.png"), logs
 * the URL, then calls the optional callback's onSuccess. Because the cast runs only when the
 * download completes, a campaign of another class fails at that moment rather than at
 * construction.
 */
package ads.cache;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.draviza.sdk.CacheCallback;
import com.draviza.sdk.model.BaseCampaign;
import com.draviza.sdk.model.BannerCampaign;
import com.guardanis.imageloader.CAImageRequest;

import app.log.SdkLogger;

public final class BannerImageSuccessListener implements CAImageRequest.ImageSuccessCallback {
    @Override
    public final void onImageReady(CAImageRequest request, Drawable result) {
        ((BannerCampaign) campaign).setCacheResult(true,request.getTargetUrl().toString().replace(" ", ""));
        SdkLogger.getInstance().log("CacheManager", "Downloaded BANNER Camapign file from url " + request.getTargetUrl(), SdkLogger.LogLevel.INFO, SdkLogger.LogCategory.LOCAL);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public BannerImageSuccessListener(BaseCampaign campaign, @Nullable CacheCallback callback) {
        this.campaign = campaign;
        this.callback = callback;
    }

    public final @Nullable
    CacheCallback callback;
    public final BaseCampaign campaign;
}
