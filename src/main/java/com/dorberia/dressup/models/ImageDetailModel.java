package com.dorberia.dressup.models;

import java.io.File;
import java.io.Serializable;

/**
 * A saved image as the preview screens pass it around (the "imageObject" extra): its file name
 * and its file.
 */
public class ImageDetailModel implements Serializable {
    public String title;
    public File file;

    public ImageDetailModel(String title, File file) {
        this.title = title;
        this.file = file;
    }

    public String getTitle() {
        return title;
    }

    public File getFile() {
        return file;
    }
}
