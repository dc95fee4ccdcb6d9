package com.draviza.sdk.model;

import android.os.Handler;

import com.draviza.sdk.model.BaseCampaign.CampaignType;
import com.guardanis.imageloader.CAImageRequest;
import com.guardanis.imageloader.CAVideoRequest;

/**
 * One download of a campaign creative (a CAImageRequest or CAVideoRequest) and the queue it runs
 * on. The empty form stands for nothing to download and is skipped by the queue.
 */
public class CacheRequest implements Runnable {
    public Handler queue;
    public Object request;
    public CampaignType campaignType;

    public CacheRequest() {
    }

    public CacheRequest(Handler queue, Object request, CampaignType campaignType) {
        this.queue = queue;
        this.request = request;
        this.campaignType = campaignType;
    }

    @Override
    public void run() {
        if (request instanceof CAImageRequest) {
            ((CAImageRequest<?>) request).execute();
        } else if (request instanceof CAVideoRequest) {
            ((CAVideoRequest) request).execute();
        }
    }
}
