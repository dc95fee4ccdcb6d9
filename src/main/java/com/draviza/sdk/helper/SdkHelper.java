package com.draviza.sdk.helper;

import java.util.Hashtable;

public class SdkHelper {

    public static SdkHelper instance;
    /**
     * Extra consent fields a consenting session start sends; none unless set.
     */
    public Hashtable<String, Object> consentParams;

    public static synchronized SdkHelper getInstance() {
        if (instance == null) {
            instance = new SdkHelper();
        }
        return instance;
    }

    /**
     * The platform's HTTP user agent, or "" where it has none.
     */
    public String getUserAgent() {
        return System.getProperty("http.agent", "");
    }

    public Hashtable<String, Object> getConsentParams() {
        return consentParams;
    }
}
