/*
 * Saves bitmaps as PNG, named by a yyyyMMdd_HHmmss timestamp, to the shared DCIM gallery or to
 * app-private directories. Below Android Q a file is written directly; from Q on a MediaStore row
 * is inserted. Each successful save records its path in imagePath. saveImage(bitmap, cropped) sets
 * directoryName, which the legacy writer and saveImage(Uri) later read.
 */
package com.dorberia.dressup.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.dorberia.dressup.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class SaveImages {

    public Context context;
    public String directoryName;
    public String imagePath;

    public SaveImages(Context context) {
        this.context = context;
        this.directoryName = context.getString(R.string.directory_name_in_gallery);
    }

    /**
     * Writes DCIM/<directoryName>/<name>.png. createNewFile returns false for an existing file, so
     * a second save within the same second returns null.
     */
    public final File saveBitmapLegacy(Bitmap bitmap, String name) {

        File file = null;

        File filePath;

        filePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), directoryName);

        if (!filePath.exists())
            filePath.mkdirs();

        file = new File(filePath, name + ".png");

        boolean isCreated = false;

        try {
            isCreated = file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isCreated) {
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                byte[] contentInBytes = byteArrayOutputStream.toByteArray();
                fileOutputStream.write(contentInBytes);
                fileOutputStream.flush();

                imagePath = file.getPath();
                SingleMediaScanner singleMediaScanner = new SingleMediaScanner(context, file, "image/*");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return file;
        }

        return null;
    }

    /**
     * Resolves folderName under the public DCIM directory.
     */
    public void deleteDirectory(String folderName) {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), folderName);

        deleteDirectory(directory);
    }

    /**
     * Children are deleted first, because File.delete fails on a non-empty directory. A plain file
     * is just deleted.
     */
    public void deleteDirectory(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            if (fileOrDirectory.listFiles() != null) {
                for (File child : Objects.requireNonNull(fileOrDirectory.listFiles()))
                    deleteDirectory(child);
                Log.e("Test", "del");
            }
        }

        fileOrDirectory.delete();
    }

    /**
     * Returns the DATA column of the first row, or null when the query gives no cursor or no rows.
     * The cursor is closed in every case.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) return null;
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (!cursor.moveToFirst()) return null;
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    /**
     * Lists the absolute path of every entry in the private imageDir, where uncropped hidden saves
     * go. The list is empty when there are none.
     */
    public List<String> loadImageFromHiddenStorage() {
        ArrayList<String> imagePathList = new ArrayList<>();
        ContextWrapper cw = new ContextWrapper(context.getApplicationContext());

        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File[] files = directory.listFiles();

        if (files != null) {
            for (File value : files)
                imagePathList.add(value.getAbsolutePath());
        }

        return imagePathList;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public File saveBitmapAboveQ(Bitmap bitmap, Context context, String folderName, String imageName) {
        OutputStream out = null;

        ContentResolver resolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/" + folderName);

        Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        try {
            out = resolver.openOutputStream(imageUri);

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

            out.flush();
            out.close();

            // getPath maps the content Uri back to a file path for imagePath and the returned
            // File.
            imagePath = new File(getPath(imageUri)).getAbsolutePath();
            SingleMediaScanner singleMediaScanner = new SingleMediaScanner(context, new File(getPath(imageUri)), "image/*");

            return new File(getPath(imageUri));

        } catch (Exception e) {
            Log.e("SaveImages", "Saving image failed", e);
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }

        return null;
    }

    /**
     * Cropped images go to a Temp folder. The chosen name stays in directoryName for later calls.
     */
    public boolean saveImage(Bitmap bitmap, boolean isCroppedImage) {
        if (isCroppedImage)
            directoryName = "Temp";
        else
            directoryName = context.getString(R.string.directory_name_in_gallery);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String date = simpleDateFormat.format(new Date());

        File saveImage = null;

        // The legacy writer reads directoryName from the field rather than taking it as a
        // parameter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            saveImage = saveBitmapLegacy(bitmap, date);
        } else {
            saveImage = saveBitmapAboveQ(bitmap, context, directoryName, date);
        }

        return saveImage != null;

    }

    public boolean saveImage(byte[] bytes) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        return saveImage(bitmap, false);
    }

    /**
     * Uses whatever directoryName was last set, and decoding errors propagate as IOException.
     */
    public boolean saveImage(Uri uri) throws IOException {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String date = simpleDateFormat.format(new Date());

        File saveImage = null;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            saveImage = saveBitmapLegacy(MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri), date);
        } else {
            saveImage = saveBitmapAboveQ(ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.getContentResolver(), uri)), context, directoryName, date);
        }

        return saveImage != null;

    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean saveImageToHidden(byte[] bytes, boolean isCroppedImage) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        return saveImageToHiddenStorage(bitmap, isCroppedImage);
    }

    /**
     * Cropped images go to the private temp directory, others to imageDir. A file with the same
     * timestamp is overwritten. imagePath is set even on failure. The result is false if opening,
     * compressing or closing threw.
     */
    public boolean saveImageToHiddenStorage(Bitmap bitmap, boolean isCroppedImage) {
        FileOutputStream fos = null;
        boolean isError = false;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String date = simpleDateFormat.format(Calendar.getInstance().getTime());

        ContextWrapper cw = new ContextWrapper(context.getApplicationContext());

        File directory = null;

        if (!isCroppedImage)
            directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        else
            directory = cw.getDir("temp", Context.MODE_PRIVATE);

        File file = new File(directory, date + ".png");
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
            isError = true;
        } finally {
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                isError = true;
            }
        }

        imagePath = file.getAbsolutePath();

        return !isError;
    }
}
