/*
 * Binds custom_exit_dialog: finds its frame and two buttons by id under the ConstraintLayout root
 * and keeps them as final fields. inflate inflates the layout and passes the root to bind, which
 * throws if any of the three is absent.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.dressup.R;

/**
 * Binding for custom_exit_dialog: the yes and no answers to leaving the app, and the frame that
 * holds the exit banner.
 */
public final class CustomExitDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a plain FrameLayout, so the binding places no type rule on what it contains.
   */
  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final Button no;

  @NonNull
  public final Button yes;

  public CustomExitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerAd,
      @NonNull Button no, @NonNull Button yes) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned root as the dialog layout's own root, even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static CustomExitDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // banner_ad must resolve to a FrameLayout; any other type makes this assignment throw
      // ClassCastException.
      id = R.id.banner_ad;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.no;
      Button no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new CustomExitDialogBinding((ConstraintLayout) rootView, bannerAd, no, yes);
    }
    // Example: with banner_ad and no present but yes absent, id was last set to the yes id, so the
    // message names yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
