/*
 * Binds the fragment_edit layout to four ImageView fields and its ConstraintLayout root. inflate
 * inflates the layout without attaching it, adds it to parent when attachToParent is true, then
 * calls bind. bind looks up the buttons in the order down, left, right, up and builds the instance
 * only once all four are found. The first id that is not found is turned into its resource name
 * and thrown in a NullPointerException.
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

public final class FragmentEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView downBtn;

  @NonNull
  public final ImageView leftBtn;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final ImageView upBtn;

  /**
   * Stores views that are already found and does no checks of its own; only bind guarantees they
   * are non-null.
   */
  public FragmentEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView downBtn,
      @NonNull ImageView leftBtn, @NonNull ImageView rightBtn, @NonNull ImageView upBtn) {
    this.rootView = rootView;
    this.downBtn = downBtn;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.upBtn = upBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the fragment_edit root, which bind
    // needs, while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_edit, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.down_btn;
      // The lookup's result type is generic, so a view with this id that is not an ImageView fails
      // with ClassCastException at this assignment, not with null.
      ImageView downBtn = ViewBindings.findChildViewById(rootView, id);
      // Order decides what is reported: if down_btn and up_btn are both absent, id still holds
      // R.id.down_btn when this break runs, so down_btn is the one named.
      if (downBtn == null) {
        break missingId;
      }

      id = R.id.left_btn;
      ImageView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      ImageView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.up_btn;
      ImageView upBtn = ViewBindings.findChildViewById(rootView, id);
      if (upBtn == null) {
        break missingId;
      }

      return new FragmentEditBinding((ConstraintLayout) rootView, downBtn, leftBtn, rightBtn,
          upBtn);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
