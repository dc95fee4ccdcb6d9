/*
 * Writes messages to Android logcat through a lazily created shared instance, sorting each call by
 * a target and a level. log picks the target, logAtLevel checks the enabled flag and picks the
 * level, and the four level methods split long text into pieces of at most 4000 characters.
 * initializeLogs sets that flag; calls made straight to the level methods or to
 * printWarningMessage skip it.
 */
package com.draviza.ca_analytics.logger;

import android.util.Log;

public class LogManager {
	public static LogManager instance = null;
	public boolean enabled = true;
	
	public static LogManager getInstance()
	{
		if(instance == null)
		{
			instance = new LogManager();
		}
		return instance;
	}
		
	/**
	 * Recurses on the rest of the text, so a 9000-character message goes out as 4000, 4000 and
	 * 1000 characters in order; a null message throws on length().
	 */
	public final void logDebug(String tag, String logString) {
		if (logString.length() > 4000) {
			Log.d(tag, logString.substring(0, 4000));
			logDebug(tag, logString.substring(4000));
		} else {
			Log.d(tag, logString);
		}
	}

	public final void logError(String tag, String logString) {
		if (logString.length() > 4000) {
			Log.e(tag, logString.substring(0, 4000));
			logError(tag, logString.substring(4000));
		} else {
			Log.e(tag, logString);
		}
	}

	public final void logInfo(String tag, String logString) {
		if (logString.length() > 4000) {
			Log.i(tag, logString.substring(0, 4000));
			logInfo(tag, logString.substring(4000));
		} else {
			Log.i(tag, logString);
		}
	}

	public final void logWarning(String tag, String logString) {
		if (logString.length() > 4000) {
			Log.w(tag, logString.substring(0, 4000));
			logWarning(tag, logString.substring(4000));
		} else {
			Log.w(tag, logString);
		}
	}

	public final void logAtLevel(String tag, String logString, LogLevel logLevel) {
		if(enabled) {
			switch (logLevel) {
			case DEBUG:
				logDebug(tag, logString);
				break;
			case ERROR:
				logError(tag, logString);
				break;
			case WARNING:
				logWarning(tag, logString);
				break;
			case INFO:
				logInfo(tag, logString);
				break;
			}
		}
	}

	public void log(String tag, String logString){
		log(tag, logString, LogLevel.DEBUG, LogTo.LOCAL);
	}

	/**
	 * Joins message and payload with " , " before routing, so a null payload shows as the text
	 * null.
	 */
	public void safeLog(String tag, String logString, String payload, LogLevel logLevel, LogTo logTo){
		log(tag,(logString+" , "+payload),logLevel,logTo);
	}


	public void log(String tag, String logString, LogLevel logLevel, LogTo logTo) {

		// LOCAL and ALL both write to logcat; SENTRY and any other target write nothing.
		switch (logTo) {

		case LOCAL:
		case ALL:
			
				logAtLevel(tag, logString, logLevel);
			break;
		case SENTRY:
		default:
			break;
		}
	}	

	public static void printWarningMessage(String message) {
		Log.w("CALogManager", message);
	}
	public void initializeLogs(boolean firstTime)
	{
		this.enabled = firstTime;
	}
	public enum LogLevel {
		DEBUG,
		WARNING,
		ERROR,
		INFO
	}

	public enum LogTo {
		LOCAL,
		SENTRY,
		ALL
	}
}
