/*
 * Keeps the back icon and the three buttons of activity_subscription_screen as final fields next
 * to the ConstraintLayout root. Callers get one from inflate, which inflates the layout and passes
 * its root to bind, or from bind on a tree they already have. bind checks the four children in
 * order and throws on the first one missing.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.dressup.R;

/**
 * Binding for activity_subscription_screen: the weekly and monthly subscription buttons, the
 * one-time purchase button and the back icon.
 */
public final class ActivitySubscriptionScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icBack;

  /**
   * Each of the three buttons is looked up by its own id. Swapping ids in the layout therefore
   * swaps which field holds which button, with no error.
   */
  @NonNull
  public final Button purchaseBtn;

  @NonNull
  public final Button subscriptionBtn;

  @NonNull
  public final Button subscriptionBtnWeekly;

  public ActivitySubscriptionScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icBack, @NonNull Button purchaseBtn, @NonNull Button subscriptionBtn,
      @NonNull Button subscriptionBtnWeekly) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.purchaseBtn = purchaseBtn;
    this.subscriptionBtn = subscriptionBtn;
    this.subscriptionBtnWeekly = subscriptionBtnWeekly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand means bind always receives the layout root, whether or
    // not a parent is given.
    View root = inflater.inflate(R.layout.activity_subscription_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ActivitySubscriptionScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // An id that resolves to a view of another type, such as a Button under ic_back, fails with
      // ClassCastException at this assignment rather than at the null check.
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.purchase_btn;
      Button purchaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBtn == null) {
        break missingId;
      }

      id = R.id.subscription_btn;
      Button subscriptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBtn == null) {
        break missingId;
      }

      id = R.id.subscription_btn_weekly;
      Button subscriptionBtnWeekly = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBtnWeekly == null) {
        break missingId;
      }

      return new ActivitySubscriptionScreenBinding((ConstraintLayout) rootView, icBack, purchaseBtn,
          subscriptionBtn, subscriptionBtnWeekly);
    }
    // Example: with ic_back present but purchase_btn absent, control leaves the block at the
    // second check, and this names purchase_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
