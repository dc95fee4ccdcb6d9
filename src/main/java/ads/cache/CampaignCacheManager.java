/*
 * Turns a campaign into download requests for its images and videos and hands them to the shared
 * RequestQueueManager. Each load method reads the creative URLs from the campaign and builds a
 * CAImageRequest or CAVideoRequest whose cache lifetime comes from getCacheDuration. It attaches
 * success, error and download-start listeners from this package or from RequestQueueManager,
 * enqueues the request and marks the campaign as Caching. Results arrive later through those
 * listeners, which update the campaign and notify the optional callback. Banner, immersive and
 * standard ads use the default queue, and rewarded ads use the rewarded queue.
 */
package ads.cache;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.draviza.sdk.ApplicationConstants;
import com.draviza.sdk.CacheCallback;
import com.draviza.sdk.CampaignCacheListener;
import com.draviza.sdk.NetworkUtils;
import com.draviza.sdk.RequestQueueManager;
import com.draviza.sdk.bannerads.DravizaSdkBannerSize;
import com.draviza.sdk.immersiveads.ImmersiveAdAspectRatioSize;
import com.draviza.sdk.model.BaseCampaign;
import com.draviza.sdk.model.BannerCampaign;
import com.draviza.sdk.model.CacheRequest;
import com.draviza.sdk.model.ImmersiveImageCampaign;
import com.draviza.sdk.model.ImmersiveVideoCampaign;
import com.draviza.sdk.model.RewardedCampaign;
import com.draviza.sdk.model.VideoCampaign;
import com.guardanis.imageloader.CAImageRequest;
import com.guardanis.imageloader.CAVideoRequest;

import app.log.SdkLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Primary responsible for maintaining campaign cache
 */
public class CampaignCacheManager {
    /**
     * Shared instance, created by getInstance on first use; being public, it can also be read or
     * replaced directly.
     */
    public static CampaignCacheManager instance;

    /**
     * singleton instance
     */
    public static CampaignCacheManager getInstance() {
        // Built on the first call and returned unchanged on every later call.
        if (instance == null) {
            instance = new CampaignCacheManager();
        }
        return instance;
    }

    /**
     * returns cache duration for provided campaign type
     */
    public final long getCacheDuration(BaseCampaign.CampaignType type) {
        // Maps each campaign type to its time-to-live constant, which becomes the maximum cache
        // age of every request built here. VIDEOAD shares the interstitial value, and the two
        // immersive types share one value.
        if (type == BaseCampaign.CampaignType.INTERSTITIALAD || type == BaseCampaign.CampaignType.VIDEOAD)
            return ApplicationConstants.timeToLiveInterstitial;
        else if (type == BaseCampaign.CampaignType.REWARDEDAD)
            return ApplicationConstants.timeToLiveRewarded;
        else if (type == BaseCampaign.CampaignType.BANNERAD)
            return ApplicationConstants.timeToLiveBanner;
        else if (type == BaseCampaign.CampaignType.NATIVEAD)
            return ApplicationConstants.timeToLiveNative;
        else if (type == BaseCampaign.CampaignType.ICONAD)
            return ApplicationConstants.timeToLiveIcon;
        else if (type == BaseCampaign.CampaignType.IMMERSIVE_IMAGE || type == BaseCampaign.CampaignType.IMMERSIVE_VIDEO)
            return ApplicationConstants.timeToLiveImmersive;
        // Any other type, including null, falls back to the interstitial time-to-live.
        return ApplicationConstants.timeToLiveInterstitial;
    }

    /**
     * responsible for loading banner image from url
     */
    public void loadBannerAd(BaseCampaign campaignObj, DravizaSdkBannerSize bannerSize, @Nullable CacheCallback callback, @Nullable CampaignCacheListener cacheListener) {
        // The campaign must be a BannerCampaign; any other class throws ClassCastException here,
        // before anything is queued.
        BannerCampaign campaign = (BannerCampaign) campaignObj;
        String mainImgUrl = campaign.getBannerImageUrl(bannerSize);
        // With a null or empty URL for this size, nothing is queued, no callback fires and the
        // campaign state stays as it was.
        if (!TextUtils.isEmpty(mainImgUrl)) {
            CAImageRequest<?> caRequest = new CAImageRequest<>(ApplicationConstants.context);
            // Asks the loader for an image as wide as the device screen.
            caRequest.setRequiredImageWidth(NetworkUtils.getScreenWidth(ApplicationConstants.context));
            // The success listener records the result on the campaign and calls
            // callback.onSuccess. The error listener only logs and calls callback.onFailure. The
            // start listener forwards to cacheListener.onCacheStarted.
            caRequest.setSuccessCallback(new BannerImageSuccessListener(campaignObj, callback));
            caRequest.setErrorCallback(new BannerImageErrorListener(callback));
            caRequest.setDownloadStartListener(new BannerDownloadStartListener(cacheListener, campaignObj));
            caRequest.setTargetUrl(mainImgUrl);
            caRequest.setMaxCacheDurationMs(getCacheDuration(campaignObj.getCampaignType()));
            // Queued on the default queue under the campaign's own type; only after this is the
            // campaign set to Caching for this banner size.
            RequestQueueManager.getInstance().enqueue(
                    new CacheRequest(RequestQueueManager.getInstance().getDefaultQueue(), caRequest, campaignObj.getCampaignType())
            );
            ((BannerCampaign) campaignObj).setCampaignState(BaseCampaign.CampaignState.Caching, bannerSize);
            SdkLogger.getInstance().debug("tagResponse", "Url formed is :" + mainImgUrl);
        }
    }

    /**
     * responsible for loading immersive images or video
     */
    public void loadImmersiveAd(BaseCampaign campaign, @Nullable CacheCallback callback, @Nullable CampaignCacheListener cacheListener, ImmersiveAdAspectRatioSize aspectRatioSize) {
        // The URL is fetched for the given aspect ratio before the type check and is not tested
        // for emptiness in either branch.
        String creativeUrl = campaign.getImmersiveAdCreativeUrl(aspectRatioSize);
        // Only IMMERSIVE_IMAGE and IMMERSIVE_VIDEO are handled; any other type returns without
        // queuing anything or calling back.
        if (campaign.getCampaignType() == BaseCampaign.CampaignType.IMMERSIVE_IMAGE) {
            CAImageRequest<?> caRequest = new CAImageRequest<>(ApplicationConstants.context);
            // Images are sized to the screen width; the video branch below sets no size.
            caRequest.setRequiredImageWidth(NetworkUtils.getScreenWidth(ApplicationConstants.context));
            // These listeners record success or failure on an ImmersiveImageCampaign, so the
            // campaign must be of that class.
            caRequest.setSuccessCallback(new ImmersiveImageSuccessListener(campaign, callback));
            caRequest.setErrorCallback(new ImmersiveImageErrorListener(campaign, callback));
            caRequest.setDownloadStartListener(new ImmersiveImageDownloadStartListener(cacheListener, campaign));
            caRequest.setTargetUrl(creativeUrl);
            caRequest.setMaxCacheDurationMs(getCacheDuration(campaign.getCampaignType()));
            RequestQueueManager.getInstance().enqueue(
                    new CacheRequest(RequestQueueManager.getInstance().getDefaultQueue(), caRequest, BaseCampaign.CampaignType.IMMERSIVE_IMAGE)
            );
            ((ImmersiveImageCampaign) campaign).setCampaignState(BaseCampaign.CampaignState.Caching, aspectRatioSize);
            SdkLogger.getInstance().debug("tagCt", "Url formed is :" + creativeUrl);
        } else if (campaign.getCampaignType() == BaseCampaign.CampaignType.IMMERSIVE_VIDEO) {
            // The video request uses the immersive video listeners, which likewise cast the
            // campaign to ImmersiveVideoCampaign when they run.
            CAVideoRequest caRequest = new CAVideoRequest(ApplicationConstants.context);
            caRequest.setTargetUrl(creativeUrl);
            caRequest.setSuccessCallback(new ImmersiveVideoSuccessListener(campaign, callback));
            caRequest.setErrorCallback(new ImmersiveVideoErrorListener(campaign, callback));
            caRequest.setDownloadStartListener(new ImmersiveVideoDownloadStartListener(cacheListener, campaign));
            caRequest.setMaxCacheDurationMs(getCacheDuration(campaign.getCampaignType()));
            RequestQueueManager.getInstance().enqueue(
                    new CacheRequest(RequestQueueManager.getInstance().getDefaultQueue(), caRequest, BaseCampaign.CampaignType.IMMERSIVE_VIDEO)
            );
            ((ImmersiveVideoCampaign) campaign).setCampaignState(BaseCampaign.CampaignState.Caching, aspectRatioSize);
            SdkLogger.getInstance().debug("tagCt", "Url formed is :" + creativeUrl);
        }
    }

    /**
     * responsible for loading normal ad creative
     */
    public void cacheCampaignImages(BaseCampaign campaignObj, @Nullable CampaignCacheListener listener) {
        // Nothing is queued for a VIDEOAD whose main image and video are both cached; if either
        // one is missing, every image and the video are requested again.
        if (campaignObj.getCampaignType() == BaseCampaign.CampaignType.VIDEOAD && (((VideoCampaign) campaignObj).isCampaignMainImageCached() && ((VideoCampaign) campaignObj).isVideoCached())) { //For video ads, both main image and video has to be cached.
            ((VideoCampaign) campaignObj).setIsCampaignMainImageCached(true);
            ((VideoCampaign) campaignObj).setVideoCached(true);
            return;
        } else if ((campaignObj.getCampaignType() == BaseCampaign.CampaignType.INTERSTITIALAD || campaignObj.getCampaignType() == BaseCampaign.CampaignType.ICONAD || campaignObj.getCampaignType() == BaseCampaign.CampaignType.NATIVEAD) && campaignObj.isCampaignMainImageCached()) {
            // INTERSTITIALAD, ICONAD and NATIVEAD stop here once the main image is cached;
            // REWARDEDAD, BANNERAD and other types are never skipped by these checks.
            return;
        }

        // Only the map's keys are used, as image URLs; its values are ignored in this method.
        HashMap<String, Object> map = campaignObj.getImagePathsMap();

        // Stays empty for every type except VIDEOAD and REWARDEDAD. If it stays empty, or if
        // either getter returns null, the image-only branch below is taken.
        String videoUrl = "";
        if (campaignObj.getCampaignType() == BaseCampaign.CampaignType.VIDEOAD) {
            videoUrl = ((VideoCampaign) campaignObj).getVideoUrl();
        } else if (campaignObj.getCampaignType() == BaseCampaign.CampaignType.REWARDEDAD) {
            videoUrl = ((RewardedCampaign) campaignObj).getVideoUrl();
        }

        //Caching Video
        if (videoUrl != null && !videoUrl.equals("")) {

            // Images of a video campaign use CampaignCacheCallbacks and get no download-start
            // listener, so on this path only the video request reports that caching has started.
            if (map.size() > 0) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {

                    String imgUrl = entry.getKey();
                    CAImageRequest<?> caRequest = new CAImageRequest<>(ApplicationConstants.context);
                    caRequest.setRequiredImageWidth(NetworkUtils.getScreenWidth(ApplicationConstants.context));
                    caRequest.setSuccessCallback(new RequestQueueManager.CampaignCacheCallbacks(campaignObj));
                    caRequest.setErrorCallback(new RequestQueueManager.CampaignCacheCallbacks(campaignObj));
                    caRequest.setTargetUrl(imgUrl);
                    caRequest.setMaxCacheDurationMs(getCacheDuration(campaignObj.getCampaignType()));
                    // Queued under VIDEOAD even when the campaign is REWARDEDAD.
                    RequestQueueManager.getInstance().enqueue(
                            new CacheRequest(RequestQueueManager.getInstance().getDefaultQueue(), caRequest, BaseCampaign.CampaignType.VIDEOAD)
                    );
                    SdkLogger.getInstance().debug("tagResponse", "Url formed is :" + imgUrl);
                }
            }

            // The video is queued after all its images; for example, a map with two image URLs
            // plus a video URL yields three enqueue calls on the default queue.
            CAVideoRequest caRequest = new CAVideoRequest(ApplicationConstants.context);
            caRequest.setTargetUrl(videoUrl);
            caRequest.setSuccessCallback(new RequestQueueManager.CampaignCacheCallbacks(campaignObj));
            caRequest.setErrorCallback(new RequestQueueManager.CampaignCacheCallbacks(campaignObj));
            caRequest.setDownloadStartListener(new VideoDownloadStartListener(listener, campaignObj));
            caRequest.setMaxCacheDurationMs(getCacheDuration(campaignObj.getCampaignType()));
            RequestQueueManager.getInstance().enqueue(
                    new CacheRequest(RequestQueueManager.getInstance().getDefaultQueue(), caRequest, BaseCampaign.CampaignType.VIDEOAD)
            );
            // Set once, after the images and the video are all queued.
            campaignObj.setCampaignState(BaseCampaign.CampaignState.Caching);

        } else if (map.size() > 0) {

            // Without a video, every image gets ImageCacheCallbacks and its own
            // ImageDownloadStartListener, so a map of three URLs can call listener.onCacheStarted
            // up to three times.
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = (Map.Entry<String, Object>) iterator.next();
                String imgUrl = entry.getKey();
                CAImageRequest<?> caRequest = new CAImageRequest<>(ApplicationConstants.context);
                caRequest.setRequiredImageWidth(NetworkUtils.getScreenWidth(ApplicationConstants.context));
                caRequest.setSuccessCallback(new RequestQueueManager.ImageCacheCallbacks(campaignObj));
                caRequest.setErrorCallback(new RequestQueueManager.ImageCacheCallbacks(campaignObj));
                caRequest.setDownloadStartListener(new ImageDownloadStartListener(listener, campaignObj));
                caRequest.setTargetUrl(imgUrl);
                caRequest.setMaxCacheDurationMs(getCacheDuration(campaignObj.getCampaignType()));
                // Unlike in the video branch, each image here is queued under the campaign's own
                // type.
                RequestQueueManager.getInstance().enqueue(
                        new CacheRequest(RequestQueueManager.getInstance().getDefaultQueue(), caRequest, campaignObj.getCampaignType())
                );
                SdkLogger.getInstance().debug("tagResponse", "Url formed is :" + imgUrl);
                // Runs once per image; with an empty map and no video, nothing is queued and the
                // state is not changed.
                campaignObj.setCampaignState(BaseCampaign.CampaignState.Caching);
            }
        }
    }

    /**
     * responsible for loading rewarded ad creative
     */
    public void cacheRewardedAd(BaseCampaign campaignObj, @Nullable CampaignCacheListener listener) {

        // Builds the same image-plus-video requests as cacheCampaignImages, but on the rewarded
        // queue, and queues the last image together with the video.
        HashMap<String, Object> map = campaignObj.getImagePathsMap();
        // Starts as a default-constructed request; if the map is empty it is never replaced, and
        // it is what gets passed alongside the video.
        CacheRequest rewardedImageRequest = new CacheRequest();
        List<CacheRequest> rewardedImageRequests = new ArrayList<>();

        String videoUrl = "";
        // Any type other than REWARDEDAD leaves the URL empty. A null or empty URL makes the
        // method do nothing at all, since there is no image-only branch here.
        if (campaignObj.getCampaignType() == BaseCampaign.CampaignType.REWARDEDAD) {
            videoUrl = ((RewardedCampaign) campaignObj).getVideoUrl();
        }
        //Caching Video
        if (videoUrl != null && !videoUrl.equals("")) {


            if (map.size() > 0) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {

                    String imgUrl = entry.getKey();
                    CAImageRequest<?> caRequest = new CAImageRequest<>(ApplicationConstants.context);
                    caRequest.setRequiredImageWidth(NetworkUtils.getScreenWidth(ApplicationConstants.context));
                    caRequest.setSuccessCallback(new RequestQueueManager.CampaignCacheCallbacks(campaignObj));
                    caRequest.setErrorCallback(new RequestQueueManager.CampaignCacheCallbacks(campaignObj));
                    caRequest.setTargetUrl(imgUrl);
                    caRequest.setMaxCacheDurationMs(getCacheDuration(campaignObj.getCampaignType()));
                    // Every image request is kept; the last one in the map's iteration order is
                    // queued together with the video.
                    rewardedImageRequest = new CacheRequest(RequestQueueManager.getInstance().getRewardedQueue(), caRequest, BaseCampaign.CampaignType.REWARDEDAD);
                    rewardedImageRequests.add(rewardedImageRequest);
                    SdkLogger.getInstance().debug("tagResponse", "Url formed is :" + imgUrl);
                }
            }

            // The video request is built before the cached check, and its start listener calls
            // listener.onCacheStarted when this download begins.
            CAVideoRequest caRequest = new CAVideoRequest(ApplicationConstants.context);
            caRequest.setTargetUrl(videoUrl);
            caRequest.setSuccessCallback(new RequestQueueManager.CampaignCacheCallbacks(campaignObj));
            caRequest.setErrorCallback(new RequestQueueManager.CampaignCacheCallbacks(campaignObj));
            caRequest.setDownloadStartListener(new RewardedVideoDownloadStartListener(listener, campaignObj));
            caRequest.setMaxCacheDurationMs(getCacheDuration(campaignObj.getCampaignType()));
            CacheRequest rewardedVideoCacheReq = new CacheRequest(RequestQueueManager.getInstance().getRewardedQueue(), caRequest, BaseCampaign.CampaignType.REWARDEDAD);
            // When both the main image and the video are already cached, the method returns, and
            // the requests built above are dropped without being queued.
            if (((RewardedCampaign) campaignObj).isCampaignMainImageCached() && ((RewardedCampaign) campaignObj).isVideoCached()) {
                ((RewardedCampaign) campaignObj).setIsCampaignMainImageCached(true);
                ((RewardedCampaign) campaignObj).setVideoCached(true);
                return;
            }
            // Each image except the last is queued on its own; the check compares references, so
            // it skips exactly the object held in rewardedImageRequest. With images A, B and C in
            // iteration order, A and B are queued here and C goes with the video.
            for (CacheRequest imageRequest : rewardedImageRequests) {
                if (imageRequest != rewardedImageRequest) {
                    RequestQueueManager.getInstance().enqueue(imageRequest);
                }
            }
            // The last image and the video are queued together in one call.
            RequestQueueManager.getInstance().enqueue(rewardedImageRequest, rewardedVideoCacheReq);
            // The campaign is marked Caching only on this path, after both enqueue steps.
            campaignObj.setCampaignState(BaseCampaign.CampaignState.Caching);
        }
    }

}
