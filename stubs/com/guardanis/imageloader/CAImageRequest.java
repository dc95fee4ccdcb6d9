/*
 * Stand-in for CAImageRequest of com.guardanis.imageloader (not served here), written from the
 * calls in ads/cache: fetches an image into the cache (see CARequest), decodes it no larger than
 * needed for the required width and reports the drawable, or the failure.
 */
package com.guardanis.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CAImageRequest<V> extends CARequest {
    public interface ImageSuccessCallback {
        void onImageReady(CAImageRequest request, Drawable result);
    }

    public interface ImageErrorCallback {
        void onImageLoadingFailure(CAImageRequest request, Throwable exception);
    }

    private int requiredImageWidth;
    private ImageSuccessCallback successCallback;
    private ImageErrorCallback errorCallback;

    public CAImageRequest(Context context) {
        super(context);
    }

    public void setRequiredImageWidth(int requiredImageWidth) {
        this.requiredImageWidth = requiredImageWidth;
    }

    public void setSuccessCallback(ImageSuccessCallback successCallback) {
        this.successCallback = successCallback;
    }

    public void setErrorCallback(ImageErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    protected void onFileReady(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(file)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        while (requiredImageWidth > 0 && options.outWidth / (sample * 2) >= requiredImageWidth) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = new FileInputStream(file)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            file.delete();
            throw new IOException("not an image: " + getTargetUrl());
        }
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        postToMain(() -> {
            if (successCallback != null) successCallback.onImageReady(this, drawable);
        });
    }

    @Override
    protected void onFailed(Exception e) {
        postToMain(() -> {
            if (errorCallback != null) errorCallback.onImageLoadingFailure(this, e);
        });
    }
}
