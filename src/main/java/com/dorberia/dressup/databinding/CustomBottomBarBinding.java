/*
 * Binds custom_bottom_bar, a small cell whose ConstraintLayout root holds a required icon and
 * name, each found by id in bind. inflate inflates the layout and delegates to bind, and bind can
 * also wrap a cell inflated elsewhere.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.dressup.R;

/**
 * Binding for custom_bottom_bar, one category cell of an editor's bottom bar: icon and name.
 */
public final class CustomBottomBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  public CustomBottomBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached cell; a caller that places it in a bar must add getRoot to that bar
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static CustomBottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both children are required. If icon is missing, the name lookup is skipped and icon is
      // reported.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new CustomBottomBarBinding((ConstraintLayout) rootView, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
