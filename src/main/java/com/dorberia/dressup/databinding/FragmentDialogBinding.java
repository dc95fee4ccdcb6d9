/*
 * Wraps the fragment_dialog layout, which exposes only its ConstraintLayout root, so binding has
 * no child lookups that can fail. inflate inflates the layout unattached, adds it to parent if
 * asked, and hands it to bind, which rejects null and casts the root.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorberia.dressup.R;

public final class FragmentDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root instead of parent, so bind receives the
    // right view.
    View root = inflater.inflate(R.layout.fragment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unchanged and be stored in a @NonNull field, so it is
    // rejected here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentDialogBinding((ConstraintLayout) rootView);
  }
}
