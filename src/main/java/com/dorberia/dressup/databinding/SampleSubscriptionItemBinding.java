/*
 * Binds sample_subscription_item, whose ConstraintLayout root holds three text views for
 * description, name and price. inflate builds the tree and hands its root to bind. bind checks
 * each text view in turn and builds the holder only after all three are found, so every field of
 * an existing instance is non-null. The first absent id ends in a NullPointerException that names
 * it.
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

public final class SampleSubscriptionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  public SampleSubscriptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTv, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView nameTv, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.mainLayout = mainLayout;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the returned view as the layout root rather
    // than the parent. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sample_subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleSubscriptionItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // id is assigned only on the break paths. A successful pass returns from inside the block, so
    // the code after the block runs only when a view is missing.
    missingId: {
      TextView descriptionTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.description_tv);
      if (descriptionTv == null) {
        id = R.id.description_tv;
        break missingId;
      }

      // mainLayout needs no lookup because the root itself is that layout, so mainLayout and
      // rootView refer to the same object.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.name_tv);
      if (nameTv == null) {
        id = R.id.name_tv;
        break missingId;
      }

      // Checks run in order, so if name_tv and price_tv are both absent, only name_tv is reported.
      TextView priceTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.price_tv);
      if (priceTv == null) {
        id = R.id.price_tv;
        break missingId;
      }

      return new SampleSubscriptionItemBinding((ConstraintLayout) rootView, descriptionTv,
          mainLayout, nameTv, priceTv);
    }

    // getResourceName turns the int id back into its package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
