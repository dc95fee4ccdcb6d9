// Stand-in for Amplify's StorageService: an S3 bucket service, and the factory that makes one.
package com.amplifyframework.storage.s3.service;

import android.content.Context;

import com.amazonaws.regions.Region;

public interface StorageService {
    String getBucketName();

    interface Factory {
        StorageService create(Context context, Region region, String bucketName);
    }
}
