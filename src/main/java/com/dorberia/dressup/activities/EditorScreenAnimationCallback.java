package com.dorberia.dressup.activities;

/**
 * Hands the template editor to AnimationHideRunnable, which hides its loading view and shows the
 * no-template dialog when a template part could not be loaded.
 */
public final class EditorScreenAnimationCallback {
    public final EditorScreen editorScreen;

    public EditorScreenAnimationCallback(EditorScreen editorScreen) {
        this.editorScreen = editorScreen;
    }
}
