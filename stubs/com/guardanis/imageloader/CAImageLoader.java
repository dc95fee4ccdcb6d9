/*
 * Stand-in for CAImageLoader of com.guardanis.imageloader (not served here), written from
 * ImmersiveAdBase's call: the one loader per app, holding the file cache and the background
 * thread that CAImageRequest and CAVideoRequest download on.
 */
package com.guardanis.imageloader;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CAImageLoader {
    private static CAImageLoader instance;

    private final FileCache fileCache;
    final ExecutorService executor = Executors.newSingleThreadExecutor();

    private CAImageLoader(Context context) {
        fileCache = new FileCache(context);
    }

    public static synchronized CAImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new CAImageLoader(context.getApplicationContext());
        }
        return instance;
    }

    public FileCache getFileCache() {
        return fileCache;
    }
}
