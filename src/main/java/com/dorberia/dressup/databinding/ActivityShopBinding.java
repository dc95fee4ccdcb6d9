/*
 * Gives typed access to the tab bar, the ViewPager2 and the banner view of activity_shop, plus the
 * ConstraintLayout root. bind resolves the three children by id in order and returns the object,
 * or throws naming the first id it could not resolve. Both inflate methods end in bind after
 * inflating the layout.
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
import com.draviza.mediation.bannerads.CAMediatedBannerView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_shop: the shop tabs over their pages, and the banner.
 */
public final class ActivityShopBinding implements ViewBinding {
  /**
   * The same instance bind received; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CAMediatedBannerView bannerAdView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull CAMediatedBannerView bannerAdView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root stays detached until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ActivityShopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. With tab_layout missing, the viewPager lookup never runs and
    // the message names tab_layout.
    missingId: {
      id = R.id.banner_adView;
      CAMediatedBannerView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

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

      // All three views were found at this point, but the root must still be a ConstraintLayout or
      // this cast throws.
      return new ActivityShopBinding((ConstraintLayout) rootView, bannerAdView, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
