package com.draviza.mediation;

import android.util.Log;

import com.draviza.mediation.constants.DebugConfiguration;

/**
 * The mediation's log. Lines go to logcat under one tag while DebugConfiguration.logEnabled is
 * set (DraviZa.EnableLog, from the config's mediation mode).
 */
public class CALogManager {

    public enum LogType {
        DEV,
        INFO,
        ERROR
    }

    public static final String TAG = "DraviZa";
    /** logcat cuts longer lines, so SafeLog splits values at this length */
    public static final int MAX_LINE = 4000;

    public static CALogManager instance;

    public static CALogManager Instance() {
        if (instance == null) {
            instance = new CALogManager();
        }
        return instance;
    }

    public void Log(LogType type, String className, String methodName, String message, String value) {
        if (!DebugConfiguration.logEnabled)
            return;
        print(type, className + " : " + methodName + " : " + message + " " + value);
    }

    /**
     * For long values such as the config JSON or the stats: with isSafeLogging the value is
     * written in pieces so that none of it is cut.
     */
    public void SafeLog(LogType type, String className, String methodName, String message, String value) {
        if (!DebugConfiguration.logEnabled)
            return;
        String line = className + " : " + methodName + " : " + message + " " + value;
        if (!DebugConfiguration.isSafeLogging) {
            print(type, line);
            return;
        }
        for (int start = 0; start < line.length(); start += MAX_LINE) {
            print(type, line.substring(start, Math.min(line.length(), start + MAX_LINE)));
        }
    }

    public static void printWarningMessage(String message) {
        if (DebugConfiguration.logEnabled)
            Log.w(TAG, message);
    }

    public final void print(LogType type, String line) {
        switch (type) {
            case DEV:
                Log.d(TAG, line);
                break;
            case ERROR:
                Log.e(TAG, line);
                break;
            default:
                Log.i(TAG, line);
                break;
        }
    }
}
