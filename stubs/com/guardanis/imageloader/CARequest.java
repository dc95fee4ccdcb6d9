/*
 * Stand-in for the request base of com.guardanis.imageloader (not served here), written from the
 * calls in ads/cache: execute() fetches the target URL on the loader's background thread into the
 * loader's file cache over HttpURLConnection, unless a cached copy younger than the maximum cache
 * duration is there, and then hands the file to the subclass. Callbacks run on the main thread.
 */
package com.guardanis.imageloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class CARequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final Context context;
    private String targetUrl;
    private long maxCacheDurationMs = Long.MAX_VALUE;
    private CADownloadStartListener downloadStartListener;

    protected CARequest(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setMaxCacheDurationMs(long maxCacheDurationMs) {
        this.maxCacheDurationMs = maxCacheDurationMs;
    }

    public void setDownloadStartListener(CADownloadStartListener downloadStartListener) {
        this.downloadStartListener = downloadStartListener;
    }

    /** Queues the fetch on the loader's background thread. */
    public void execute() {
        CAImageLoader loader = CAImageLoader.getInstance(context);
        loader.executor.execute(() -> {
            try {
                File file = loader.getFileCache().getFile(targetUrl);
                if (!file.isFile() || file.length() == 0 || System.currentTimeMillis() - file.lastModified() >= maxCacheDurationMs) {
                    if (downloadStartListener != null) postToMain(downloadStartListener::onDownloadStarted);
                    download(file);
                }
                onFileReady(file);
            } catch (Exception e) {
                onFailed(e);
            }
        });
    }

    private void download(File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(targetUrl).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + targetUrl);
            }
            File partial = new File(file.getPath() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            if (!partial.renameTo(file)) throw new IOException("cannot store " + file);
        } finally {
            connection.disconnect();
        }
    }

    /** Runs on the background thread with the cached file; throwing reports a failure. */
    protected abstract void onFileReady(File file) throws Exception;

    /** Runs on the background thread when the fetch or onFileReady fails. */
    protected abstract void onFailed(Exception e);

    protected static void postToMain(Runnable runnable) {
        MAIN.post(runnable);
    }
}
