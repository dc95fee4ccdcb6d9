package com.dorberia.dressup.util;

/**
 * The native library must load before either native method is called, so the static block runs
 * when the class is first used.
 */
public class APIData {
    static {
        System.loadLibrary("photodresseditor");
    }

    // Implemented in the bundled native library.
    public  native String getKeyId();
    public native String getAccessKey();


}
