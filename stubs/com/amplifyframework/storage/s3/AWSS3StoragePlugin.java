// Stand-in for Amplify's AWSS3StoragePlugin: makes the storage service of a bucket (no S3 is reached from here).
package com.amplifyframework.storage.s3;

import android.content.Context;

import com.amazonaws.regions.Region;
import com.amplifyframework.storage.s3.service.StorageService;

public final class AWSS3StoragePlugin {
    private AWSS3StoragePlugin() {
    }

    /** The storage service for the bucket in the region, with the given credentials. */
    public static StorageService b(CognitoAuthProvider authProvider, Context context, Region region, String bucketName) {
        return () -> bucketName;
    }
}
