/*
 * Binds the children of the activity_editor_bactivity layout to typed, final fields so callers can
 * reach each view without their own id lookups. Control enters through either inflate overload or
 * through bind on a tree the caller already has. The one-argument inflate delegates to the
 * three-argument one, which always ends in bind. bind resolves every required child by id and
 * builds the holder through the constructor, or throws a NullPointerException naming the first id
 * it cannot find. The fields never change after construction, and getRoot returns the same root
 * that bind received.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draviza.mediation.bannerads.CAMediatedBannerView;
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;
import com.github.chrisbanes.photoview.PhotoView;
import com.dorberia.dressup.R;
import com.xiaopo.flying.sticker.StickerView;

/**
 * A holder built through bind exists only once every child below has been found, so none of its
 * fields is null on that path.
 */
public final class ActivityEditorBactivityBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout. getRoot returns exactly this reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout animation;

  @NonNull
  public final CAMediatedBannerView bannerAdView;

  @NonNull
  public final Guideline bannerGuide;

  @NonNull
  public final RecyclerView bottomLayout;

  @NonNull
  public final ImageView dragDropImg;

  @NonNull
  public final DragDropSwipeRecyclerView dragDropRecycler;

  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final RelativeLayout graphicFragContainer;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icRedo;

  @NonNull
  public final ImageView icSave;

  @NonNull
  public final ImageView icUndo;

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
  public final Toolbar undoRedoRelative;

  public ActivityEditorBactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout animation, @NonNull CAMediatedBannerView bannerAdView,
      @NonNull Guideline bannerGuide, @NonNull RecyclerView bottomLayout,
      @NonNull ImageView dragDropImg, @NonNull DragDropSwipeRecyclerView dragDropRecycler,
      @NonNull FrameLayout fragContainer, @NonNull ConstraintLayout frameLayout,
      @NonNull RelativeLayout graphicFragContainer, @NonNull ImageView icBack,
      @NonNull ImageView icRedo, @NonNull ImageView icSave, @NonNull ImageView icUndo,
      @NonNull ConstraintLayout layersInfo, @NonNull ImageView line,
      @NonNull FrameLayout mainActivityContainer, @NonNull FrameLayout optionsFrame,
      @NonNull FrameLayout optionsFrame2, @NonNull StickerView stickerView,
      @NonNull PhotoView stickerViewBackgroundImg, @NonNull FrameLayout svContainer,
      @NonNull TextView textView1, @NonNull TextView textView3, @NonNull Toolbar undoRedoRelative) {
    this.rootView = rootView;
    this.animation = animation;
    this.bannerAdView = bannerAdView;
    this.bannerGuide = bannerGuide;
    this.bottomLayout = bottomLayout;
    this.dragDropImg = dragDropImg;
    this.dragDropRecycler = dragDropRecycler;
    this.fragContainer = fragContainer;
    this.frameLayout = frameLayout;
    this.graphicFragContainer = graphicFragContainer;
    this.icBack = icBack;
    this.icRedo = icRedo;
    this.icSave = icSave;
    this.icUndo = icUndo;
    this.layersInfo = layersInfo;
    this.line = line;
    this.mainActivityContainer = mainActivityContainer;
    this.optionsFrame = optionsFrame;
    this.optionsFrame2 = optionsFrame2;
    this.stickerView = stickerView;
    this.stickerViewBackgroundImg = stickerViewBackgroundImg;
    this.svContainer = svContainer;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.undoRedoRelative = undoRedoRelative;
  }

  /**
   * Declared with the narrower ConstraintLayout type instead of View, so callers can use
   * layout-specific methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated without parent layout params and is not attached
   * anywhere. The caller must place it in a hierarchy itself.
   */
  @NonNull
  public static ActivityEditorBactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never forwarded to LayoutInflater. The tree is inflated against parent only
   * so the root's layout params come from it, and it is attached here with addView when asked.
   * Passing true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ActivityEditorBactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root rather than parent. bind needs that root
    // to search its children and to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_editor_bactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be this layout's ConstraintLayout root. Otherwise the cast in the
   * final return throws ClassCastException, even after every lookup has succeeded.
   */
  @NonNull
  public static ActivityEditorBactivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which names the view in the exception.
    int id;
    // The order of these checks only affects which view is reported. For example, if both ic_back
    // and ic_save are absent, ic_back is checked first and the message names it.
    missingId: {
      id = R.id.animation;
      // findChildViewById is generic, so the local's declared type sets the expected class. A view
      // that has this id but a different class throws ClassCastException at the assignment instead
      // of reaching the null check.
      FrameLayout animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.banner_adView;
      CAMediatedBannerView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.banner_guide;
      Guideline bannerGuide = ViewBindings.findChildViewById(rootView, id);
      if (bannerGuide == null) {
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

      id = R.id.frag_container;
      FrameLayout fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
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

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_redo;
      ImageView icRedo = ViewBindings.findChildViewById(rootView, id);
      if (icRedo == null) {
        break missingId;
      }

      id = R.id.ic_save;
      ImageView icSave = ViewBindings.findChildViewById(rootView, id);
      if (icSave == null) {
        break missingId;
      }

      id = R.id.ic_undo;
      ImageView icUndo = ViewBindings.findChildViewById(rootView, id);
      if (icUndo == null) {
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

      id = R.id.undo_redo_relative;
      Toolbar undoRedoRelative = ViewBindings.findChildViewById(rootView, id);
      if (undoRedoRelative == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null. The root is cast here, after the
      // children have been found.
      return new ActivityEditorBactivityBinding((ConstraintLayout) rootView, animation,
          bannerAdView, bannerGuide, bottomLayout, dragDropImg, dragDropRecycler, fragContainer,
          frameLayout, graphicFragContainer, icBack, icRedo, icSave, icUndo, layersInfo, line,
          mainActivityContainer, optionsFrame, optionsFrame2, stickerView, stickerViewBackgroundImg,
          svContainer, textView1, textView3, undoRedoRelative);
    }
    // Reachable only through a break, so id still holds the lookup that failed. getResourceName
    // turns it into the full package:id/entry form, for example ending in id/ic_back.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so bind and both inflate overloads declare no throws
    // clause. Removing or renaming any of these ids in the layout shows up here at runtime, not at
    // build time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
