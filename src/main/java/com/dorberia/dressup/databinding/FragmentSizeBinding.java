/*
 * Binds the size layout's value text and its horizontal wheel control. bind requires both views,
 * looking up progress before size_seekBar, and it calls the constructor only after both lookups
 * succeed. The inflate overloads add the root to a parent only when asked and then delegate to
 * bind.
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

import com.dorberia.dressup.R;
import com.github.shchurov.horizontalwheelview.HorizontalWheelView;

/**
 * Binding for fragment_size: the size wheel and the text showing its value.
 */
public final class FragmentSizeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView progress;

  @NonNull
  public final HorizontalWheelView sizeSeekBar;

  public FragmentSizeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView progress,
      @NonNull HorizontalWheelView sizeSeekBar) {
    this.rootView = rootView;
    this.progress = progress;
    this.sizeSeekBar = sizeSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here, followed by the manual addView below, keeps the return value the inflated root
    // rather than parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static FragmentSizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so the error path reports exactly the id that failed.
      // For example, a layout that has progress but lacks size_seekBar reports size_seekBar.
      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.size_seekBar;
      HorizontalWheelView sizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout must use that as its top-level view.
      return new FragmentSizeBinding((ConstraintLayout) rootView, progress, sizeSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
