/*
 * Static facade over one SecurePreferences store, shared by all callers. Every getter and setter
 * first calls ensureInitialized. On first use, that method builds the store from the DraviZa
 * activity with a fixed file name and seed, and with key encryption on. Puts go through apply,
 * while SetStringAndCommit goes through commit.
 */
package com.draviza.mediation.helper;

import com.draviza.mediation.DraviZa;

public class PlayerPrefs {

    public static Boolean initialized = false;
    public static SecurePreferences preferences;

    public static int GetInt(String key, int defaultValue) {
        ensureInitialized();
        return preferences.getInt(key, defaultValue);
    }

    public static String GetString(String key, String defaultValue) {
        ensureInitialized();
        return preferences.getString(key, defaultValue);
    }

    public static void SetInt(String key, int value) {
        ensureInitialized();
        preferences.putInt(key, value);
    }

    public static void SetString(String key, String value) {
        ensureInitialized();
        preferences.put(key, value);
    }

    public static void SetStringAndCommit(String key, String value) {
        ensureInitialized();
        preferences.putAndCommit(key, value);
    }

    /**
     * The initialized flag makes later calls reuse the same store. The first call needs
     * DraviZa.Instance().getActivity() to return a usable Context.
     */
    public static void ensureInitialized() {
        if(!initialized) {
            preferences = new SecurePreferences(DraviZa.Instance().getActivity(),"dravizaMediation", "com.draviza.mediation", true);
            initialized = true;
        }
    }
}
