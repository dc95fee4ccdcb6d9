/*
 * Binds sticker_container_bottom_view, a ConstraintLayout root holding a shop image, a
 * RecyclerView kept in tabLayout, and a ViewPager2. inflate builds the tree and passes it to bind.
 * bind verifies the three children one after another and builds the holder only when all three are
 * present, so callers can use every field without null checks. The first absent child stops the
 * checks and raises a NullPointerException naming its id.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorberia.dressup.R;

public final class StickerContainerBottomViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView shopIcon;

  /**
   * Typed as RecyclerView, and bind's cast requires the view with this id to be one.
   */
  @NonNull
  public final RecyclerView tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public StickerContainerBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView shopIcon, @NonNull RecyclerView tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.shopIcon = shopIcon;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerContainerBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerContainerBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false keeps the returned view as the layout root,
    // which bind needs. Passing true as attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.sticker_container_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerContainerBottomViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    missingId: {
      ImageView shopIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.shop_icon);
      if (shopIcon == null) {
        id = R.id.shop_icon;
        break missingId;
      }

      // A view with this id of another type makes the cast throw ClassCastException instead of the
      // missing-view error.
      RecyclerView tabLayout = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        id = R.id.tabLayout;
        break missingId;
      }

      // This check is reached only after shop_icon and tabLayout were found, so when the pager is
      // missing it is reported alone.
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        id = R.id.view_pager;
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type is
      // noticed.
      return new StickerContainerBottomViewBinding((ConstraintLayout) rootView, shopIcon,
          tabLayout, viewPager);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
