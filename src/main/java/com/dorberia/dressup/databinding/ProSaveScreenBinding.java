/*
 * Binds the views of the pro_save_screen layout, whose root is a ScrollView, to typed final
 * fields. The inflate overloads inflate the layout and delegate to bind, which looks up all eight
 * children by id in order. bind returns a binding only when every child exists, and otherwise
 * throws an exception naming the first missing id. None of the fields is the root itself, so each
 * one must exist as a descendant with its own id.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draviza.mediation.bannerads.CAMediatedBannerView;
import com.github.chrisbanes.photoview.PhotoView;
import com.dorberia.dressup.R;

public final class ProSaveScreenBinding implements ViewBinding {
  /**
   * Root of the layout, typed as ScrollView by the cast in bind.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CAMediatedBannerView bannerAdView;

  /**
   * A constraint guideline draws nothing, yet bind still requires it, so removing or renaming it
   * in the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView home;

  /**
   * PhotoView is an ImageView subclass from an external library; bind only checks that a view with
   * this id exists and casts it to that type.
   */
  @NonNull
  public final PhotoView ivImage;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final Button makeMore;

  @NonNull
  public final Button share;

  @NonNull
  public final TextView showInGallery;

  /**
   * Assigns the fields as given without validating them; bind is the only path here that checks
   * each view is present.
   */
  public ProSaveScreenBinding(@NonNull ScrollView rootView,
      @NonNull CAMediatedBannerView bannerAdView, @NonNull Guideline guideline2,
      @NonNull TextView home, @NonNull PhotoView ivImage, @NonNull LinearLayout linear1,
      @NonNull Button makeMore, @NonNull Button share, @NonNull TextView showInGallery) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.guideline2 = guideline2;
    this.home = home;
    this.ivImage = ivImage;
    this.linear1 = linear1;
    this.makeMore = makeMore;
    this.share = share;
    this.showInGallery = showInGallery;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Gives callers the ScrollView root without a cast.
    return rootView;
  }

  @NonNull
  public static ProSaveScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProSaveScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflate time so the returned view is the layout root, and the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.pro_save_screen, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProSaveScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is updated before every lookup, so whichever check breaks out leaves the missing view's
    // id behind for the error message.
    missingId: {
      id = R.id.banner_adView;
      CAMediatedBannerView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.home;
      TextView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.ivImage;
      PhotoView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.linear_1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.make_more;
      Button makeMore = ViewBindings.findChildViewById(rootView, id);
      if (makeMore == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.show_in_gallery;
      TextView showInGallery = ViewBindings.findChildViewById(rootView, id);
      if (showInGallery == null) {
        break missingId;
      }

      // The root cast to ScrollView fails with ClassCastException if bind is given a root of
      // another type.
      return new ProSaveScreenBinding((ScrollView) rootView, bannerAdView, guideline2, home,
          ivImage, linear1, makeMore, share, showInGallery);
    }
    // Resolves the id into its resource name, and the exception below uses that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
