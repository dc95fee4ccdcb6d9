/*
 * Binds temp_custom_layout, a RelativeLayout root holding a RecyclerView and a TextView. inflate
 * builds the tree, and bind verifies both children before constructing the holder. getRoot here
 * returns a RelativeLayout instead of a ConstraintLayout, matching the layout's root type.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.dressup.R;

public final class TempCustomLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView tempCustomRv;

  @NonNull
  public final TextView tempCustomTv;

  public TempCustomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView tempCustomRv, @NonNull TextView tempCustomTv) {
    this.rootView = rootView;
    this.tempCustomRv = tempCustomRv;
    this.tempCustomTv = tempCustomTv;
  }

  /**
   * The return type is narrowed from ViewBinding's View, so callers get the RelativeLayout without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps root as the layout's own root. Passing
    // true as attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.temp_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempCustomLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    missingId: {
      // The list is checked first, so if both children are absent the message names
      // temp_custom_rv.
      RecyclerView tempCustomRv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.temp_custom_rv);
      if (tempCustomRv == null) {
        id = R.id.temp_custom_rv;
        break missingId;
      }

      TextView tempCustomTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.temp_custom_tv);
      if (tempCustomTv == null) {
        id = R.id.temp_custom_tv;
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a RelativeLayout, even
      // though both children were found.
      return new TempCustomLayoutBinding((RelativeLayout) rootView, tempCustomRv, tempCustomTv);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
