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
        // 0 is the VM stack walker, 1 is getStackTrace, 2 is this method, 3 is its caller.
        if (trace.length > 3)
            return trace[3].getMethodName();
        return "";
    }
}
