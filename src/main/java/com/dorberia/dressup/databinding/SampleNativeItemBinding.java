/*
 * Binds the views of the sample_native_item layout, whose root is a native ad view from the
 * mediation library, to typed final fields. Both inflate overloads inflate the layout and pass the
 * result to bind. bind looks up the ad's parts by id: containers, text fields, icon, media,
 * choices marker, call to action and a custom view. The root itself fills nativeAdFrame, and a
 * missing child makes bind throw with the first absent id.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draviza.mediation.nativeads.CAAdChoicesView;
import com.draviza.mediation.nativeads.CAAppIconView;
import com.draviza.mediation.nativeads.CACallToActionView;
import com.draviza.mediation.nativeads.CACustomView;
import com.draviza.mediation.nativeads.CAMediaView;
import com.draviza.mediation.nativeads.CANativeAdView;
import com.dorberia.dressup.R;

public final class SampleNativeItemBinding implements ViewBinding {
  /**
   * Layout root; nativeAdFrame holds this same object, so the two fields are always the same
   * instance.
   */
  @NonNull
  public final CANativeAdView rootView;

  @NonNull
  public final RelativeLayout adBottomView;

  @NonNull
  public final CAAdChoicesView adChoicesContainer;

  @NonNull
  public final RelativeLayout adTopView;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final CACallToActionView nativeAdCallToAction;

  /**
   * Not a separate child: bind assigns the root to it, so code using it acts on the whole item.
   */
  @NonNull
  public final CANativeAdView nativeAdFrame;

  @NonNull
  public final CAAppIconView nativeAdIcon;

  @NonNull
  public final CAMediaView nativeAdMedia;

  @NonNull
  public final TextView nativeAdSponsoredLabel;

  @NonNull
  public final TextView nativeAdSubTitle;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final CACustomView nativeCustomView;

  /**
   * Stores all thirteen references unchecked; bind is what guarantees each is non-null, and it
   * passes the root in twice, as rootView and nativeAdFrame.
   */
  public SampleNativeItemBinding(@NonNull CANativeAdView rootView,
      @NonNull RelativeLayout adBottomView, @NonNull CAAdChoicesView adChoicesContainer,
      @NonNull RelativeLayout adTopView, @NonNull TextView nativeAdBody,
      @NonNull CACallToActionView nativeAdCallToAction, @NonNull CANativeAdView nativeAdFrame,
      @NonNull CAAppIconView nativeAdIcon, @NonNull CAMediaView nativeAdMedia,
      @NonNull TextView nativeAdSponsoredLabel, @NonNull TextView nativeAdSubTitle,
      @NonNull TextView nativeAdTitle, @NonNull CACustomView nativeCustomView) {
    this.rootView = rootView;
    this.adBottomView = adBottomView;
    this.adChoicesContainer = adChoicesContainer;
    this.adTopView = adTopView;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdFrame = nativeAdFrame;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
    this.nativeAdSubTitle = nativeAdSubTitle;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeCustomView = nativeCustomView;
  }

  @Override
  @NonNull
  public CANativeAdView getRoot() {
    // Returns the root, typed as the native ad view class rather than a plain View.
    return rootView;
  }

  @NonNull
  public static SampleNativeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither a parent nor attachment, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleNativeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false so the inflater hands back this layout's root; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.sample_native_item, parent, false);
    if (attachToParent) {
      // attachToParent must only be true with a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleNativeItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup writes its id first, so when any check breaks out, id names the missing view for
    // the message after the block.
    missingId: {
      id = R.id.ad_bottom_view;
      RelativeLayout adBottomView = ViewBindings.findChildViewById(rootView, id);
      if (adBottomView == null) {
        break missingId;
      }

      id = R.id.ad_choices_container;
      CAAdChoicesView adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.ad_top_view;
      RelativeLayout adTopView = ViewBindings.findChildViewById(rootView, id);
      if (adTopView == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      TextView nativeAdBody = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      CACallToActionView nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      // The root is cast instead of looked up, and id is not updated here; a root of another type
      // throws ClassCastException before the icon lookup runs.
      CANativeAdView nativeAdFrame = (CANativeAdView) rootView;

      id = R.id.native_ad_icon;
      CAAppIconView nativeAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      CAMediaView nativeAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_sponsored_label;
      TextView nativeAdSponsoredLabel = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSponsoredLabel == null) {
        break missingId;
      }

      id = R.id.native_ad_sub_title;
      TextView nativeAdSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSubTitle == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.native_custom_view;
      CACustomView nativeCustomView = ViewBindings.findChildViewById(rootView, id);
      if (nativeCustomView == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so it fills both the rootView and
      // nativeAdFrame parameters.
      return new SampleNativeItemBinding((CANativeAdView) rootView, adBottomView, adChoicesContainer,
          adTopView, nativeAdBody, nativeAdCallToAction, nativeAdFrame, nativeAdIcon, nativeAdMedia,
          nativeAdSponsoredLabel, nativeAdSubTitle, nativeAdTitle, nativeCustomView);
    }
    // Resolves the last assigned id, which is always a child lookup because the cast step never
    // changes id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
