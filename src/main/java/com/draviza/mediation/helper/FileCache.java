/*
 * Keeps one text file in the app's folder under external storage and reads or writes its whole
 * contents as a single string. The constructor creates the folder and the file if they are
 * missing. Instance() builds one shared object on first call and returns it afterwards. ReadData
 * returns the file's text, or null when reading fails. saveData replaces the file's contents with
 * the given text followed by a line separator.
 */
package com.draviza.mediation.helper;

import android.os.Environment;
import android.util.Log;

import com.draviza.mediation.networking.NetworkUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

public class FileCache {
    public static FileCache instance;
    public File jsonFile = null;

    public FileCache() {
        File directory = new File(Environment.getExternalStorageDirectory()
                + "/Android/data/com.draviza.mediation/appJson");

        // The result of mkdirs is ignored; if the folder cannot be made, createNewFile below
        // throws IOException, which is only logged.
        if (!directory.exists()) //noinspection ResultOfMethodCallIgnored
            directory.mkdirs();

        jsonFile = new File(directory.getPath() + "/jsonFile.txt");

        if (!jsonFile.exists()) {
            try {
                jsonFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("LogUtils", "LU: unable to create log file");
            }
        }
    }

    public static FileCache Instance() {
        if (instance == null) {
            instance = new FileCache();
        }
        return instance;
    }

    public String ReadData() {
        try {
            return NetworkUtils.inputStreamToString(new FileInputStream(jsonFile));
        } catch (IOException e) {
            Log.e("LogUtils", "LU: unable to read from log file");
            e.printStackTrace();
        } catch (Exception ex) {
            Log.e("LogUtils", "LU: unable to read from log file");
        }
        // Reached only after an exception, so callers must handle null.
        return null;
    }

    public void saveData(String data) {
        try {
            // The false append flag truncates the file, so each save replaces the previous text
            // rather than adding to it.
            BufferedWriter output = new BufferedWriter(new FileWriter(jsonFile, false));
            output.append((CharSequence) data);
            output.newLine();
            output.close();
        } catch (IOException e) {
            Log.e("LogUtils", "LU: unable to write to log file");
            e.printStackTrace();
        }
    }
}
