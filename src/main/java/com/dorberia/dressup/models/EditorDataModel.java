/*
 * Holds the editor's input state and moves it between Android components as a Parcelable. That
 * state is a selected image string, background and foreground template strings, a
 * background-removed flag, a template flag, a type and an integer indicator. writeToParcel and the
 * Parcel constructor must keep the same field order, and each of the two nullable Boolean fields
 * travels as a single tri-state byte.
 */
package com.dorberia.dressup.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class EditorDataModel implements Parcelable {
    public String selected_image;
    private String type;
    private int Indicator;
    private Boolean HadTemplate;
    private Boolean isBackgroundRemoved;
    private String background_template;
    private String foregroundTemplate;

    /**
     * type and HadTemplate are not set here, so they stay null until their setters run;
     * getHadTemplate can then return null, and unboxing it to boolean throws.
     */
    public EditorDataModel(String selected_image, int Indicator, Boolean isBackgroundRemoved, String background_template, String foregroundTemplate) {
        this.selected_image = selected_image;
        this.Indicator = Indicator;
        this.isBackgroundRemoved = isBackgroundRemoved;
        this.background_template = background_template;
        this.foregroundTemplate = foregroundTemplate;
    }

    public static final Creator<EditorDataModel> CREATOR = new Creator<EditorDataModel>() {
        @Override
        public EditorDataModel createFromParcel(Parcel in) {
            return new EditorDataModel(in);
        }

        @Override
        public EditorDataModel[] newArray(int size) {
            return new EditorDataModel[size];
        }
    };

    public Boolean getBackgroundRemoved() {
        return isBackgroundRemoved;
    }

    public void setBackgroundRemoved(Boolean backgroundRemoved) {
        isBackgroundRemoved = backgroundRemoved;
    }

    public String getBackground_template() {
        return background_template;
    }

    public void setBackground_template(String background_template) {
        this.background_template = background_template;
    }

    public String getForegroundTemplate() {
        return foregroundTemplate;
    }

    public void setForegroundTemplate(String background) {
        this.foregroundTemplate = background;
    }

    public Boolean getHadTemplate() {
        return HadTemplate;
    }

    public void setHadTemplate(Boolean hadTemplate) {
        HadTemplate = hadTemplate;
    }

    public int getIndicator() {
        return Indicator;
    }

    public void setIndicator(int indicator) {
        Indicator = indicator;
    }

    public String getSelected_image() {
        return selected_image;
    }

    public void setSelected_image(String selected_image) {
        this.selected_image = selected_image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(selected_image);
        dest.writeString(type);
        // Encodes a Boolean as 0 for null, 1 for true and 2 for false; the reading constructor
        // decodes with the same table.
        dest.writeByte((byte) (HadTemplate == null ? 0 : HadTemplate ? 1 : 2));
        dest.writeInt(Indicator);
        dest.writeByte((byte) (isBackgroundRemoved == null ? 0 : isBackgroundRemoved ? 1 : 2));
        dest.writeString(background_template);
        dest.writeString(foregroundTemplate);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a new field must go at the same
     * position on both sides, or every later value shifts.
     */
    public EditorDataModel(Parcel in) {
        selected_image = in.readString();
        type = in.readString();

        byte tmpHadTemplate = in.readByte();
        // 0 gives null, 1 gives true and any other byte gives false; for example, a stored false
        // is written as 2, and 2 == 1 yields false.
        HadTemplate = tmpHadTemplate == 0 ? null : tmpHadTemplate == 1;

        Indicator = in.readInt();

        byte tmpBackgroundRemoved = in.readByte();
        isBackgroundRemoved = tmpBackgroundRemoved == 0 ? null : tmpBackgroundRemoved == 1;

        background_template = in.readString();
        foregroundTemplate = in.readString();
    }
}
