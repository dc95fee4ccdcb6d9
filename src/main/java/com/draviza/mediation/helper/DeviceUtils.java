package com.draviza.mediation.helper;

/**
 * Device and runtime helpers for logging.
 */
public class DeviceUtils {

    /**
     * The name of the method that called getMethodName, for log lines.
     */
    public static String getMethodName() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // 0 is getStackTrace, 1 is this method, 2 is its caller.
        if (trace.length > 2)
            return trace[2].getMethodName();
        return "";
    }
}
