/*
 * Binds toolbar_custom_layout. The root is a CardView, exposed both as rootView and as
 * cardviewContent, and it holds a LinearLayout child kept in constraintHeaderRoot. bind needs only
 * one lookup, for that child, and throws naming its id if it is absent.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.dressup.R;

public final class ToolbarCustomLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardviewContent;

  /**
   * Typed as LinearLayout, and bind casts the view with this id to that type.
   */
  @NonNull
  public final LinearLayout constraintHeaderRoot;

  public ToolbarCustomLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView cardviewContent, @NonNull LinearLayout constraintHeaderRoot) {
    this.rootView = rootView;
    this.cardviewContent = cardviewContent;
    this.constraintHeaderRoot = constraintHeaderRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the returned view as the CardView root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCustomLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    missingId: {
      // No lookup is needed because the root CardView is itself the content card, so both fields
      // refer to one object. A root that is not a CardView throws ClassCastException here.
      CardView cardviewContent = (CardView) rootView;

      LinearLayout constraintHeaderRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.constraint_header_root);
      if (constraintHeaderRoot == null) {
        id = R.id.constraint_header_root;
        break missingId;
      }

      return new ToolbarCustomLayoutBinding((CardView) rootView, cardviewContent,
          constraintHeaderRoot);
    }

    // Only constraint_header_root can bring control here, since the root cast has no null path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
