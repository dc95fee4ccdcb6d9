/*
 * Runs a photo editor where a background template or a picked image sits behind a sticker canvas,
 * and the user adds a face sticker and then adjusts its rotation, size and opacity through panels
 * opened from a bottom option bar. onCreate inflates the binding and reads the option arrays. It
 * then calls loadEditorData to start the background load, and initialize to build the view model,
 * the undo/redo manager and both adapters, before it registers the view-model observers that feed
 * stickers and background changes back in. Sticker bitmaps are loaded by helper runnables on a
 * single-thread executor, while the Glide listener hands its results to the UI thread through
 * mainHandler. Each canvas, layer-list and panel callback records a step in undoRedoManager, and
 * the submitPressed flag links popAllFragments with onResume.
 */
package com.dorberia.dressup.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.exoplayer2.b.TemplateEditorLoadingTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.draviza.mediation.constants.PlaceholderName;
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.dorberia.dressup.R;
import com.dorberia.dressup.Interfaces.SelectedOperation;
import com.dorberia.dressup.adapter.BottomBarOptionsAdapter;
import com.dorberia.dressup.adapter.DragDropAdapter;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.callbacks.DragDropAdapterCallBack;
import com.dorberia.dressup.callbacks.OnBackgroundChangeCallbacks;
import com.dorberia.dressup.callbacks.OnBackgroundImageSelected;
import com.dorberia.dressup.callbacks.OpacityHandler;
import com.dorberia.dressup.callbacks.RotationHandlerCallback;
import com.dorberia.dressup.callbacks.SizeHandlerCallback;
import com.dorberia.dressup.callbacks.StickerMovementCallback;
import com.dorberia.dressup.databinding.EditorScreenBinding;
import com.dorberia.dressup.fragment.ChooseImageFragment;
import com.dorberia.dressup.fragment.EditFragment;
import com.dorberia.dressup.fragment.OpacityFragment;
import com.dorberia.dressup.fragment.RotationFragment;
import com.dorberia.dressup.fragment.SizeFragment;
import com.dorberia.dressup.models.BottomBar;
import com.dorberia.dressup.models.DragDropModel;
import com.dorberia.dressup.models.EditorDataModel;
import com.dorberia.dressup.util.AnimationLogic;
import com.dorberia.dressup.util.EventType;
import com.dorberia.dressup.util.FreeTaskManager;
import com.dorberia.dressup.util.SaveImages;
import com.dorberia.dressup.util.ScreenIDs;
import com.dorberia.dressup.util.UndoRedoManager;
import com.dorberia.dressup.util.log_manager.EventCreator;
import com.dorberia.dressup.util.log_manager.LogManager;
import com.dorberia.dressup.view_model.CustomStickersViewModel;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

import actions.FallbackLoadRunnable;

import runnables.BackgroundReadyRunnable;

import app.listeners.ActivityResultHandler;
import app.listeners.BackgroundUriObserver;
import app.listeners.CroppedImagesBackClickListener;
import app.listeners.DialogButtonClickListener;
import app.listeners.DrawableStickerObserver;
import listeners.ImageRemoveObserver;
import app.listeners.LoadReplaceStickerRunnable;
import app.listeners.LoadStickerRunnable;
import app.listeners.LoadStickerTask;
import app.listeners.MediaLoopPreparedListener;
import app.listeners.NavigationClickListener;
import listeners.OkClickListener;
import app.listeners.ToolbarClickListener;
import app.listeners.ToolbarClickListener3;
import listeners.YesClickListener;

import tasks.RetryLoadRunnable;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Serves as the listener for the sticker canvas, the layer list's drag events and every edit
 * panel, so all of these edits reach the same undoRedoManager and binding.
 */
public class EditorScreen extends AppCompatActivity implements OnItemDragListener<Object>,
        StickerView.OnStickerOperationListener, OpacityHandler, SizeHandlerCallback,
        RotationHandlerCallback, DragDropAdapterCallBack, StickerMovementCallback,
        OnBackgroundChangeCallbacks, OnBackgroundImageSelected, SelectedOperation {

    /**
     * Holds every view of the screen; it is assigned in onCreate before anything else touches a
     * view.
     */
    public EditorScreenBinding binding;
    /**
     * Stays null until initialize runs, which is why the observers in onCreate are registered only
     * after that call.
     */
    public CustomStickersViewModel stickersViewModel;
    /**
     * Wraps binding.stickerView. Each sticker, layer and background callback records its before
     * and after states here, and it stays null until initialize.
     */
    public UndoRedoManager undoRedoManager;
    /**
     * The same list object is handed to DragDropAdapter in initialize. addToSequence appends to it
     * and also passes each new model to dragDropAdapter.addToList.
     */
    public final ArrayList<DragDropModel> dragDropModels = new ArrayList<>();
    /**
     * Filled by bottomBarFilling during initialize; a second call would append duplicate entries.
     */
    public final ArrayList<BottomBar> bottomBars = new ArrayList<>();
    public BottomBarOptionsAdapter bottomBarAdapter;
    /**
     * Receives the sticker name of each non-foreground sticker, in the order onStickerAdded
     * reports them.
     */
    public ArrayList<String> stickerNames;

    public DragDropAdapter dragDropAdapter;

    public SaveImages saveImages;
    /**
     * Compared in onStickerAdded against each DrawableSticker's string drawable to detect when the
     * foreground template sticker has arrived.
     */
    public String foregroundTemplateName;
    /**
     * Index-aligned with optionNames; bottomBarFilling reads entry i of both arrays for the same
     * bar item.
     */
    public TypedArray optionIcons;
    public String[] optionNames;

    public boolean optionsPending = false;
    /**
     * Becomes true once stickerView has been resized to the background's displayed rectangle, so
     * the resize happens at most once.
     */
    public boolean layoutSized = false;

    /**
     * Used as the fallback resource id that getResourceId returns when an icon entry is missing.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Starts true so the first onResume pops one back stack entry. popAllFragments sets it true
     * again every time it runs.
     */
    public boolean submitPressed = true;
    /**
     * Runs sticker loads one at a time, in the order they are submitted, off the UI thread; it is
     * shut down in onDestroy.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Posts loader results and retry steps back onto the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Bitmap cachedBitmap = null;
    /**
     * Allows exactly one retry of the background load before the fallback path takes over.
     */
    public boolean firstLoadAttempt = true;
    /**
     * Cleared in onStickerAdded once the canvas reports the sticker.
     */
    public boolean stickerAddPending = false;

    /**
     * Registered in a field initializer so registration happens before the activity reaches
     * STARTED, which the Activity Result API requires; results go to ActivityResultHandler.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (androidx.activity.result.ActivityResultCallback) new ActivityResultHandler(this, 0)
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditorScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The portrait lock is skipped on Android 8.0 (API 26) only; every other version is locked
        // to portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        LogManager.getInstance().log(this, EventCreator.getInstance().createEvent(ScreenIDs.EDITOR_ACTIVITY,
                EventType.SCREEN, "EditFaceScreen"));

        // Keeps the background at its fitted scale. onStickerAdded later reads this view's display
        // rect to size the sticker canvas.
        binding.stickerViewBackgroundImg.setZoomable(false);


        // Both arrays must be read before initialize, because bottomBarFilling indexes them.
        optionIcons = getResources().obtainTypedArray(R.array.drawable_sticker_options_icons_list);
        optionNames = getResources().getStringArray(R.array.drawable_sticker_options_list);

        // loadEditorData runs before initialize, but the Glide listener posts its follow-up
        // through mainHandler. That work therefore runs after onCreate returns, once the manager
        // and adapters exist.
        loadEditorData();
        initialize();

        // Must come after initialize, since stickersViewModel is created there and calling observe
        // on null would throw.
        stickersViewModel.getDrawableSticker().observe(this, new DrawableStickerObserver(this, 1));
        stickersViewModel.getImage().observe(this, new BackgroundUriObserver(this));
        stickersViewModel.getImageForRemove().observe(this, new ImageRemoveObserver(this));


        // Each toolbar button gets a shared listener class, and the integer argument picks its
        // action.
        binding.icUndo.setOnClickListener(new ToolbarClickListener3(this, 2));
        binding.icRedo.setOnClickListener(new NavigationClickListener(this, 2));
        binding.icSave.setOnClickListener(new ToolbarClickListener(this, 1));
        binding.dragDropImg.setOnClickListener(new com.github.appintro.ClickDispatcher(this, 3));
        binding.icBack.setOnClickListener(new com.amplifyframework.devmenu.NavigateClickDispatcher(this, 2));

        // The tutorial dialog appears until AnimationLogic reports that it has been shown.
        if (!AnimationLogic.getInstance(getApplicationContext()).isFaceAnimationShow()) {
            LogManager.getInstance().log(this, EventCreator.getInstance().createEvent(ScreenIDs.EDITOR_ACTIVITY,
                    EventType.DIALOG, "AddFaceAnimation"));
            androidx.appcompat.app.AlertDialog.Builder animationDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
            androidx.appcompat.app.AlertDialog animationDialog = animationDialogBuilder.create();
            // show() comes first because AlertDialog installs its own layout on first show;
            // setting the window content afterwards replaces that layout with the tutorial view.
            animationDialog.show();
            View dialogLayout = getLayoutInflater().inflate(R.layout.crop_fragment_animation, null);
            animationDialog.getWindow().setContentView(dialogLayout);
            // Back presses and outside taps cannot dismiss the dialog, so the proceed and close
            // listeners, which are given the dialog, are the only way out.
            animationDialog.setCancelable(false);
            ((TextView) dialogLayout.findViewById(R.id.textView6)).setText("Add Face");
            VideoView parentHome = dialogLayout.findViewById(R.id.video_view);
            // Builds an android.resource URI from the package name and the raw resource id, so
            // VideoView plays the bundled clip.
            String path = "android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.drag_face_video;
            parentHome.setVideoURI(Uri.parse(path));
            parentHome.start();
            parentHome.setOnPreparedListener(MediaLoopPreparedListener.EDITOR_SCREEN_LISTENER);
            Button nextBtn = dialogLayout.findViewById(R.id.proceed_btn);
            ImageView closeBtn = dialogLayout.findViewById(R.id.ic_close);
            RadioButton doNotShowCheckBox = dialogLayout.findViewById(R.id.rb_donot_show);
            // Receives the radio button so the proceed handler can read the do-not-show choice as
            // it closes the dialog.
            nextBtn.setOnClickListener(new DialogButtonClickListener(this, doNotShowCheckBox, animationDialog));
            closeBtn.setOnClickListener(new CroppedImagesBackClickListener(animationDialog, 1));
        }
    }

    @Override
    public void onResume() {
        // Pops one entry whenever submitPressed is set. For example, openFragment calls
        // popAllFragments, which sets the flag, so if the screen is paused and resumed with a
        // panel open, that panel is popped here and the flag is cleared.
        super.onResume();
        if (submitPressed) {
            getSupportFragmentManager().popBackStackImmediate();
            submitPressed = false;
        }
    }

    /**
     * Loads the template background into the PhotoView and decides by outcome what to do next:
     * success continues to BackgroundReadyRunnable, the first failure retries, and a later failure
     * falls back.
     */
    public void addBackgroundImage(String bgUrl, String foreName) {
        Log.e("STICKER", "in Add bg");
        foregroundTemplateName = foreName;
        Glide.with(this)
                .load(Uri.parse(bgUrl))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Glide may pass a null exception, so the message is logged only when one
                        // is present.
                        if (e != null) {
                            Log.e("GLIDE_MSG", e.getMessage());
                        }
                        // Only the first failure triggers a retry
                        if (firstLoadAttempt) {
                            // The flag is cleared before the retry is posted, so if the retry
                            // fails too, the next failure takes the else branch. For example,
                            // fail, then RetryLoadRunnable, then fail again, then
                            // FallbackLoadRunnable.
                            firstLoadAttempt = false;
                            try {
                                mainHandler.post(new RetryLoadRunnable(EditorScreen.this, 2));
                            } catch (Exception ex) {
                                // If posting the retry throws, the user gets the no-template
                                // dialog instead.
                                mainHandler.post(() -> {
                                    showNoTemplateDialog();
                                });
                            }
                        } else {
                            mainHandler.post(new FallbackLoadRunnable(EditorScreen.this, 6));
                        }
                        // Returning false lets Glide go on to notify the target as it normally
                        // would.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Carries on on the UI thread with both the background URL and the
                        // foreground name.
                        mainHandler.post(new BackgroundReadyRunnable(EditorScreen.this, bgUrl, foreName, 1));
                        return false;
                    }
                })
                .into(binding.stickerViewBackgroundImg);
    }

    /**
     * Runs LoadStickerTask on the executor. The AtomicReference is a holder the task can fill and
     * read across threads.
     */
    public void addForeground(String url) {
        AtomicReference<DrawableSticker> ref = new AtomicReference<>();
        executor.execute(new LoadStickerTask(this, url, ref, 1));
    }


    public final void showNoTemplateDialog() {
        // Skipped while the activity is finishing. If the window token is already gone, the catch
        // shows a toast instead of the dialog.
        if (!isFinishing()) {
            try {
                new AlertDialog.Builder(EditorScreen.this)
                        .setTitle(getString(R.string.no_template_title))
                        .setCancelable(false)
                        .setMessage(getString(R.string.template_not_available))
                        .setPositiveButton(R.string.ok_text, new OkClickListener(this)).setIcon(com.dorberia.dressup.R.drawable.no_internet_icon)
                        .show();
            } catch (WindowManager.BadTokenException e) {
                Log.e("WindowManagerBad ", e.toString());
                Toast.makeText(getBaseContext(), "The template is not loaded try later or try another template", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Picks one of two modes from the intent. With a "data" parcel, the background goes through
     * addBackgroundImage with its retry logic and the Temp directory is deleted. Otherwise the
     * "image_path" string is loaded directly, with no listener, the banner is shown right away and
     * the loading animation is hidden.
     */
    public final void loadEditorData() {
        if (getIntent().getParcelableExtra("data") != null) {
            EditorDataModel editorDataModel = getIntent().getParcelableExtra("data");
            addBackgroundImage(editorDataModel.getBackground_template(), editorDataModel.getForegroundTemplate());
            // The canvas keeps the background source string so later background undo steps have a
            // previous value to restore.
            binding.stickerView.setImageRes(editorDataModel.getBackground_template());
            binding.stickerView.setStringBackground(editorDataModel.getBackground_template());
            SaveImages save = new SaveImages(this);
            save.deleteDirectory("Temp");
        } else {
            // In image mode the save icon is set at once. In template mode it changes only when
            // onStickerAdded sees two stickers.
            Glide.with(this).load(R.drawable.ic_save).into(binding.icSave);
            AdsManager.getInstance().showBanner(this, binding.bannerAdView, PlaceholderName.Activity3);
            Glide.with(this)
                    .load(getIntent().getStringExtra("image_path"))
                    .into(binding.stickerViewBackgroundImg);
            binding.stickerView.setImageRes(getIntent().getStringExtra("image_path"));
            binding.stickerView.setStringBackground(getIntent().getStringExtra("image_path"));
            binding.animation.setVisibility(View.GONE);
        }
    }

    /**
     * Entry 0 of both arrays is replaced by a fixed "Add Face" item, and the loop starts at 1.
     * With n names the bar holds n items, and position i equals switch case i in
     * bottomBarListener.
     */
    public void bottomBarFilling() {
        bottomBars.add(new BottomBar("Add Face", R.drawable.add_face));
        for (int i = 1; i < optionNames.length; i++) {
            bottomBars.add(new BottomBar(optionNames[i], optionIcons.getResourceId(i, DEFAULT_INDEX)));
        }
    }

    // Position 0 adds the face; the other options edit the selected face sticker
    public BottomBarOptionsAdapter.FragmentTransaction bottomBarListener = position -> {

        switch (position) {
            case 0:
                // Counts every sticker on the canvas, including one named "foreground". With a
                // foreground and one face the count is 2, so adding another face is refused.
                if (binding.stickerView.getStickerCount() >= 2) {
                    Toast.makeText(this, "You can add maximum one face", Toast.LENGTH_SHORT).show();
                } else {
                    Fragment fragment = ChooseImageFragment.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putInt("Indicator", 2);
                    fragment.setArguments(bundle);
                    openFragment(fragment, R.id.choose_image);
                }
                break;
            case 1:
                EditFragment editFragment = EditFragment.newInstance();
                // Cases 1 to 4 each need a selected sticker that is not the foreground; otherwise
                // the user is told to add a face first.
                if (binding.stickerView.getCurrentSticker() != null && !binding.stickerView.getCurrentSticker().getStickerName().equals("foreground")) {
                    openFragment(editFragment, R.id.options_frame);
                } else {
                    Toast.makeText(this, R.string.add_face_first, Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (binding.stickerView.getCurrentSticker() != null && !binding.stickerView.getCurrentSticker().getStickerName().equals("foreground")) {
                    // The panel opens with the sticker's stored rotation, so the slider starts
                    // where the sticker currently is.
                    RotationFragment rotationDialogFragment = RotationFragment.newInstance(binding.stickerView.getCurrentSticker().getRotationValue());
                    openFragment(rotationDialogFragment, R.id.options_frame);
                } else {
                    Toast.makeText(this, R.string.add_face_first, Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                if (binding.stickerView.getCurrentSticker() != null && !binding.stickerView.getCurrentSticker().getStickerName().equals("foreground")) {
                    SizeFragment sizeFragment = SizeFragment.newInstance(binding.stickerView.getCurrentSticker().getProgress());
                    openFragment(sizeFragment, R.id.options_frame);
                } else {
                    Toast.makeText(this, R.string.add_face_first, Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                if (binding.stickerView.getCurrentSticker() != null && !binding.stickerView.getCurrentSticker().getStickerName().equals("foreground")) {
                    // Alpha runs from 0 to 255 and the panel works in percent: 255 / 2.55 = 100,
                    // and 128 / 2.55 ≈ 50.2.
                    OpacityFragment opacityFragment = OpacityFragment.newInstance(binding.stickerView.getCurrentSticker().getAlpha() / 2.55f);
                    openFragment(opacityFragment, R.id.options_frame);
                } else {
                    Toast.makeText(this, R.string.add_face_first, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    };

    public void initialize() {
        binding.stickerView.setSetReverse(true);
        // The watermark is hidden for pro users and in template mode, shown only for plain image
        // edits without a purchase.
        if (FreeTaskManager.getInstance(getApplicationContext()).isProPurchased() || getIntent().getParcelableExtra("data") != null) {
            binding.waterMark.setVisibility(View.GONE);
        }
        stickersViewModel = new ViewModelProvider(this).get(CustomStickersViewModel.class);
        // Bound to the canvas itself, so undo and redo act directly on stickerView.
        undoRedoManager = new UndoRedoManager(binding.stickerView);
        stickerNames = new ArrayList<>();
        binding.stickerView.setConstrained(true);
        binding.stickerView.setOnStickerOperationListener(this);
        bottomBarFilling();
        bottomBarAdapter = new BottomBarOptionsAdapter(bottomBars, this, false, this);
        // The bar stays disabled until onStickerAdded sees the canvas reach two stickers.
        bottomBarAdapter.setEnable(false);
        bottomBarAdapter.setFragmentTransaction(bottomBarListener);
        binding.bottomLayout.setAdapter(bottomBarAdapter);
        dragDropAdapter = new DragDropAdapter(getDragDropModels(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.dragDropRecycler.setLayoutManager(linearLayoutManager);
        binding.dragDropRecycler.setAdapter(dragDropAdapter);
        // Only drops are handled (onItemDropped); intermediate drag positions are ignored.
        binding.dragDropRecycler.setDragListener(this);
    }

    public ArrayList<DragDropModel> getDragDropModels() {
        return dragDropModels;
    }

    /**
     * Wraps a decoded bitmap as a sticker and passes it to addSticker. The string drawable is
     * "Face" + count + "1", so with one sticker already on the canvas it becomes "Face11".
     */
    public void createSticker(Bitmap sticker) {
        Drawable drawable = new BitmapDrawable(this.getResources(), sticker);
        final DrawableSticker drawableSticker = new DrawableSticker(drawable);
        drawableSticker.setIntDrawable(drawable.getIntrinsicWidth());
        String stringBuilder = "Face" + binding.stickerView.getStickerCount() +
                "1";
        drawableSticker.setStringDrawable(stringBuilder);
        addSticker(drawableSticker);
    }

    @Override
    public void onStickerAdded(@NonNull Sticker sticker) {
        stickerAddPending = false;
        // Runs only at exactly two stickers: the option bar is enabled and the save icon becomes a
        // next button.
        if (binding.stickerView.getStickerCount() == 2) {
            bottomBarAdapter.setEnable(true);
            Glide.with(this).load(R.drawable.btn_next).into(binding.icSave);
        }
        // The banner is shown in template mode when the foreground template sticker arrives.
        if (sticker instanceof DrawableSticker) {
            if (((DrawableSticker) sticker).getStringDrawable().equals(foregroundTemplateName))
                AdsManager.getInstance().showBanner(this, binding.bannerAdView, PlaceholderName.Activity3);
        }
        if (!layoutSized) {
            // The canvas is shrunk to the background's on-screen rectangle so sticker coordinates
            // line up with the visible image. For example, a rect from (0,120) to (1080,1560)
            // gives a centred 1080×1440 canvas. A null rect leaves layoutSized false, so the next
            // add tries again.
            PhotoViewAttacher attacher = binding.stickerViewBackgroundImg.getAttacher();
            RectF rect = attacher.getDisplayRect();
            if (rect != null) {
                float height = rect.bottom - rect.top;
                float width = rect.right - rect.left;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) width,
                        (int) height, Gravity.CENTER);
                binding.stickerView.setLayoutParams(params);
                layoutSized = true;
            }
        }
        binding.animation.setVisibility(View.GONE);
        // This snapshot is the "before" state for the first drag or zoom undo step.
        sticker.setBackupMatrix(sticker.getMatrix());
        sticker.setInitialProgressValue();
        // Nothing is recorded while an undo is being replayed or for locked stickers, so replays
        // do not add new history.
        if (!undoRedoManager.isInUndo() && !sticker.isLockSticker()) {
            undoRedoManager.addStickerUndoRedo(sticker);
        }
        // The foreground is kept out of the layer list and undo icon updates; only user stickers
        // appear there.
        if (!sticker.getStickerName().equals("foreground")) {
            String uri = sticker.getStickerName();
            addToSequence(sticker, uri, true);
            updateUndoRedoIcons();
        }
    }

    @Override
    public void onStickerClicked(@NonNull Sticker sticker) {
        // A tap on a sticker closes any open panel and puts the option bar back, while keeping the
        // border visible.
        binding.stickerView.showBorder(true);
        popAllFragments();
        binding.bottomLayout.setAdapter(bottomBarAdapter);
    }

    @Override
    public void onStickerDeleted(@NonNull Sticker sticker, int index) {
        // Dropping below two stickers disables the option bar and restores the disabled next icon,
        // mirroring onStickerAdded.
        if (binding.stickerView.getStickerCount() < 2) {
            bottomBarAdapter.setEnable(false);
            Glide.with(this).load(R.drawable.disable_next).into(binding.icSave);
        }
        String removedUri = sticker.getStickerName();
        // The layer row is removed by sticker name, so names must be unique among stickers in the
        // list.
        dragDropAdapter.deleteIndex(removedUri);
        if (!undoRedoManager.isInUndo()) {
            undoRedoManager.deleteUndoRedo(sticker, index, dragDropAdapter);
        }
        resetToBottomBar();
    }

    @Override
    public void onStickerDragFinished(@NonNull Sticker sticker) {
        // Records the move from the backup matrix to the current one, then advances the backup so
        // the next gesture's step starts from here.
        undoRedoManager.dragUndoRedo(sticker, sticker.getBackupMatrix(), sticker.getMatrix());
        sticker.setBackupMatrix(sticker.getMatrix());
    }

    @Override
    public void onStickerZoomFinished(@NonNull Sticker sticker) {
        // Zoom uses the same matrix bookkeeping as drag, so one undo step restores the pre-zoom
        // matrix.
        undoRedoManager.dragUndoRedo(sticker, sticker.getBackupMatrix(), sticker.getMatrix());
        sticker.setBackupMatrix(sticker.getMatrix());
    }

    @Override
    public void onStickerFlipped(@NonNull Sticker sticker, int flipDirection) {
        undoRedoManager.flipUndoRedo(sticker, flipDirection);
    }

    @Override
    public void onStickerDoubleTapped(@NonNull Sticker sticker) {
    }

    @Override
    public void onStickerTouchedDown(@NonNull Sticker sticker) {
    }

    /**
     * A null sticker only produces a toast. Either way onBackPressed follows, which closes the
     * open panel or, with none open, asks about leaving.
     */
    public void addGraphics(DrawableSticker graphics) {
        if (graphics != null) {
            String stringBuilder = getString(R.string.image_sticker_default_text) + binding.stickerView.getStickerCount();
            graphics.setName(stringBuilder);
            binding.stickerView.addSticker(graphics);
            binding.stickerView.invalidate();
        } else {
            Toast.makeText(this, "Sticker not added", Toast.LENGTH_SHORT).show();
        }
        onBackPressed();
    }


    public void addSticker(final DrawableSticker sticker) {
        String stringBuilder = getString(R.string.image_sticker_default_text) + binding.stickerView.getStickerCount();
        sticker.setName(stringBuilder);
        // Expects the newly added sticker to be the canvas's current sticker, because the next
        // line moves whichever sticker is current.
        binding.stickerView.addSticker(sticker, 2);
        // Shifts the sticker up and left by a quarter of the canvas, using integer division; an
        // 800×1200 canvas gives a shift of (-200, -300).
        binding.stickerView.getCurrentSticker().getMatrix().postTranslate
                (-binding.stickerView.getWidth() / 4, -binding.stickerView.getHeight() / 4);
        binding.stickerView.invalidate();
    }

    /**
     * Builds the replacement sticker, records the undo step, applies the swap and updates the
     * layer thumbnail, keyed by the old sticker's name. A null current sticker means nothing is
     * selected and nothing happens.
     */
    public void replaceSticker(Bitmap bitmap) {
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        DrawableSticker stickerForReplace = new DrawableSticker(drawable);
        stickerForReplace.setIntDrawable(drawable.getIntrinsicWidth());
        DrawableSticker drawableSticker = (DrawableSticker) binding.stickerView.getCurrentSticker();
        if (drawableSticker != null) {
            undoRedoManager.stickerReplaceUndoRedo(drawableSticker, stickerForReplace);
            undoRedoManager.replaceSticker(drawableSticker, stickerForReplace);
            dragDropAdapter.replaceSticker(stickerForReplace.getDrawable(), drawableSticker.getStickerName());
        }
    }

    /**
     * The model is always appended to dragDropModels; isAdded only decides whether the adapter is
     * also told.
     */
    public void addToSequence(Sticker sticker, String imageUri, boolean isAdded) {
        stickerNames.add(imageUri);
        DragDropModel dragDropModel = new DragDropModel(sticker, this);
        dragDropModels.add(dragDropModel);
        if (isAdded)
            dragDropAdapter.addToList(dragDropModel);
    }

    @Override
    public void onItemDropped(int originalItemPosition, int newItemPosition, Object o) {
        // Recorded before the canvas reorder, and the canvas layers follow the list positions
        // directly.
        undoRedoManager.onItemDroppedUndoRedo(originalItemPosition, newItemPosition, dragDropAdapter);
        binding.stickerView.sendToLayer(originalItemPosition, newItemPosition);
    }

    @Override
    public void onItemDragged(int o, int o2, Object o3) {

    }

    @Override
    public void moveTo(int fromIndex, int toIndex) {
        if (binding.stickerView.getCurrentSticker() != null) {
            undoRedoManager.handleMovementUndoRedo(binding.stickerView.getCurrentSticker(), fromIndex, toIndex);
        }
    }

    public void openFragment(@NonNull Fragment fragment, @IdRes int containerId) {
        // Any open panel is closed first, so at most one panel sits in the containers. The new one
        // is pushed onto the back stack so back press can close it.
        popAllFragments();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(containerId, fragment);
        ft.addToBackStack(null);
        // commitAllowingStateLoss lets this run after onSaveInstanceState without throwing, at the
        // cost of the transaction not being saved.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onOpacityCheck(int opacity) {
        if (binding.stickerView.getCurrentSticker() != null) {
            undoRedoManager.setOpacity(opacity, binding.stickerView.getCurrentSticker());
        }
    }

    @Override
    public void onOpacitySet(int opacityProgress) {
        if (binding.stickerView.getCurrentSticker() != null) {
            undoRedoManager.opacityUndoRedo(binding.stickerView.getCurrentSticker(), opacityProgress, binding.stickerView.getCurrentSticker().getOldOpacityValue());
            binding.stickerView.getCurrentSticker().setOldOpacityValue(opacityProgress);
        }
    }

    @Override
    public void setDefault(int value) {
        if (binding.stickerView.getCurrentSticker() != null) {
            undoRedoManager.setOpacity(value, binding.stickerView.getCurrentSticker());
            getSupportFragmentManager().popBackStack();
        }
        resetToBottomBar();
    }


    @Override
    public void onSizeCheck(int progress) {
        if (binding.stickerView.getCurrentSticker() != null) {
            undoRedoManager.setSizeOnProgress(progress, binding.stickerView.getCurrentSticker());
        }
    }

    @Override
    public void onSizeSet(int progress) {
        if (binding.stickerView.getCurrentSticker() != null) {
            undoRedoManager.sizeUndoRedo(binding.stickerView.getCurrentSticker(), progress, binding.stickerView.getCurrentSticker().getBackupValueOfSize());
            binding.stickerView.getCurrentSticker().setBackupValueOfSize(progress);
        }

    }

    @Override
    public void setDefaultSize(int progress) {
        if (binding.stickerView.getCurrentSticker() != null) {
            undoRedoManager.setSizeOnProgress(progress, binding.stickerView.getCurrentSticker());
            getSupportFragmentManager().popBackStack();
        }
        resetToBottomBar();
    }


    @Override
    public void onRotationCheck(int progress) {
        if (binding.stickerView.getCurrentSticker() != null) {
            undoRedoManager.setRotationOnSeek(progress, binding.stickerView.getCurrentSticker());
        }
    }

    @Override
    public void onRotationSet(int progress) {
        if (binding.stickerView.getCurrentSticker() != null) {
            undoRedoManager.rotationUndoRedo(binding.stickerView.getCurrentSticker(), progress, binding.stickerView.getCurrentSticker().getBackUpValueOfRotation());
            binding.stickerView.getCurrentSticker().setBackUpValueOfRotation(progress);
        }
    }

    @Override
    public void setDefaultRotation(int progress) {
        if (binding.stickerView.getCurrentSticker() != null) {
            undoRedoManager.setRotationOnSeek(progress, binding.stickerView.getCurrentSticker());
        }
        getSupportFragmentManager().popBackStack();

        resetToBottomBar();
    }

    /**
     * Closes the top panel, reattaches the option bar adapter and hides the sticker border.
     */
    public final void resetToBottomBar() {
        popAllFragments();
        binding.bottomLayout.setAdapter(bottomBarAdapter);
        binding.stickerView.showBorder(false);
    }

    public final void popAllFragments() {
        // Pops only the top back stack entry, asynchronously. submitPressed is set first so
        // onResume pops again after a resume. An IllegalStateException from popping after state
        // has been saved is ignored.
        try {
            submitPressed = true;
            if (!getSupportFragmentManager().isDestroyed()) {
                getSupportFragmentManager().popBackStack();
            }
        } catch (IllegalStateException returned) {
        }
    }


    @Override
    public void selectSticker(Sticker stickerToSelect) {
        binding.stickerView.setHandlingSticker(stickerToSelect);
        binding.stickerView.showBorder(true);
    }

    /**
     * The border is hidden first so it does not appear in the captured bitmap of svContainer.
     * Returns the saved path, or an empty string when saving fails.
     */
    public synchronized String saveImageToGallery(boolean showEditOptions) {
        binding.stickerView.showBorder(false);
        String fileName = "";
        View v = binding.svContainer;
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap bitmap = v.getDrawingCache();
        saveImages = new SaveImages(EditorScreen.this);
        if (saveImages.saveImageToHiddenStorage(bitmap, true)) {
            return saveImages.getImagePath();
        }

        return fileName;
    }

    @Override
    public void onImageOptionSelected() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBackgroundColorChanged(Integer newColor) {
        // The previous background string, colour filter and colour mode are recorded before the
        // new colour is applied, so undo can restore them.
        undoRedoManager.setUndoRedo(binding.stickerView.getDrawableStringBackground(), binding.stickerViewBackgroundImg.getColorFilter(), newColor, binding.stickerView.isInColor(), this, binding.stickerViewBackgroundImg);
        undoRedoManager.setBackgroundColor(newColor, binding.stickerViewBackgroundImg);
    }

    @Override
    public void selectedBackgroundImage(String tag) {
        // When the canvas is not in colour mode, a null filter is recorded as the previous state,
        // so undo restores the image without a tint.
        undoRedoManager.setBackgroundImageUndoRedo(!binding.stickerView.isInColor() ? null : binding.stickerViewBackgroundImg.getColorFilter(), binding.stickerView.getDrawableStringBackground(), tag, !binding.stickerView.isInColor(), this, binding.stickerViewBackgroundImg);
        undoRedoManager.setBackgroundImage(tag, this, binding.stickerViewBackgroundImg);
        resetToBottomBar();
    }

    @Override
    public void onBackPressed() {
        try {
            // Three levels: hide the overlay frame first, else close the top panel and restore the
            // bar, else ask before leaving. Any exception is logged instead of crashing.
            if (binding.frameLayout.getVisibility() == View.VISIBLE)
                binding.frameLayout.setVisibility(View.GONE);
            else if (getSupportFragmentManager().popBackStackImmediate()) {
                resetToBottomBar();
            } else
                showDialogue();
        } catch (Exception e) {
            Log.w("BackPress", e.getMessage());
        }
    }

    public void showDialogue() {
        // "No" only dismisses the dialog; "Yes" hands off to YesClickListener.
        new AlertDialog.Builder(this).setTitle(getString(R.string.title_dialog_box_warning_left_work_unsaved))
                .setMessage(getString(R.string.detail_dialog_box_warning_left_work_unsaved))
                .setPositiveButton(getString(R.string.yes_text), new YesClickListener(this))
                .setNegativeButton(getString(R.string.no_text), null)
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    @Override
    public void selectedOptionFromEditor(String option) {

    }


    /**
     * Greys out whichever of undo or redo has nothing to apply and shows the other in black. It is
     * refreshed after user sticker additions.
     */
    public final void updateUndoRedoIcons() {
        if (!undoRedoManager.canUndo()) {
            binding.icUndo.setColorFilter(Color.parseColor("#C0808080"), PorterDuff.Mode.SRC_IN);
        } else {
            binding.icUndo.setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_IN);
        }
        if (!undoRedoManager.canRedo()) {
            binding.icRedo.setColorFilter(Color.parseColor("#C0808080"), PorterDuff.Mode.SRC_IN);
        } else {
            binding.icRedo.setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        resetToBottomBar();
        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean("SUBMIT_PRESSED", submitPressed);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Already queued loads still run, but any execute call after this is rejected.
        executor.shutdown();
        super.onDestroy();
    }



    /**
     * Shows the loading indicator on the UI thread, then loads the sticker from the URI on the
     * executor.
     */
    public void addSticker(String uri) {
        AtomicReference<DrawableSticker> ref = new AtomicReference<>();

        Integer loadingRes = R.raw.loading;
        new Handler(Looper.getMainLooper()).post(new TemplateEditorLoadingTask(this, loadingRes, "Adding Sticker", 1));

        executor.execute(new LoadStickerRunnable(this, uri, ref));
    }

    /**
     * Loads the replacement off the UI thread, passing holders for both the bitmap and the sticker
     * to the runnable.
     */
    public void replaceSticker(String uri) {
        AtomicReference<DrawableSticker> ref = new AtomicReference<>();
        AtomicReference<Bitmap> bitmapRef = new AtomicReference<>();
        executor.execute(new LoadReplaceStickerRunnable(this, uri, bitmapRef, ref));
    }
}
