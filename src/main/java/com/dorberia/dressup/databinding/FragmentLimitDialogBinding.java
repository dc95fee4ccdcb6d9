/*
 * Binds the fragment_limit_dialog layout to a close ImageView, two TextViews and the
 * ConstraintLayout root. inflate inflates the layout without attaching it, adds it to parent on
 * request, and calls bind. bind looks up cross_icon_iv, no_thanks_tv and view_rewarded_ad_tv in
 * that order and returns an instance only once all three exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.dressup.R;

public final class FragmentLimitDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView crossIconIv;

  @NonNull
  public final TextView noThanksTv;

  @NonNull
  public final TextView viewRewardedAdTv;

  /**
   * No checks happen here; views passed directly are stored as given, unlike the null-checked path
   * through bind.
   */
  public FragmentLimitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView crossIconIv, @NonNull TextView noThanksTv,
      @NonNull TextView viewRewardedAdTv) {
    this.rootView = rootView;
    this.crossIconIv = crossIconIv;
    this.noThanksTv = noThanksTv;
    this.viewRewardedAdTv = viewRewardedAdTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as this layout's root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_limit_dialog, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cross_icon_iv;
      // A view with this id that is not an ImageView causes ClassCastException here, not the
      // missing-id exception.
      ImageView crossIconIv = ViewBindings.findChildViewById(rootView, id);
      // If both cross_icon_iv and no_thanks_tv are missing, the break happens here with id at
      // R.id.cross_icon_iv, so only cross_icon_iv is reported.
      if (crossIconIv == null) {
        break missingId;
      }

      id = R.id.no_thanks_tv;
      TextView noThanksTv = ViewBindings.findChildViewById(rootView, id);
      if (noThanksTv == null) {
        break missingId;
      }

      id = R.id.view_rewarded_ad_tv;
      TextView viewRewardedAdTv = ViewBindings.findChildViewById(rootView, id);
      if (viewRewardedAdTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentLimitDialogBinding((ConstraintLayout) rootView, crossIconIv, noThanksTv,
          viewRewardedAdTv);
    }
    // Converts the int id of the failed lookup into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
