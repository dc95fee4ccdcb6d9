/*
 * Holds global debug switches as mutable public statics. By default the debug flags are false,
 * logEnabled and isSafeLogging are true, and releaseType is LIVE.
 */
package com.draviza.mediation.constants;

public class DebugConfiguration {

    public enum ReleaseType
    {
        SHEEDA,
        LIVE,
        NOORI,
    }

    public static boolean isMockTesting=false;

    public static boolean isDebugLogging =false;

    public static boolean isDebugMode=false;

    public static boolean isDebugProfiler = false;

    public static boolean logEnabled=true;

   public static boolean isSafeLogging=true;

    public static ReleaseType releaseType = ReleaseType.LIVE;

}
