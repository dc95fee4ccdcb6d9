/*
 * Keeps a process-wide flag recording that the slider has been shown, stored as boolean "slider"
 * in the app's package-named preferences file. getInstance creates the single instance on its
 * first call. showSlider sets the flag to true, and isSliderShow reads it, returning false until
 * then.
 */
package com.dorberia.dressup.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SliderLogic {
    public static SliderLogic instance;
    public SharedPreferences preferences;

    public SliderLogic(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static SliderLogic getInstance(Context context) {
        if (instance == null) {
            instance = new SliderLogic(context);
        }
        return instance;
    }

    public void showSlider() {
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor.putBoolean("slider", true);
        preferencesEditor.apply();
    }

    public Boolean isSliderShow() {
        return preferences.getBoolean("slider", false);
    }
}
