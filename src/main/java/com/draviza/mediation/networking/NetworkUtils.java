/*
 * Builds the mediation server's request addresses and reads an HTTP body into a string.
 * getRequestUrl picks one of three base addresses by DebugConfiguration.releaseType. A system
 * property can override that base. The endpoint name is then appended after "/mediation/".
 */
package com.draviza.mediation.networking;

import com.draviza.mediation.constants.DebugConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The mediation server's address and stream helpers.
 */
public class NetworkUtils {

    public static final String LIVE_SERVER_URL = "https://mediation.example/admin";
    public static final String NOORI_SERVER_URL = "http://staging-mediation.example/admin";
    public static final String SHEEDA_SERVER_URL = "http://test-mediation.example/test/admin";

    /**
     * Endpoint names passed to getRequestUrl. For example, SYNC_APP becomes the chosen base
     * followed by /mediation/syncApp.
     */
    public static final String SYNC_USER_DEVICE = "syncUserDevice";
    public static final String SYNC_APP = "syncApp";
    public static final String AUTO_MEDIATION = "getAutoMediation";

    /**
     * The base follows DebugConfiguration.releaseType. The system property draviza.mediation.url
     * replaces it, so runs and tests can point the SDK at a server on this machine.
     */
    public static String getRequestUrl(String endPoint) {
        String url;
        if (DebugConfiguration.releaseType == DebugConfiguration.ReleaseType.NOORI)
            url = NOORI_SERVER_URL;
        else if (DebugConfiguration.releaseType == DebugConfiguration.ReleaseType.SHEEDA)
            url = SHEEDA_SERVER_URL;
        else
            url = LIVE_SERVER_URL;
        url = System.getProperty("draviza.mediation.url", url);
        return url + "/mediation/" + endPoint;
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1, and closes it even when a read
     * throws. All bytes are then decoded as UTF-8 in one step, so a multi-byte character split
     * across two chunks still decodes whole.
     */
    public static String inputStreamToString(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        try {
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            inputStream.close();
        }
        return out.toString("UTF-8");
    }
}
