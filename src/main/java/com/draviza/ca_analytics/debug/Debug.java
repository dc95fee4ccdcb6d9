/*
 * Compile-time debug and mock flags, both false, plus a mutable static release type that starts as
 * LIVE.
 */
package com.draviza.ca_analytics.debug;

public class Debug {        
    public static ReleaseType releaseType = ReleaseType.LIVE;                          
    public static final String llp = "r";
    public static final boolean IS_IN_DEBUG_MODE = false;
    public static final boolean IS_MOCK_TEST = false;

    public enum ReleaseType {
        SHEEDA, LIVE, NOORI
    }
}
