/*
 * Binds the views of the remove_background_animation layout to typed final fields under a
 * ConstraintLayout root. The inflate overloads produce the view tree and pass it to bind, which
 * requires five children by id: an image, a button, a radio button, a text view and a video view.
 * bind returns only when every child exists, and otherwise throws an exception naming the first
 * missing id.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.dressup.R;

public final class RemoveBackgroundAnimationBinding implements ViewBinding {
  /**
   * Layout root, typed as ConstraintLayout by the cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final RadioButton rbDonotShow;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final VideoView videoView;

  /**
   * Keeps each view reference as passed, with no validation; bind performs the existence checks
   * before calling this.
   */
  public RemoveBackgroundAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icClose, @NonNull Button proceedBtn, @NonNull RadioButton rbDonotShow,
      @NonNull TextView textView6, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.proceedBtn = proceedBtn;
    this.rbDonotShow = rbDonotShow;
    this.textView6 = textView6;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveBackgroundAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveBackgroundAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, so the result is always the layout root and
    // attaching is handled separately below.
    View root = inflater.inflate(R.layout.remove_background_animation, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent reaches this addView call on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveBackgroundAnimationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The id assignment precedes each lookup, so after a break id identifies exactly which of the
    // five views was absent.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.proceed_btn;
      Button proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.rb_donot_show;
      RadioButton rbDonotShow = ViewBindings.findChildViewById(rootView, id);
      if (rbDonotShow == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the root must also be a ConstraintLayout or this
      // cast throws.
      return new RemoveBackgroundAnimationBinding((ConstraintLayout) rootView, icClose, proceedBtn,
          rbDonotShow, textView6, videoView);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
