/*
 * Stand-in for CADownloadStartListener of com.guardanis.imageloader (not served here), written from
 * the listeners in ads/cache: told on the main thread when a request starts downloading its file
 * (not when the file is served from the cache).
 */
package com.guardanis.imageloader;

public interface CADownloadStartListener {
    void onDownloadStarted();
}
