/*
 * Binds the views of the sample_shop_item layout to typed final fields under a ConstraintLayout
 * root. The inflate overloads inflate the item and delegate to bind, which requires six children
 * by id, including a CardView, two image views and three text views. bind returns a complete
 * binding or throws an exception naming the first id it could not resolve, so no field is ever
 * null.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.dressup.R;

public final class SampleShopItemBinding implements ViewBinding {
  /**
   * Item root, typed as ConstraintLayout by the cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView adIv;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView plan;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  /**
   * Copies the given references into final fields; bind handles the null checks before
   * constructing.
   */
  public SampleShopItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adIv,
      @NonNull CardView cardItem, @NonNull TextView itemCount, @NonNull TextView plan,
      @NonNull ImageView thumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.adIv = adIv;
    this.cardItem = cardItem;
    this.itemCount = itemCount;
    this.plan = plan;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the returned view is this item's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.sample_shop_item, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent true must also pass a parent, or this addView call fails
      // on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleShopItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Every lookup assigns id before searching, so a break leaves the missing view's id in place
    // for the error message.
    missingId: {
      id = R.id.ad_iv;
      ImageView adIv = ViewBindings.findChildViewById(rootView, id);
      if (adIv == null) {
        break missingId;
      }

      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.plan;
      TextView plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root is cast to ConstraintLayout and
      // throws ClassCastException if it has another type.
      return new SampleShopItemBinding((ConstraintLayout) rootView, adIv, cardItem, itemCount,
          plan, thumbnail, title);
    }
    // Turns the failing id into its full resource name before building the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
