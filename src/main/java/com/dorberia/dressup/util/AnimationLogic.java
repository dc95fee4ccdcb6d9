/*
 * Records in the app's shared preferences which of seven animations have already been shown, each
 * as its own Boolean flag. The show methods only write true, and the is methods read the flag with
 * false as the default. Each flag therefore starts false and, in this code, never goes back to
 * false.
 */
package com.dorberia.dressup.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AnimationLogic {

    public SharedPreferences preferences;
    public static AnimationLogic instance;

    public AnimationLogic(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * The first caller's Context creates the single instance; later Context arguments are ignored.
     */
    public static AnimationLogic getInstance(Context context) {
        if (instance == null) {
            instance = new AnimationLogic(context);
        }
        return instance;
    }

    /**
     * Plays nothing itself; it only marks the dress animation as shown. The in-memory value
     * updates at once while apply writes to disk in the background.
     */
    public void showDressAnimation() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("DRESS_ANIMATION", true);
        editor.apply();
    }

    public void showRemoveAnimation() {
        SharedPreferences.Editor editor = preferences.edit();
        // This key is lower-case, unlike the others; isRemoveAnimationShow must use the identical
        // string or it will never see the flag.
        editor.putBoolean("remove_animation", true);
        editor.apply();
    }

    public void showBeardAnimation() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("BEARD_ANIMATION", true);
        editor.apply();
    }

    public void showCapAnimation() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("CAP_ANIMATION", true);
        editor.apply();
    }

    public void showFaceAnimation() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("FACE_ANIMATION", true);
        editor.apply();
    }

    public void showCropAnimation() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("CROP_ANIMATION", true);
        editor.apply();
    }

    public void showPhotoShootAnimation() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("PHOTO_SHOOT_ANIMATION", true);
        editor.apply();
    }

    public Boolean isDressAnimationShow() {
        return preferences.getBoolean("DRESS_ANIMATION", false);
    }

    public Boolean isRemoveAnimationShow() {
        return preferences.getBoolean("remove_animation", false);
    }

    public Boolean isBeardAnimationShow() {
        return preferences.getBoolean("BEARD_ANIMATION", false);
    }

    public Boolean isCapAnimationShow() {
        return preferences.getBoolean("CAP_ANIMATION", false);
    }

    public Boolean isFaceAnimationShow() {
        return preferences.getBoolean("FACE_ANIMATION", false);
    }

    public Boolean isCropAnimationShow() {
        return preferences.getBoolean("CROP_ANIMATION", false);
    }

    public Boolean isPhotoShootAnimationShow() {
        return preferences.getBoolean("PHOTO_SHOOT_ANIMATION", false);
    }
}
