/*
 * Binds the items_recycler layout, a RelativeLayout root holding an image view and a text view.
 * Either inflate path ends in bind, which looks up drag_drop_custom_img and then item beneath the
 * root. It returns a binding only when both exist and otherwise throws a NullPointerException
 * naming the first absent ID.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.dressup.R;

public final class ItemsRecyclerBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, so getRoot returns that type and the cast in bind fails for
   * any other root class.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView dragDropCustomImg;

  @NonNull
  public final TextView item;

  public ItemsRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dragDropCustomImg, @NonNull TextView item) {
    this.rootView = rootView;
    this.dragDropCustomImg = dragDropCustomImg;
    this.item = item;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true it is also dereferenced by
    // addView, so it must be non-null then.
    View root = inflater.inflate(R.layout.items_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drag_drop_custom_img;
      ImageView dragDropCustomImg = ViewBindings.findChildViewById(rootView, id);
      if (dragDropCustomImg == null) {
        break missingId;
      }

      // Checked after drag_drop_custom_img, so if both views are absent the message names
      // drag_drop_custom_img.
      id = R.id.item;
      TextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      return new ItemsRecyclerBinding((RelativeLayout) rootView, dragDropCustomImg, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
