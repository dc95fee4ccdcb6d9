/*
 * Stand-in for ResultListener of com.github.drjacky.imagepicker (not served here), written from
 * the calls in ui/dialogs: receives the chosen value, or null when nothing was chosen.
 */
package com.github.drjacky.imagepicker.listener;

public interface ResultListener<T> {
    void onResult(T t);
}
