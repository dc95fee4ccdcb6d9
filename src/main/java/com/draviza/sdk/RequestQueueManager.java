/*
 * Runs creative cache requests on two HandlerThreads, one for rewarded creatives and one for all
 * others. enqueue posts each CacheRequest to the Handler it names, and each thread runs its posts
 * one after another in posting order. Work on one queue therefore never waits behind the other.
 * The callback classes record each finished image or video on its campaign.
 */
package com.draviza.sdk;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;

import com.draviza.sdk.model.BaseCampaign;
import com.draviza.sdk.model.CacheRequest;
import com.draviza.sdk.model.VideoCampaign;
import com.guardanis.imageloader.CAImageRequest;
import com.guardanis.imageloader.CAVideoRequest;

/**
 * Starts creative downloads in order from two queues, each its own thread: one for rewarded
 * creatives, one for the rest.
 */
public class RequestQueueManager {

    public static RequestQueueManager instance;
    public Handler defaultQueue;
    public Handler rewardedQueue;

    public static synchronized RequestQueueManager getInstance() {
        if (instance == null) {
            instance = new RequestQueueManager();
        }
        return instance;
    }

    /**
     * Both threads start when the single instance is first made and are not quit anywhere in this
     * class.
     */
    public RequestQueueManager() {
        defaultQueue = newQueue("CampaignCacheQueue");
        rewardedQueue = newQueue("RewardedCacheQueue");
    }

    public static Handler newQueue(String name) {
        HandlerThread thread = new HandlerThread(name);
        // The thread has to be started before getLooper is called, since getLooper has no looper
        // to return for a thread that is not running.
        thread.start();
        return new Handler(thread.getLooper());
    }

    public Handler getDefaultQueue() {
        return defaultQueue;
    }

    public Handler getRewardedQueue() {
        return rewardedQueue;
    }

    /**
     * Requests with no queue or no download (the empty CacheRequest) are skipped.
     */
    public void enqueue(CacheRequest... requests) {
        for (CacheRequest request : requests) {
            if (request != null && request.queue != null && request.request != null) {
                // Each CacheRequest is posted as the Runnable itself, so its run method executes
                // on that queue's thread.
                request.queue.post(request);
            }
        }
    }

    /**
     * Records each downloaded image of a campaign on it; see BaseCampaign.setCacheResult.
     */
    public static class ImageCacheCallbacks implements CAImageRequest.ImageSuccessCallback, CAImageRequest.ImageErrorCallback {
        public final BaseCampaign campaign;

        public ImageCacheCallbacks(BaseCampaign campaign) {
            this.campaign = campaign;
        }

        @Override
        public void onImageReady(CAImageRequest request, Drawable result) {
            // Spaces are stripped from the URL text before it is recorded. String.valueOf turns a
            // null target URL into "null" rather than throwing.
            campaign.setCacheResult(true, String.valueOf(request.getTargetUrl()).replace(" ", ""));
        }

        @Override
        public void onImageLoadingFailure(CAImageRequest request, Throwable exception) {
            campaign.setCacheResult(false, String.valueOf(request.getTargetUrl()).replace(" ", ""));
        }
    }

    /**
     * Records the images and the video of a video or rewarded campaign.
     */
    public static class CampaignCacheCallbacks extends ImageCacheCallbacks implements CAVideoRequest.VideoSuccessCallback, CAVideoRequest.VideoErrorCallback {
        public CampaignCacheCallbacks(BaseCampaign campaign) {
            super(campaign);
        }

        /**
         * A finished video is marked through setVideoCached, which requires the campaign to be a
         * VideoCampaign. Unlike images, success here is recorded as a flag rather than by URL.
         */
        @Override
        public void onVideoDownloaded(CAVideoRequest request) {
            ((VideoCampaign) campaign).setVideoCached(true);
        }

        @Override
        public void onVideoFailed(CAVideoRequest request) {
            // A failed video is recorded through the same per-URL result as images, so the
            // campaign's cache result includes the failure.
            campaign.setCacheResult(false, String.valueOf(request.getTargetUrl()).replace(" ", ""));
        }
    }
}
