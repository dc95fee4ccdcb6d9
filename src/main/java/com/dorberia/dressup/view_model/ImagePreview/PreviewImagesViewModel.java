package com.dorberia.dressup.view_model.ImagePreview;

import android.content.Context;
import android.media.MediaScannerConnection;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorberia.dressup.models.ImageDetailModel;
import com.dorberia.dressup.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The saved pictures of one folder, newest first, for the preview grid; a delete removes the file
 * and lists the folder again.
 */
public class PreviewImagesViewModel extends ViewModel {
    private final MutableLiveData<ArrayList<File>> imagesLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<File>> getImagesLiveData() {
        return imagesLiveData;
    }

    /**
     * Posts the folder's picture files (.png, .jpg, .jpeg), newest first; a folder that does not
     * exist gives an empty list.
     */
    public void getImagesFromDirectory(File directory) {
        ArrayList<File> images = new ArrayList<>();
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg"))) {
                    images.add(file);
                }
            }
        }
        Collections.sort(images, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        imagesLiveData.setValue(images);
    }

    /**
     * Deletes the picture and lists its folder again: directory for the private crops folder,
     * null for the gallery folder, whose media index is then told that the file is gone.
     */
    public void deleteElement(Context context, ImageDetailModel imageDetailModel, File directory) {
        File file = imageDetailModel.file;
        if (file.delete() && directory == null) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        }
        getImagesFromDirectory(directory != null ? directory : Utils.APP_DIR);
    }
}
