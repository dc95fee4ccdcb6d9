/*
 * Binds the fragment_rotation layout to a progress TextView, a HorizontalWheelView and the
 * ConstraintLayout root. inflate inflates the layout unattached, adds it to parent on request, and
 * passes the root to bind. bind finds progress first and then rotationBar, and builds the instance
 * only when both are present.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.shchurov.horizontalwheelview.HorizontalWheelView;
import com.dorberia.dressup.R;

public final class FragmentRotationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView progress;

  @NonNull
  public final HorizontalWheelView rotationBar;

  /**
   * The parameter order is progress then rotationBar; the views are stored without checks.
   */
  public FragmentRotationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView progress,
      @NonNull HorizontalWheelView rotationBar) {
    this.rootView = rootView;
    this.progress = progress;
    this.rotationBar = rotationBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the rotation layout's root, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_rotation, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRotationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      // progress is looked up before rotationBar, so when both are missing the message names
      // progress.
      if (progress == null) {
        break missingId;
      }

      id = R.id.rotationBar;
      // A view with id rotationBar that is not a HorizontalWheelView throws ClassCastException on
      // this assignment.
      HorizontalWheelView rotationBar = ViewBindings.findChildViewById(rootView, id);
      if (rotationBar == null) {
        break missingId;
      }

      return new FragmentRotationBinding((ConstraintLayout) rootView, progress, rotationBar);
    }
    // The id left from the failed lookup is turned into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
