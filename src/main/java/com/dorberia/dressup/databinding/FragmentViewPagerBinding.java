/*
 * Binds one template page layout: its thumbnail list and its unlock controls. bind finds
 * access_btn, ad_btn, multiple_btn, pro_btn and temp_recycler in that order. It throws a
 * NullPointerException naming the first id it cannot find, and it constructs the binding only once
 * all five are found. Both inflate overloads route through bind, so a binding they return never
 * holds a null view.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.dressup.R;

/**
 * Binding for fragment_view_pager, one template set: its thumbnails, and the unlock buttons shown
 * for locked sets (accessBtn alone, or adBtn and proBtn inside multipleBtn).
 */
public final class FragmentViewPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button accessBtn;

  @NonNull
  public final Button adBtn;

  @NonNull
  public final ConstraintLayout multipleBtn;

  @NonNull
  public final Button proBtn;

  @NonNull
  public final RecyclerView tempRecycler;

  public FragmentViewPagerBinding(@NonNull ConstraintLayout rootView, @NonNull Button accessBtn,
      @NonNull Button adBtn, @NonNull ConstraintLayout multipleBtn, @NonNull Button proBtn,
      @NonNull RecyclerView tempRecycler) {
    this.rootView = rootView;
    this.accessBtn = accessBtn;
    this.adBtn = adBtn;
    this.multipleBtn = multipleBtn;
    this.proBtn = proBtn;
    this.tempRecycler = tempRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens below, and only
    // when attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static FragmentViewPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.access_btn;
      Button accessBtn = ViewBindings.findChildViewById(rootView, id);
      if (accessBtn == null) {
        break missingId;
      }

      id = R.id.ad_btn;
      Button adBtn = ViewBindings.findChildViewById(rootView, id);
      if (adBtn == null) {
        break missingId;
      }

      // The lookup result is assigned to ConstraintLayout. A view of another type under
      // multiple_btn throws ClassCastException here, not the missing-view exception.
      id = R.id.multiple_btn;
      ConstraintLayout multipleBtn = ViewBindings.findChildViewById(rootView, id);
      if (multipleBtn == null) {
        break missingId;
      }

      id = R.id.pro_btn;
      Button proBtn = ViewBindings.findChildViewById(rootView, id);
      if (proBtn == null) {
        break missingId;
      }

      // temp_recycler is checked last. A layout missing both it and a button reports the button's
      // id.
      id = R.id.temp_recycler;
      RecyclerView tempRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tempRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentViewPagerBinding((ConstraintLayout) rootView, accessBtn, adBtn,
          multipleBtn, proBtn, tempRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
