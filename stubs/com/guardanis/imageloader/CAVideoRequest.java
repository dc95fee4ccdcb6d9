/*
 * Stand-in for CAVideoRequest of com.guardanis.imageloader (not served here), written from the
 * calls in ads/cache: fetches a video into the cache (see CARequest) and reports that it is there,
 * or that it failed.
 */
package com.guardanis.imageloader;

import android.content.Context;

import java.io.File;

public class CAVideoRequest extends CARequest {
    public interface VideoSuccessCallback {
        void onVideoDownloaded(CAVideoRequest request);
    }

    public interface VideoErrorCallback {
        void onVideoFailed(CAVideoRequest request);
    }

    private VideoSuccessCallback successCallback;
    private VideoErrorCallback errorCallback;

    public CAVideoRequest(Context context) {
        super(context);
    }

    public void setSuccessCallback(VideoSuccessCallback successCallback) {
        this.successCallback = successCallback;
    }

    public void setErrorCallback(VideoErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    protected void onFileReady(File file) {
        postToMain(() -> {
            if (successCallback != null) successCallback.onVideoDownloaded(this);
        });
    }

    @Override
    protected void onFailed(Exception e) {
        postToMain(() -> {
            if (errorCallback != null) errorCallback.onVideoFailed(this);
        });
    }
}
