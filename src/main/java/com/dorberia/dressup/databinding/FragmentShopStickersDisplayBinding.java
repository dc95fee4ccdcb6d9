/*
 * Binds the tab strip and page pager of the shop sticker display layout to final fields. Both
 * inflate overloads end in bind. bind looks up tab_layout first and viewPager second, and it
 * constructs the binding only when both are present. A binding obtained that way therefore always
 * holds both views.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorberia.dressup.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_shop_stickers_display: a tab per shop category over their pages.
 */
public final class FragmentShopStickersDisplayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentShopStickersDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopStickersDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the layout params declared on the root. Use the
    // three-argument form with a parent when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopStickersDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop_stickers_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static FragmentShopStickersDisplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the first miss ends the block. If both views are missing,
      // the exception names tab_layout.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentShopStickersDisplayBinding((ConstraintLayout) rootView, tabLayout,
          viewPager);
    }
    // getResourceName turns the numeric id into its "package:type/name" form, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
