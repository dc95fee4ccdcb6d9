/*
 * Writes tagged messages to the Android log through one shared instance. log and logEncoded route
 * by category: LOCAL and ALL reach logAtLevel, while SENTRY writes nothing from here. logAtLevel
 * honours the enabled flag and picks the print method for the level, and each print method splits
 * long text into 4000-character pieces. logEncoded may first Base64-encode the message, depending
 * on the configured variant.
 */
package app.log;

import android.util.Base64;
import android.util.Log;

import config.AppConfig;

public class SdkLogger {
    // Enums
    public enum LogLevel {DEBUG, WARNING, ERROR, INFO};
    public enum LogCategory {LOCAL, SENTRY, ALL};

    // Fields
    public static SdkLogger instance;
    /**
     * Only logAtLevel checks this flag; the print methods and warn write whatever it holds.
     */
    public boolean enabled = true;

    // Singleton
    public static SdkLogger getInstance() {
        if (SdkLogger.instance == null) {
            SdkLogger.instance = new SdkLogger();
        }
        return SdkLogger.instance;
    }

    // Control
    public void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    // Logging
    public void log(String tag, String message, LogLevel level, LogCategory category) {
        switch (category) {
            case LOCAL:
            case ALL: {
                logAtLevel(tag, message, level);
                break;
            }

            case SENTRY: {
                break;
            }
        }
    }

    public void logEncoded(String key, String keyId, String message, LogLevel level, LogCategory category) {
        switch (category) {
            case LOCAL:
            case ALL: {
                // values are logged plain only for one app variant, otherwise encoded
                if(AppConfig.variant != AppConfig.Variant.SHEEDA){
                    try{
                        // Encodes the UTF-8 bytes as single-line Base64; any exception, such as
                        // from a null message, leaves the message empty instead of ending the log
                        // call.
                        message =  new String(Base64.encode(message.getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
                        // strip the '=' padding and record its length in the last character
                        int counter = 0;
                        while(message.length() > 0 && message.charAt(message.length()-1) == '='){
                            message = message.substring(0, message.length()-1);
                            counter ++;
                        }
                        // The padding count maps to a marker: a 1-byte input gives two '=' and
                        // ends in 'b', a 2-byte input one '=' and 'a', and a 3-byte input none and
                        // 'c'; an empty message becomes just "zc".
                        if(counter == 2)
                            counter = 'b';
                        else if(counter == 1)
                            counter = 'a';
                        else
                            counter = 'c';


                        // A successful encoding yields 'z', then the unpadded Base64, then the
                        // marker character.
                        message = 'z' + message + (char)counter;
                    }
                    catch(Exception e){
                        e.printStackTrace();
                        message = "";
                    }
                }

                // The key becomes the log tag and keyId is put in front of the message, encoded or
                // not.
                logAtLevel(key, keyId + " , " + message, level);
                break;
            }

            case SENTRY: {
                break;
            }
        }
    }

    public final void logAtLevel(String tag, String message, LogLevel level) {
        if (enabled) {
            switch (level) {
                case DEBUG: {
                    printDebug(tag, message);
                    break;
                }

                case ERROR: {
                    printError(tag, message);
                    break;
                }

                case INFO: {
                    printInfo(tag, message);
                    break;
                }

                case WARNING: {
                    printWarning(tag, message);
                    break;
                }
            }
        }
    }

    public final void printDebug(String tag, String message) {
        // Recursion prints 4000 characters at a time: a 9500-character message is logged as 4000,
        // 4000 and then 1500 characters.
        if (message.length() > 4000) {
            Log.d(tag, message.substring(0, 4000));
            printDebug(tag, message.substring(4000));
        } else {
            Log.d(tag, message);
        }
    }

    public final void printError(String tag, String message) {
        if (message.length() > 4000) {
            Log.e(tag, message.substring(0, 4000));
            printError(tag, message.substring(4000));
        } else {
            Log.e(tag, message);
        }
    }

    public final void printInfo(String tag, String message) {
        if (message.length() > 4000) {
            Log.i(tag, message.substring(0, 4000));
            printInfo(tag, message.substring(4000));
        } else {
            Log.i(tag, message);
        }
    }

    public final void printWarning(String tag, String message) {
        if (message.length() > 4000) {
            Log.w(tag, message.substring(0, 4000));
            printWarning(tag, message.substring(4000));
        } else {
            Log.w(tag, message);
        }
    }

    /**
     * Shortcut for a LOCAL debug message, still subject to the enabled flag.
     */
    public void debug(String tag, String message) {
        log(tag, message, LogLevel.DEBUG, LogCategory.LOCAL);
    }

    /**
     * Static and outside the enabled check: writes straight to the warning log under a fixed tag.
     */
    public static void warn(String message) {
        Log.w("CALogManager", message);
    }
}
