package com.draviza.mediation.helper;

/**
 * Number conversions for the config's string values.
 */
public class CAUtils {

    /**
     * A code from the config; a missing or non-numeric value gives -1, which every fromInteger
     * maps to its none or default value.
     */
    public static int convertStringToInt(String value) {
        if (value == null)
            return -1;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * A size from the config; a missing or non-numeric value gives 0.
     */
    public static int getIntFromString(String value) {
        if (value == null)
            return 0;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
