/*
 * Asks the Android media scanner to index a single file. The constructor opens the connection, and
 * the connected callback then scans the file's absolute path with the given MIME type. The
 * completion callback closes the connection, so each instance handles exactly one scan.
 */
package com.dorberia.dressup.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class SingleMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    public final MediaScannerConnection connection;
    public final String mimeType;
    public final File file;

    public SingleMediaScanner(final Context context, final File file, final String mimeType) {
        this.file = file;
        this.mimeType = mimeType;

        connection = new MediaScannerConnection(context, this);
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        connection.scanFile(file.getAbsolutePath(), mimeType);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        connection.disconnect();
    }
}
