/*
 * Binds tab_item, whose ConstraintLayout root also serves as background and holds two image views,
 * icon and isNew. bind takes the root cast first, then checks the two children in order and throws
 * on the first absent one. Otherwise it returns a holder with all four fields set.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.dressup.R;

public final class TabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills it from the root itself rather than
   * by lookup.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView isNew;

  public TabItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout background,
      @NonNull ImageView icon, @NonNull ImageView isNew) {
    this.rootView = rootView;
    this.background = background;
    this.icon = icon;
    this.isNew = isNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so the return value stays the tab_item
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    missingId: {
      // The cast throws ClassCastException before any lookup if the root is not a
      // ConstraintLayout.
      ConstraintLayout background = (ConstraintLayout) rootView;

      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      // This lookup runs only after icon is found, so when both ids are absent the exception names
      // only icon.
      ImageView isNew = (ImageView) ViewBindings.findChildViewById(rootView, R.id.is_new);
      if (isNew == null) {
        id = R.id.is_new;
        break missingId;
      }

      return new TabItemBinding((ConstraintLayout) rootView, background, icon, isNew);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
