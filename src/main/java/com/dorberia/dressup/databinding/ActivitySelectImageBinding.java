/*
 * Binds activity_select_image to its ViewPager2, the TabLayout, a RelativeLayout, the back icon,
 * the banner view and the ConstraintLayout root. inflate inflates the layout and delegates to
 * bind, and bind can also be used alone on a tree built elsewhere. Either way each required child
 * is found once by id, and the object is created only when all five exist.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
 * Binding for activity_select_image, the template screen: a tab per template set over their pages,
 * the header (relativeLayout) with its back icon, and the banner.
 */
public final class ActivitySelectImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CAMediatedBannerView bannerAdView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivitySelectImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CAMediatedBannerView bannerAdView, @NonNull ImageView icBack,
      @NonNull RelativeLayout relativeLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.icBack = icBack;
    this.relativeLayout = relativeLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_image, parent, false);
    // The root is added to the parent here rather than through the inflater, so the returned
    // binding is built on the layout root, not on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ActivitySelectImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_adView;
      CAMediatedBannerView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.ic_back;
      // ViewBindings searches the whole subtree below the root, not only its direct children.
      // Nesting ic_back inside another group such as relativeLayout therefore does not change this
      // lookup.
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even after
      // all five lookups succeeded.
      return new ActivitySelectImageBinding((ConstraintLayout) rootView, bannerAdView, icBack,
          relativeLayout, tabLayout, viewPager);
    }
    // If the id has no resource name, getResourceName throws Resources.NotFoundException instead
    // of producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
