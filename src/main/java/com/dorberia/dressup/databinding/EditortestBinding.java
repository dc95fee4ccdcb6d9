/*
 * Gives typed access to the children of the editortest layout through one holder whose fields
 * point at those views. Both inflate variants inflate the layout and hand the root to bind. bind
 * resolves twenty required children by id in a fixed order and either builds the holder or throws
 * with the name of the first absent id. No child here is an included layout, so every field is a
 * direct view reference, and the holder keeps no other state.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draviza.mediation.bannerads.CAMediatedBannerView;
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;
import com.github.chrisbanes.photoview.PhotoView;
import com.dorberia.dressup.R;
import com.xiaopo.flying.sticker.StickerView;

public final class EditortestBinding implements ViewBinding {
  /**
   * The root that bind receives, cast to ConstraintLayout; a root of another class fails with
   * ClassCastException before any field is set.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CAMediatedBannerView bannerAdView;

  @NonNull
  public final ImageView bottomBarBg;

  /**
   * One of two RecyclerView fields, the other being imageStickerOptionsRv. Since both share a
   * type, swapping them at the constructor call would compile without error.
   */
  @NonNull
  public final RecyclerView bottomLayout;

  @NonNull
  public final ImageView dragDropImg;

  @NonNull
  public final DragDropSwipeRecyclerView dragDropRecycler;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final RelativeLayout graphicFragContainer;

  @NonNull
  public final RecyclerView imageStickerOptionsRv;

  @NonNull
  public final ConstraintLayout layersInfo;

  @NonNull
  public final ImageView line;

  @NonNull
  public final FrameLayout mainActivityContainer;

  @NonNull
  public final FrameLayout optionsFrame;

  @NonNull
  public final FrameLayout optionsFrame2;

  @NonNull
  public final ImageView smallBottomBarBg;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final PhotoView stickerViewBackgroundImg;

  @NonNull
  public final FrameLayout svContainer;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns its arguments and validates nothing, so the non-null guarantee on the fields holds
   * only when callers pass views that were actually found, as bind does.
   */
  public EditortestBinding(@NonNull ConstraintLayout rootView,
      @NonNull CAMediatedBannerView bannerAdView, @NonNull ImageView bottomBarBg,
      @NonNull RecyclerView bottomLayout, @NonNull ImageView dragDropImg,
      @NonNull DragDropSwipeRecyclerView dragDropRecycler, @NonNull ConstraintLayout frameLayout,
      @NonNull RelativeLayout graphicFragContainer, @NonNull RecyclerView imageStickerOptionsRv,
      @NonNull ConstraintLayout layersInfo, @NonNull ImageView line,
      @NonNull FrameLayout mainActivityContainer, @NonNull FrameLayout optionsFrame,
      @NonNull FrameLayout optionsFrame2, @NonNull ImageView smallBottomBarBg,
      @NonNull StickerView stickerView, @NonNull PhotoView stickerViewBackgroundImg,
      @NonNull FrameLayout svContainer, @NonNull TextView textView1, @NonNull TextView textView3,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.bottomBarBg = bottomBarBg;
    this.bottomLayout = bottomLayout;
    this.dragDropImg = dragDropImg;
    this.dragDropRecycler = dragDropRecycler;
    this.frameLayout = frameLayout;
    this.graphicFragContainer = graphicFragContainer;
    this.imageStickerOptionsRv = imageStickerOptionsRv;
    this.layersInfo = layersInfo;
    this.line = line;
    this.mainActivityContainer = mainActivityContainer;
    this.optionsFrame = optionsFrame;
    this.optionsFrame2 = optionsFrame2;
    this.smallBottomBarBg = smallBottomBarBg;
    this.stickerView = stickerView;
    this.stickerViewBackgroundImg = stickerViewBackgroundImg;
    this.svContainer = svContainer;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.toolbar = toolbar;
  }

  /**
   * Gives back the ConstraintLayout root so callers can attach or display the whole layout without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditortestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditortestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, passing parent only so layout params for the root
    // come from it. When attachToParent is true, the following lines add the root themselves,
    // which needs a non-null parent or addView throws NullPointerException. The root is added
    // before bind runs, so it stays in parent even if bind throws.
    View root = inflater.inflate(R.layout.editortest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any root already inflated from editortest; it creates no views and only resolves and
   * checks existing children.
   */
  @NonNull
  public static EditortestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so a break leaves it holding the id that was not found.
    // Lookups stop at the first gap. For example, with bottom_bar_bg absent, the error names
    // bottom_bar_bg even if toolbar is absent too.
    missingId: {
      id = R.id.banner_adView;
      CAMediatedBannerView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.bottom_bar_bg;
      ImageView bottomBarBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBg == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RecyclerView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.drag_drop_img;
      ImageView dragDropImg = ViewBindings.findChildViewById(rootView, id);
      if (dragDropImg == null) {
        break missingId;
      }

      id = R.id.drag_drop_recycler;
      DragDropSwipeRecyclerView dragDropRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dragDropRecycler == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.graphic_frag_container;
      RelativeLayout graphicFragContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphicFragContainer == null) {
        break missingId;
      }

      id = R.id.image_sticker_options_rv;
      RecyclerView imageStickerOptionsRv = ViewBindings.findChildViewById(rootView, id);
      if (imageStickerOptionsRv == null) {
        break missingId;
      }

      id = R.id.layers_info;
      ConstraintLayout layersInfo = ViewBindings.findChildViewById(rootView, id);
      if (layersInfo == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.main_activity_container;
      FrameLayout mainActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityContainer == null) {
        break missingId;
      }

      id = R.id.options_frame;
      FrameLayout optionsFrame = ViewBindings.findChildViewById(rootView, id);
      if (optionsFrame == null) {
        break missingId;
      }

      id = R.id.options_frame2;
      FrameLayout optionsFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (optionsFrame2 == null) {
        break missingId;
      }

      id = R.id.small_bottom_bar_bg;
      ImageView smallBottomBarBg = ViewBindings.findChildViewById(rootView, id);
      if (smallBottomBarBg == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.stickerView_background_img;
      PhotoView stickerViewBackgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (stickerViewBackgroundImg == null) {
        break missingId;
      }

      id = R.id.sv_container;
      FrameLayout svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The argument order here must match the
      // constructor's parameter order one to one.
      return new EditortestBinding((ConstraintLayout) rootView, bannerAdView, bottomBarBg,
          bottomLayout, dragDropImg, dragDropRecycler, frameLayout, graphicFragContainer,
          imageStickerOptionsRv, layersInfo, line, mainActivityContainer, optionsFrame,
          optionsFrame2, smallBottomBarBg, stickerView, stickerViewBackgroundImg, svContainer,
          textView1, textView3, toolbar);
    }
    // getResourceName turns the numeric id into a full name ending in the entry, such as
    // id/bottom_bar_bg, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
