/*
 * Carries a title, filename, extension, count, type, path and drawer string for one item and
 * passes them between components as a Parcelable.
 */
package com.dorberia.dressup.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class S3DataModel implements Parcelable {

    public static final Parcelable.Creator<S3DataModel> CREATOR = new Parcelable.Creator<S3DataModel>() {

        @Override
        public S3DataModel createFromParcel(Parcel source) {
            return new S3DataModel(source);
        }

        @Override
        public S3DataModel[] newArray(int size) {
            return new S3DataModel[size];
        }
    };
    /**
     * Fields start as empty strings and zero, so they hold null only if the constructor, a setter
     * or a parcel supplies one.
     */
    public String title = "", filename = "", ext = "";
    public int count = 0, type = 0;
    public String path = "", drawer = "";

    /**
     * Takes t1 through t6 as title, filename, ext, count, type and drawer, in that order; path is
     * not a parameter and keeps its empty default until setPath is called.
     */
    public S3DataModel(String t1, String t2, String t3, int t4, int t5, String t6) {
        this.title = t1;
        this.filename = t2;
        this.ext = t3;
        this.count = t4;
        this.type = t5;
        this.drawer = t6;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven values in a fixed order that the Parcel constructor reads back one for one, so
     * both sides must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(filename);
        dest.writeString(ext);
        dest.writeInt(count);
        dest.writeInt(type);
        dest.writeString(path);
        dest.writeString(drawer);
    }

    /**
     * A null string written by writeToParcel comes back as null here, not as the empty default.
     */
    public S3DataModel(Parcel in) {
        this.title = in.readString();
        this.filename = in.readString();
        this.ext = in.readString();
        this.count = in.readInt();
        this.type = in.readInt();
        this.path = in.readString();
        this.drawer = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDrawer() {
        return drawer;
    }

    public void setDrawer(String drawer) {
        this.drawer = drawer;
    }
}
