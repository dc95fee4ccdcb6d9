package com.draviza.mediation.models;

/**
 * The adapters found in the build, as JSON, written by ConfigureTask.
 */
public class ConfigureData {
    public static String integratedAdNetworks = "[]";
}
