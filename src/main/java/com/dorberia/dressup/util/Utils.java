package com.dorberia.dressup.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Shared helpers: the gallery folder that saved pictures go to, file sizes, and the store links
 * of the drawer and home screen.
 */
public class Utils {
    /**
     * The DCIM folder SaveImages writes finished pictures to (named by directory_name_in_gallery;
     * the preview screens show it as "DCIM/Dress Editor").
     */
    public static final File APP_DIR = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Dress Editor");

    /** The store's publisher name of this app's maker, for the "more apps" search. */
    private static final String PUBLISHER = "Dorberia";

    /**
     * Total size of the files at the given paths, e.g. "820 KB" or "1.25 MB"; missing files count
     * as 0.
     */
    public static String getImagesSize(List<String> paths) {
        long bytes = 0;
        for (String path : paths) {
            bytes += new File(path).length();
        }
        if (bytes >= 1024 * 1024) {
            return String.format(Locale.US, "%.2f MB", bytes / (1024f * 1024f));
        }
        return String.format(Locale.US, "%.0f KB", bytes / 1024f);
    }

    /** Opens this app's store page, in the store app when there is one, else in the browser. */
    public static void rateUs(Activity activity) {
        String id = activity.getPackageName();
        openStore(activity, "market://details?id=" + id,
                "https://play.google.com/store/apps/details?id=" + id);
    }

    /** Opens the store's list of the maker's other apps. */
    public static void moreApps(Activity activity) {
        openStore(activity, "market://search?q=pub:" + PUBLISHER,
                "https://play.google.com/store/search?q=pub:" + PUBLISHER);
    }

    private static void openStore(Activity activity, String storeUri, String webUrl) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUri)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }
}
