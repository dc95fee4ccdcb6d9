/*
 * Binds the loading overlay's text, animation view and progress bar. bind finds loading_txt,
 * lottieAnimationView and progress_bar in that order and fails on the first missing one. bind
 * accepts any view whose descendants carry these ids. It therefore also works on a copy of this
 * layout placed inside a larger one, provided that copy's root is a ConstraintLayout.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorberia.dressup.R;

/**
 * Binding for layout_progress, the loading overlay the face editor includes (layoutProgress): a
 * progress bar, a loading animation and its text.
 */
public final class LayoutProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingTxt;

  /**
   * A LottieAnimationView from the Lottie library. The binding only holds the reference; starting,
   * stopping and hiding the animation is done through this field.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ProgressBar progressBar;

  public LayoutProgressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView loadingTxt,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingTxt = loadingTxt;
    this.lottieAnimationView = lottieAnimationView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching below keeps the inflated root as the view handed to bind.
    View root = inflater.inflate(R.layout.layout_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static LayoutProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_txt;
      TextView loadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingTxt == null) {
        break missingId;
      }

      // id tracks each lookup. If lottieAnimationView is missing, the message names it even though
      // loading_txt was found.
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All three views are confirmed non-null before construction. The root is cast to
      // ConstraintLayout.
      return new LayoutProgressBinding((ConstraintLayout) rootView, loadingTxt, lottieAnimationView,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
