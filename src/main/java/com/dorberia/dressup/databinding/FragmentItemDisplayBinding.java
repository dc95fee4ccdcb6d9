/*
 * Binds the fragment_item_display layout to nine typed child views, among them three Buttons, a
 * CardView, a ProgressBar, a Guideline and a nested ConstraintLayout, plus the ConstraintLayout
 * root. inflate inflates the layout without attaching it, optionally adds it to parent, and passes
 * it to bind. bind checks each id in a fixed order and stops at the first one not found, so the
 * instance is built only when all nine exist. A missing view becomes a NullPointerException whose
 * message carries the resource name of that id.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.dressup.R;

public final class FragmentItemDisplayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button accessBtn;

  @NonNull
  public final Button adBtn;

  @NonNull
  public final TextView alreadyAddedBtn;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout multipleBtn;

  @NonNull
  public final Button proBtn;

  @NonNull
  public final CardView proCv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView shopImage;

  /**
   * Arguments must follow this order; several share a type, so swapping accessBtn, adBtn and
   * proBtn would compile but bind the wrong buttons.
   */
  public FragmentItemDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button accessBtn, @NonNull Button adBtn, @NonNull TextView alreadyAddedBtn,
      @NonNull Guideline guideline, @NonNull ConstraintLayout multipleBtn, @NonNull Button proBtn,
      @NonNull CardView proCv, @NonNull ProgressBar progressBar, @NonNull ImageView shopImage) {
    this.rootView = rootView;
    this.accessBtn = accessBtn;
    this.adBtn = adBtn;
    this.alreadyAddedBtn = alreadyAddedBtn;
    this.guideline = guideline;
    this.multipleBtn = multipleBtn;
    this.proBtn = proBtn;
    this.proCv = proCv;
    this.progressBar = progressBar;
    this.shopImage = shopImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; the parent, when given,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_item_display, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemDisplayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.access_btn;
      // A view found under this id but not of type Button fails with ClassCastException on
      // assignment instead of taking the missing-id path.
      Button accessBtn = ViewBindings.findChildViewById(rootView, id);
      // Lookup order sets the reported id: with ad_btn and shop_image both missing, the break at
      // ad_btn leaves id at R.id.ad_btn, so only ad_btn is named.
      if (accessBtn == null) {
        break missingId;
      }

      id = R.id.ad_btn;
      Button adBtn = ViewBindings.findChildViewById(rootView, id);
      if (adBtn == null) {
        break missingId;
      }

      id = R.id.already_added_btn;
      TextView alreadyAddedBtn = ViewBindings.findChildViewById(rootView, id);
      if (alreadyAddedBtn == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a View with an id, so it is found and null-checked like the buttons.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.multiple_btn;
      ConstraintLayout multipleBtn = ViewBindings.findChildViewById(rootView, id);
      if (multipleBtn == null) {
        break missingId;
      }

      id = R.id.pro_btn;
      Button proBtn = ViewBindings.findChildViewById(rootView, id);
      if (proBtn == null) {
        break missingId;
      }

      id = R.id.pro_cv;
      CardView proCv = ViewBindings.findChildViewById(rootView, id);
      if (proCv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shop_image;
      ImageView shopImage = ViewBindings.findChildViewById(rootView, id);
      if (shopImage == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentItemDisplayBinding((ConstraintLayout) rootView, accessBtn, adBtn,
          alreadyAddedBtn, guideline, multipleBtn, proBtn, proCv, progressBar, shopImage);
    }
    // The message has the form "Missing required view with ID: " followed by the package:id/name
    // of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
