/*
 * Holds typed references to the shop layout's root and its item list, so callers reach these views
 * without looking them up by id. Each inflate overload builds the view tree from the layout
 * resource and passes it to bind. bind builds the binding only when the list is found, so its
 * fields are never null.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.dressup.R;

/**
 * Binding for fragment_shop: the list of shop templates.
 */
public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView shopItemsRv;

  public FragmentShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView shopItemsRv) {
    this.rootView = rootView;
    this.shopItemsRv = shopItemsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps the returned view the layout's own
    // root, which bind expects. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block to one shared error path. id holds the
    // last id tried, so the message names the view that was missing.
    missingId: {
      id = R.id.shop_items_rv;
      RecyclerView shopItemsRv = ViewBindings.findChildViewById(rootView, id);
      if (shopItemsRv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new FragmentShopBinding((ConstraintLayout) rootView, shopItemsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
