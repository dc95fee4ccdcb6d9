/*
 * Gives typed references to the views of the editor_screen layout, so callers can reach each one
 * without doing their own id lookups. A caller either inflates the layout through one of the
 * inflate methods or hands an already inflated root to bind. Both paths end in bind, which finds
 * every required child by id and passes them to the constructor, or throws naming the first id it
 * could not find. The resulting object only stores these references in final fields, and getRoot
 * returns the top ConstraintLayout, which the caller places into a window or parent. One child is
 * an included layout, so a nested binding is held for it instead of a plain view.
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

public final class EditorScreenBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts whatever root it receives to this type, so a root of any
   * other class fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout animation;

  @NonNull
  public final CAMediatedBannerView bannerAdView;

  /**
   * A Guideline only positions sibling views through constraints and draws nothing, yet it is
   * looked up and required like every other child.
   */
  @NonNull
  public final Guideline bannerGuide;

  @NonNull
  public final RecyclerView bottomLayout;

  @NonNull
  public final FrameLayout chooseImage;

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

  /**
   * Unlike the other fields, this holds a nested binding for the included progress layout, so the
   * views inside that include are reached through this object's own fields.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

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

  @NonNull
  public final ImageView waterMark;

  /**
   * Only stores its arguments and checks nothing, so the non-null promise on every field rests on
   * callers passing found views, as bind does. Many neighbouring parameters share a type (several
   * FrameLayout and ImageView), so an argument swap would still compile and silently bind the
   * wrong view.
   */
  public EditorScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout animation,
      @NonNull CAMediatedBannerView bannerAdView, @NonNull Guideline bannerGuide,
      @NonNull RecyclerView bottomLayout, @NonNull FrameLayout chooseImage,
      @NonNull ImageView dragDropImg, @NonNull DragDropSwipeRecyclerView dragDropRecycler,
      @NonNull FrameLayout fragContainer, @NonNull ConstraintLayout frameLayout,
      @NonNull RelativeLayout graphicFragContainer, @NonNull ImageView icBack,
      @NonNull ImageView icRedo, @NonNull ImageView icSave, @NonNull ImageView icUndo,
      @NonNull ConstraintLayout layersInfo, @NonNull LayoutProgressBinding layoutProgress,
      @NonNull ImageView line,
      @NonNull FrameLayout mainActivityContainer, @NonNull FrameLayout optionsFrame,
      @NonNull FrameLayout optionsFrame2, @NonNull StickerView stickerView,
      @NonNull PhotoView stickerViewBackgroundImg, @NonNull FrameLayout svContainer,
      @NonNull TextView textView1, @NonNull TextView textView3, @NonNull Toolbar undoRedoRelative,
      @NonNull ImageView waterMark) {
    this.rootView = rootView;
    this.animation = animation;
    this.bannerAdView = bannerAdView;
    this.bannerGuide = bannerGuide;
    this.bottomLayout = bottomLayout;
    this.chooseImage = chooseImage;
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
    this.layoutProgress = layoutProgress;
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
    this.waterMark = waterMark;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed narrower than View so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params and
    // nothing is attached; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // attachToRoot is always false here and attaching happens on the next lines instead. A true
    // attachToParent with a null parent fails on addView with NullPointerException. Because
    // addView runs before bind, a missing child still leaves the new root added to parent when
    // bind throws.
    View root = inflater.inflate(R.layout.editor_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates no views. It works on any root already inflated from editor_screen and only resolves
   * and checks its children.
   */
  @NonNull
  public static EditorScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when a view is absent, the break leaves id holding
    // exactly that view's id. The checks run in field order and stop at the first missing view, so
    // absent views further down are not reported in the same failure.
    missingId: {
      id = R.id.animation;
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

      id = R.id.choose_image;
      FrameLayout chooseImage = ViewBindings.findChildViewById(rootView, id);
      if (chooseImage == null) {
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

      // An included layout: its own binding is built from the included root.
      id = R.id.layout_progress;
      // Looked up as a plain View because its structure is handled by LayoutProgressBinding. The
      // bind call below can throw its own missing-view error for children inside the include,
      // after this lookup has passed.
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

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

      id = R.id.water_mark;
      ImageView waterMark = ViewBindings.findChildViewById(rootView, id);
      if (waterMark == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The argument order must follow the
      // constructor's parameters exactly, and binding_layoutProgress, not the raw included view,
      // fills the layoutProgress slot.
      return new EditorScreenBinding((ConstraintLayout) rootView, animation, bannerAdView,
          bannerGuide, bottomLayout, chooseImage, dragDropImg, dragDropRecycler, fragContainer,
          frameLayout, graphicFragContainer, icBack, icRedo, icSave, icUndo, layersInfo,
          binding_layoutProgress, line,
          mainActivityContainer, optionsFrame, optionsFrame2, stickerView, stickerViewBackgroundImg,
          svContainer, textView1, textView3, undoRedoRelative, waterMark);
    }
    // Turns the failing id into its full resource name, which ends in the entry name. For example,
    // if animation was found but the banner view was not, id still holds R.id.banner_adView and
    // the message ends in id/banner_adView. Callers that catch the failure see a
    // NullPointerException rather than a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
