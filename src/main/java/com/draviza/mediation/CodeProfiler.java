/*
 * Wraps one shared Stopwatch: Start resets and starts it, and Stop stops it and logs the elapsed
 * milliseconds, so each Stop reports the span since the last Start and one instance times one span
 * at a time. The stopwatch runs whatever the profiler flag says; only the log lines depend on it.
 */
package com.draviza.mediation;

import com.draviza.mediation.constants.DebugConfiguration;
import com.draviza.mediation.constants.LogMessages;
import com.draviza.mediation.helper.Stopwatch;

/**
 * Times a piece of code and logs the time taken when DebugConfiguration.isDebugProfiler is set.
 */
public class CodeProfiler {
    public Stopwatch stopwatch = new Stopwatch();

    public void Start(String className, String methodName, String message) {
        stopwatch.reset();
        stopwatch.start();
        if (DebugConfiguration.isDebugProfiler)
            CALogManager.Instance().Log(CALogManager.LogType.DEV, className, methodName, LogMessages.STOPWATCH_START, message);
    }

    public void Stop(String className, String methodName, String message) {
        stopwatch.stop();
        if (DebugConfiguration.isDebugProfiler)
            CALogManager.Instance().Log(CALogManager.LogType.DEV, className, methodName, LogMessages.STOPWATCH_TIME_LAPSED,
                    stopwatch.getElapsedTime() + " ms " + message);
    }
}
