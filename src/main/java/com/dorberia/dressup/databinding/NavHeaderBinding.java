/*
 * Binds the nav_header layout: a RelativeLayout root that also serves as the header view, plus one
 * required text view. bind casts the root for both references and looks up package_name among its
 * children. If package_name is missing, it throws a NullPointerException carrying that ID's
 * resource name.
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

import com.dorberia.dressup.R;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final TextView packageName;

  public NavHeaderBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout headerView,
      @NonNull TextView packageName) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.packageName = packageName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // The root view is itself the header view
    RelativeLayout headerView = (RelativeLayout) rootView;

    // The header is taken by a cast instead of a lookup because findChildViewById searches only
    // inside rootView and never returns rootView itself; with just one lookup, a direct null check
    // does the work of a labeled block.
    int id = R.id.package_name;
    TextView packageName = ViewBindings.findChildViewById(rootView, id);
    if (packageName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NavHeaderBinding((RelativeLayout) rootView, headerView, packageName);
  }
}
