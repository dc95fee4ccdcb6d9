/*
 * Stand-in for the file cache of com.guardanis.imageloader (not served here), written from
 * ImmersiveAdBase's call: each URL maps to one file (named by the URL's MD5) in the app's cache
 * folder, where CARequest stores the download.
 */
package com.guardanis.imageloader;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileCache {
    private final File directory;

    FileCache(Context context) {
        directory = new File(context.getCacheDir(), "ca_image_loader");
    }

    public File getFile(String url) {
        directory.mkdirs();
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return new File(directory, String.format("%032x", new BigInteger(1, md5)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
