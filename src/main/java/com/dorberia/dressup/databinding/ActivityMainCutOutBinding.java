/*
 * Collects twenty-four child views of the cut-out editing layout, plus its FrameLayout root, into
 * final fields. The root is held twice, as rootLayout and loadingFrame. This gives an activity the
 * drawing view, gesture container, seek bars, undo and redo icons, loading views and banner
 * without repeated id lookups. inflate builds the layout and passes the root to bind. bind checks
 * each id in a fixed order, casts the root for the loadingFrame slot, and constructs the holder
 * only after every lookup succeeds.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.draviza.mediation.bannerads.CAMediatedBannerView;
import com.dorberia.dressup.R;
import com.dorberia.dressup.util.DrawView;

public final class ActivityMainCutOutBinding implements ViewBinding {
  /**
   * This is the view passed to bind; the same FrameLayout object is also stored in loadingFrame.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LottieAnimationView animateToEnd;

  @NonNull
  public final LottieAnimationView autoClearButton;

  @NonNull
  public final FrameLayout clickMagic;

  @NonNull
  public final CAMediatedBannerView consoliBannerView;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final FrameLayout drawViewLayout;

  @NonNull
  public final GestureFrameLayout gestureView;

  @NonNull
  public final ImageView icNext;

  @NonNull
  public final ImageView icRedo;

  @NonNull
  public final ImageView icUndo;

  @NonNull
  public final ImageView indicatorImg;

  /**
   * This is the root itself, not a child, so it is identical to rootLayout, and hiding it hides
   * the entire layout.
   */
  @NonNull
  public final FrameLayout loadingFrame;

  @NonNull
  public final FrameLayout loadingModal;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout magicContainer;

  @NonNull
  public final ImageView manualClearButton;

  @NonNull
  public final LinearLayout manualClearSettingsLayout;

  @NonNull
  public final SeekBar offsetSeekbar;

  @NonNull
  public final ImageView pointer;

  @NonNull
  public final LinearLayout pointerSetting;

  @NonNull
  public final SeekBar strokeBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout undoRedoRelative;

  @NonNull
  public final ImageView zoomButton;

  @NonNull
  public final TextView zoomTv;

  /**
   * Assigns each argument to its field without checks. Many adjacent parameters share a type, so
   * swapping two ImageViews or SeekBars would still compile but bind the wrong views; direct
   * callers must keep this order.
   */
  public ActivityMainCutOutBinding(@NonNull FrameLayout rootLayout,
      @NonNull LottieAnimationView animateToEnd, @NonNull LottieAnimationView autoClearButton,
      @NonNull FrameLayout clickMagic, @NonNull CAMediatedBannerView consoliBannerView,
      @NonNull DrawView drawView, @NonNull FrameLayout drawViewLayout,
      @NonNull GestureFrameLayout gestureView, @NonNull ImageView icNext, @NonNull ImageView icRedo,
      @NonNull ImageView icUndo, @NonNull ImageView indicatorImg, @NonNull FrameLayout loadingFrame,
      @NonNull FrameLayout loadingModal, @NonNull ProgressBar loadingView,
      @NonNull LinearLayout magicContainer, @NonNull ImageView manualClearButton,
      @NonNull LinearLayout manualClearSettingsLayout, @NonNull SeekBar offsetSeekbar,
      @NonNull ImageView pointer, @NonNull LinearLayout pointerSetting,
      @NonNull SeekBar strokeBar, @NonNull TextView textView,
      @NonNull RelativeLayout undoRedoRelative, @NonNull ImageView zoomButton,
      @NonNull TextView zoomTv) {
    this.rootLayout = rootLayout;
    this.animateToEnd = animateToEnd;
    this.autoClearButton = autoClearButton;
    this.clickMagic = clickMagic;
    this.consoliBannerView = consoliBannerView;
    this.drawView = drawView;
    this.drawViewLayout = drawViewLayout;
    this.gestureView = gestureView;
    this.icNext = icNext;
    this.icRedo = icRedo;
    this.icUndo = icUndo;
    this.indicatorImg = indicatorImg;
    this.loadingFrame = loadingFrame;
    this.loadingModal = loadingModal;
    this.loadingView = loadingView;
    this.magicContainer = magicContainer;
    this.manualClearButton = manualClearButton;
    this.manualClearSettingsLayout = manualClearSettingsLayout;
    this.offsetSeekbar = offsetSeekbar;
    this.pointer = pointer;
    this.pointerSetting = pointerSetting;
    this.strokeBar = strokeBar;
    this.textView = textView;
    this.undoRedoRelative = undoRedoRelative;
    this.zoomButton = zoomButton;
    this.zoomTv = zoomTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMainCutOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainCutOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a given parent only shapes the root's layout params, and
    // attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_main_cut_out, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects an already inflated tree whose root is a FrameLayout and whose descendants carry all
   * twenty-four required ids. It returns a new holder on success and otherwise throws
   * NullPointerException naming the first missing id.
   */
  @NonNull
  public static ActivityMainCutOutBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, which is the value the code after the block reports.
    int id;
    // Each lookup breaks out of this block on null, which skips construction. Checks run in field
    // order: if ic_redo and zoom_tv were both absent, only ic_redo is reported, since its check
    // comes first.
    missingId: {
      id = R.id.animateToEnd;
      LottieAnimationView animateToEnd = ViewBindings.findChildViewById(rootView, id);
      if (animateToEnd == null) {
        break missingId;
      }

      id = R.id.auto_clear_button;
      LottieAnimationView autoClearButton = ViewBindings.findChildViewById(rootView, id);
      if (autoClearButton == null) {
        break missingId;
      }

      id = R.id.click_magic;
      FrameLayout clickMagic = ViewBindings.findChildViewById(rootView, id);
      if (clickMagic == null) {
        break missingId;
      }

      id = R.id.consoli_banner_view;
      CAMediatedBannerView consoliBannerView = ViewBindings.findChildViewById(rootView, id);
      if (consoliBannerView == null) {
        break missingId;
      }

      id = R.id.drawView;
      DrawView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.drawViewLayout;
      FrameLayout drawViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawViewLayout == null) {
        break missingId;
      }

      id = R.id.gestureView;
      GestureFrameLayout gestureView = ViewBindings.findChildViewById(rootView, id);
      if (gestureView == null) {
        break missingId;
      }

      id = R.id.ic_next;
      ImageView icNext = ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      id = R.id.ic_redo;
      ImageView icRedo = ViewBindings.findChildViewById(rootView, id);
      if (icRedo == null) {
        break missingId;
      }

      id = R.id.ic_undo;
      ImageView icUndo = ViewBindings.findChildViewById(rootView, id);
      if (icUndo == null) {
        break missingId;
      }

      id = R.id.indicator_img;
      ImageView indicatorImg = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImg == null) {
        break missingId;
      }

      // The root view itself serves as the loading frame
      FrameLayout loadingFrame = (FrameLayout) rootView;

      // The root cast just above comes after eleven lookups. A root of some other ViewGroup type
      // can pass those eleven, then throws ClassCastException at that cast before any later id is
      // checked.
      id = R.id.loadingModal;
      FrameLayout loadingModal = ViewBindings.findChildViewById(rootView, id);
      if (loadingModal == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.magic_container;
      LinearLayout magicContainer = ViewBindings.findChildViewById(rootView, id);
      if (magicContainer == null) {
        break missingId;
      }

      id = R.id.manual_clear_button;
      ImageView manualClearButton = ViewBindings.findChildViewById(rootView, id);
      if (manualClearButton == null) {
        break missingId;
      }

      id = R.id.manual_clear_settings_layout;
      LinearLayout manualClearSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualClearSettingsLayout == null) {
        break missingId;
      }

      id = R.id.offset_seekbar;
      SeekBar offsetSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (offsetSeekbar == null) {
        break missingId;
      }

      id = R.id.pointer;
      ImageView pointer = ViewBindings.findChildViewById(rootView, id);
      if (pointer == null) {
        break missingId;
      }

      id = R.id.pointer_setting;
      LinearLayout pointerSetting = ViewBindings.findChildViewById(rootView, id);
      if (pointerSetting == null) {
        break missingId;
      }

      id = R.id.strokeBar;
      SeekBar strokeBar = ViewBindings.findChildViewById(rootView, id);
      if (strokeBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.undo_redo_relative;
      RelativeLayout undoRedoRelative = ViewBindings.findChildViewById(rootView, id);
      if (undoRedoRelative == null) {
        break missingId;
      }

      id = R.id.zoom_button;
      ImageView zoomButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomButton == null) {
        break missingId;
      }

      id = R.id.zoom_tv;
      TextView zoomTv = ViewBindings.findChildViewById(rootView, id);
      if (zoomTv == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. rootView is cast again here for
      // rootLayout, so rootLayout and loadingFrame end up as the same object.
      return new ActivityMainCutOutBinding((FrameLayout) rootView, animateToEnd, autoClearButton,
          clickMagic, consoliBannerView, drawView, drawViewLayout, gestureView, icNext, icRedo,
          icUndo, indicatorImg, loadingFrame, loadingModal, loadingView, magicContainer,
          manualClearButton, manualClearSettingsLayout, offsetSeekbar, pointer, pointerSetting,
          strokeBar, textView, undoRedoRelative, zoomButton, zoomTv);
    }
    // getResourceName turns the numeric id into a package:id/entry name for the message; a missing
    // strokeBar view, for example, is reported with the entry strokeBar.
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only through a break, so exactly one view is named, the first missing in
    // lookup order, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
