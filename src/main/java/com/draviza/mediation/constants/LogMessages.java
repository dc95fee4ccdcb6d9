/*
 * Collects fixed log message texts for shared use.
 */
package com.draviza.mediation.constants;

public class LogMessages {

    /**
     * As static final String literals, these are constant expressions that Java copies into each
     * class using them. Changing one takes effect in a class only after that class is rebuilt.
     */
    public static final String METHOD_START = "Start";
    public static final String METHOD_END = "End";
    public static final String NO_INTERNET = "Internet connectivity not found";
    public static final String DRAVIZA_COPPA_STATUS = "DraviZa Child Directed";
    public static final String DRAVIZA_NOT_INITIALIZED = "DraviZa not initialized";
    public static final String NATIVE_NOT_CONFIGURED = "Native Ad not configured";
    public static final String DRAVIZA_LOG_STATUS = "DraviZa logs";
    public static final String STOPWATCH_TIME_LAPSED = "***** TIME LAPSED *****";
    public static final String STOPWATCH_START = "***** STOPWATCH START *****";
    public static final String HIDE_ADS_ENABLED = "Hide Ads enabled";
    public static final String SKIPFIRST_ENABLED = "SkipFirst enabled";

}
