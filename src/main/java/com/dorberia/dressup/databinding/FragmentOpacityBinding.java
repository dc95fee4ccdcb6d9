/*
 * Binds the fragment_opacity layout to a HorizontalWheelView from the horizontalwheelview library,
 * a TextView and the ConstraintLayout root. inflate inflates the layout unattached, adds it to
 * parent on request, and passes the root to bind. bind finds opacityBar and then progress, and
 * builds the instance only once both are present.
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

public final class FragmentOpacityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HorizontalWheelView opacityBar;

  @NonNull
  public final TextView progress;

  /**
   * Assigns the views as passed; only bind checks them for null.
   */
  public FragmentOpacityBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalWheelView opacityBar, @NonNull TextView progress) {
    this.rootView = rootView;
    this.opacityBar = opacityBar;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpacityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the opacity layout's root for bind, not the parent.
    View root = inflater.inflate(R.layout.fragment_opacity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpacityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.opacityBar;
      // The view with id opacityBar must be a HorizontalWheelView, or this assignment throws
      // ClassCastException.
      HorizontalWheelView opacityBar = ViewBindings.findChildViewById(rootView, id);
      // opacityBar is checked before progress, so when both are missing the message names
      // opacityBar.
      if (opacityBar == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentOpacityBinding((ConstraintLayout) rootView, opacityBar, progress);
    }
    // The failed id is turned into its package:type/entry name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
