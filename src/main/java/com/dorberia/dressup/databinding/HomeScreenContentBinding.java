/*
 * Holds direct references to the views of the home_screen_content layout, so callers can reach
 * them without their own findViewById calls. Both inflate methods end in bind, and callers that
 * already hold an inflated tree can call bind directly. bind looks up every required child by ID
 * in a fixed order and builds an instance only when all are found; the first absent ID makes it
 * throw instead. Once built, the object does not change: every field is final and is set once by
 * the constructor.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draviza.mediation.bannerads.CAMediatedBannerView;
import com.dorberia.dressup.R;

public final class HomeScreenContentBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot; bind gets it by casting the view it was given,
   * not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field from here down is a child of rootView found by its own resource ID in bind. Its
   * declared type is the type the lookup result is assigned to, so a view of another class under
   * that ID fails with ClassCastException during bind.
   */
  @NonNull
  public final ImageView adIv;

  @NonNull
  public final FrameLayout animationLoader;

  @NonNull
  public final CAMediatedBannerView bannerAdView;

  @NonNull
  public final LinearLayout btmContainer;

  @NonNull
  public final FrameLayout chosseImgFrame;

  @NonNull
  public final ConstraintLayout constraintHeader;

  /**
   * The five Guideline fields are bound like every other view, so removing any of them from the
   * layout makes bind throw even if no caller reads the field.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final CardView icMakeYourTemplate;

  @NonNull
  public final CardView icOutfitTemplates;

  @NonNull
  public final CardView iconAd;

  @NonNull
  public final ImageView makeOwnTemplatePv;

  @NonNull
  public final TextView moreApps;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final ImageView proIv;

  @NonNull
  public final TextView rateUs;

  @NonNull
  public final CardView shopCv;

  @NonNull
  public final ImageView shopIcon;

  @NonNull
  public final ImageView shopPv;

  @NonNull
  public final ImageView temmplatePv;

  @NonNull
  public final TextView textHea;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView watchAd;

  /**
   * Stores each argument as given and checks nothing for null; the non-null guarantee comes from
   * bind, which tests each view before calling this.
   */
  public HomeScreenContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adIv,
      @NonNull FrameLayout animationLoader, @NonNull CAMediatedBannerView bannerAdView,
      @NonNull LinearLayout btmContainer, @NonNull FrameLayout chosseImgFrame,
      @NonNull ConstraintLayout constraintHeader, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull Guideline guideline7,
      @NonNull Guideline guideline8, @NonNull CardView icMakeYourTemplate,
      @NonNull CardView icOutfitTemplates, @NonNull CardView iconAd, @NonNull ImageView makeOwnTemplatePv,
      @NonNull TextView moreApps, @NonNull FrameLayout nativeAd, @NonNull ImageView proIv,
      @NonNull TextView rateUs, @NonNull CardView shopCv, @NonNull ImageView shopIcon,
      @NonNull ImageView shopPv, @NonNull ImageView temmplatePv, @NonNull TextView textHea,
      @NonNull Toolbar toolBar, @NonNull TextView watchAd) {
    this.rootView = rootView;
    this.adIv = adIv;
    this.animationLoader = animationLoader;
    this.bannerAdView = bannerAdView;
    this.btmContainer = btmContainer;
    this.chosseImgFrame = chosseImgFrame;
    this.constraintHeader = constraintHeader;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.icMakeYourTemplate = icMakeYourTemplate;
    this.icOutfitTemplates = icOutfitTemplates;
    this.iconAd = iconAd;
    this.makeOwnTemplatePv = makeOwnTemplatePv;
    this.moreApps = moreApps;
    this.nativeAd = nativeAd;
    this.proIv = proIv;
    this.rateUs = rateUs;
    this.shopCv = shopCv;
    this.shopIcon = shopIcon;
    this.shopPv = shopPv;
    this.temmplatePv = temmplatePv;
    this.textHea = textHea;
    this.toolBar = toolBar;
    this.watchAd = watchAd;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so adding it to a container shows the
   * whole bound layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; with a null parent LayoutInflater ignores the
   * root's layout_ attributes, so the root gets layout params only when it is later added to a
   * container.
   */
  @NonNull
  public static HomeScreenContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; passing parent
    // still lets it build the root's layout params for that parent's type, and the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.home_screen_content, parent, false);
    // With attachToParent true the root is added as the parent's last child before binding, so
    // parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenContentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the ID
    // whose lookup failed.
    int id;
    // Each step sets id, looks the view up under rootView and breaks at the first null, so only
    // the earliest missing ID in this order is reported: if both ad_iv and watch_ad are absent,
    // the error names ad_iv.
    missingId: {
      id = R.id.ad_iv;
      ImageView adIv = ViewBindings.findChildViewById(rootView, id);
      if (adIv == null) {
        break missingId;
      }

      id = R.id.animation_loader;
      FrameLayout animationLoader = ViewBindings.findChildViewById(rootView, id);
      if (animationLoader == null) {
        break missingId;
      }

      id = R.id.banner_adView;
      // The banner must be declared in the layout as CAMediatedBannerView or a subclass, or this
      // assignment throws ClassCastException.
      CAMediatedBannerView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.btm_container;
      LinearLayout btmContainer = ViewBindings.findChildViewById(rootView, id);
      if (btmContainer == null) {
        break missingId;
      }

      id = R.id.chosse_img_frame;
      FrameLayout chosseImgFrame = ViewBindings.findChildViewById(rootView, id);
      if (chosseImgFrame == null) {
        break missingId;
      }

      id = R.id.constraint_header;
      ConstraintLayout constraintHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintHeader == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.ic_make_your_template;
      CardView icMakeYourTemplate = ViewBindings.findChildViewById(rootView, id);
      if (icMakeYourTemplate == null) {
        break missingId;
      }

      id = R.id.ic_outfit_templates;
      CardView icOutfitTemplates = ViewBindings.findChildViewById(rootView, id);
      if (icOutfitTemplates == null) {
        break missingId;
      }

      id = R.id.icon_ad;
      CardView iconAd = ViewBindings.findChildViewById(rootView, id);
      if (iconAd == null) {
        break missingId;
      }

      id = R.id.make_own_template_pv;
      ImageView makeOwnTemplatePv = ViewBindings.findChildViewById(rootView, id);
      if (makeOwnTemplatePv == null) {
        break missingId;
      }

      id = R.id.more_apps;
      TextView moreApps = ViewBindings.findChildViewById(rootView, id);
      if (moreApps == null) {
        break missingId;
      }

      id = R.id.native_ad;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.pro_iv;
      ImageView proIv = ViewBindings.findChildViewById(rootView, id);
      if (proIv == null) {
        break missingId;
      }

      id = R.id.rate_us;
      TextView rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.shop_cv;
      CardView shopCv = ViewBindings.findChildViewById(rootView, id);
      if (shopCv == null) {
        break missingId;
      }

      id = R.id.shop_icon;
      ImageView shopIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopIcon == null) {
        break missingId;
      }

      id = R.id.shop_pv;
      ImageView shopPv = ViewBindings.findChildViewById(rootView, id);
      if (shopPv == null) {
        break missingId;
      }

      id = R.id.temmplate_pv;
      ImageView temmplatePv = ViewBindings.findChildViewById(rootView, id);
      if (temmplatePv == null) {
        break missingId;
      }

      id = R.id.text_hea;
      TextView textHea = ViewBindings.findChildViewById(rootView, id);
      if (textHea == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.watch_ad;
      TextView watchAd = ViewBindings.findChildViewById(rootView, id);
      if (watchAd == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned a view; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new HomeScreenContentBinding((ConstraintLayout) rootView, adIv, animationLoader,
          bannerAdView, btmContainer, chosseImgFrame, constraintHeader, guideline4, guideline5,
          guideline6, guideline7, guideline8, icMakeYourTemplate, icOutfitTemplates, iconAd,
          makeOwnTemplatePv, moreApps, nativeAd, proIv, rateUs, shopCv, shopIcon, shopPv,
          temmplatePv, textHea, toolBar, watchAd);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:id/entry name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
