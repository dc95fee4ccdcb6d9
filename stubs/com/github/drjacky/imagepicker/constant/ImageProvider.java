/*
 * Stand-in for ImageProvider of com.github.drjacky.imagepicker (not served here), written from the
 * calls in ui/dialogs: the image sources a chooser dialog can report.
 */
package com.github.drjacky.imagepicker.constant;

public enum ImageProvider {
    GALLERY,
    CAMERA
}
