/*
 * Holds sticker-screen state as LiveData that survives configuration changes: the sticker list,
 * one drawable sticker and its model, two image URIs and a watermark flag. Each holder is created
 * lazily by its getter and reused after that, so any getter or setter may be called first. Setters
 * go through the getter before setValue, which hands the value to current observers and must run
 * on the main thread.
 */
package com.dorberia.dressup.view_model;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorberia.dressup.models.S3DataModel;

import java.util.List;

public class CustomStickersViewModel extends AndroidViewModel {
    /**
     * These public fields stay null until their getter or setter runs, so read them through the
     * getters.
     */
    public MutableLiveData<List<S3DataModel>> stickerList ;
    public MutableLiveData<String> drawableSticker;
    public MutableLiveData<S3DataModel> drawableStickersList;
    public MutableLiveData<Uri> image;
    public MutableLiveData<Uri> imageForRemove;

    public MutableLiveData<Boolean> withWatermark ;


    /**
     * The LiveData return type lets observers watch but not set, so changes go through
     * setDrawableSticker.
     */
    public LiveData<String> getDrawableSticker() {
        if (null == drawableSticker) {
            drawableSticker = new MutableLiveData<>();
        }
        return drawableSticker;
    }

            public LiveData<S3DataModel> getDrawableStickersList() {
        if (null == drawableStickersList) {
            drawableStickersList = new MutableLiveData<>();
        }
        return drawableStickersList;
    }

    /**
     * Unlike the String and list getters, this returns the mutable holder, so callers may set the
     * value on it directly.
     */
    public MutableLiveData<Uri> getImage() {
        if (image == null) {
            image = new MutableLiveData<>();
        }
        return image;
    }

    public MutableLiveData<Uri> getImageForRemove() {
        if (imageForRemove == null) {
            imageForRemove = new MutableLiveData<>();
        }
        return imageForRemove;
    }

    public LiveData<List<S3DataModel>> getStickerList() {
        if (null == stickerList) {
            stickerList = new MutableLiveData<>();
        }
        return stickerList;
    }


    public MutableLiveData<Boolean> getWithWatermark() {
        if (null == withWatermark) {
            withWatermark = new MutableLiveData<>();
        }
        return withWatermark;
    }

    public void setDrawableSticker(String sticcker) {
        // The getter call creates the holder when needed, so the field is non-null by the time
        // setValue runs.
        if (getDrawableSticker()!=null)
            drawableSticker.setValue(sticcker);
    }

    public void setDrawableStickersList(S3DataModel stickersList) {
        if (getDrawableStickersList()!=null)
            drawableStickersList.setValue(stickersList);
    }
    public void setImage(Uri image) {
        if (getImage()!=null)
            this.image.setValue(image);
    }

    public void setImageForRemove(Uri image) {
        if (getImageForRemove()!=null)
            this.imageForRemove.setValue(image);
    }

    public void setStickersList(List<S3DataModel> stickerList) {
        if (getStickerList()!=null)
            this.stickerList.setValue(stickerList);
    }

    public void setWithWatermark(Boolean withWatermark) {
        if (getWithWatermark()!=null)
            this.withWatermark.setValue(withWatermark);
    }

    public CustomStickersViewModel(@NonNull Application application) {
        super(application);
    }
}
