/*
 * Lets the user place accessory stickers over a background image, edit them, reorder their layers
 * and save the result as one picture. onCreate loads the image named by the "filepath" intent
 * extra and calls initialize, which connects the StickerView, the undo/redo manager, the two
 * bottom-bar adapters and the drag-and-drop layer list. StickerView callbacks and the option
 * fragments' handler callbacks all act on the StickerView's current sticker. They record each
 * finished change in UndoRedoManager and keep the layer list in step. The bottom bar switches
 * between the category adapter and the options adapter, and option fragments are stacked in
 * R.id.options_frame. The popOnResume flag and the fragment back stack tie resetEditor, onResume
 * and the back key together.
 */
package com.dorberia.dressup.activities;

import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.RectF;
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.emoji2.text.StickerAddReplaceTask;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.draviza.mediation.constants.PlaceholderName;
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.dorberia.dressup.Interfaces.SelectedOperation;
import com.dorberia.dressup.Interfaces.SelectedSticker;
import com.dorberia.dressup.R;
import com.dorberia.dressup.adapter.BottomBarAdapter;
import com.dorberia.dressup.adapter.BottomBarOptionsAdapter;
import com.dorberia.dressup.adapter.DragDropAdapter;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.callbacks.DragDropAdapterCallBack;
import com.dorberia.dressup.callbacks.OpacityHandler;
import com.dorberia.dressup.callbacks.RotationHandlerCallback;
import com.dorberia.dressup.callbacks.SizeHandlerCallback;
import com.dorberia.dressup.callbacks.StickerMovementCallback;
import com.dorberia.dressup.databinding.ActivityEditorCactivityBinding;
import com.dorberia.dressup.fragment.EditFragment;
import com.dorberia.dressup.fragment.OpacityFragment;
import com.dorberia.dressup.fragment.RotationFragment;
import com.dorberia.dressup.fragment.SizeFragment;
import com.dorberia.dressup.fragment.StickersBottomSheetFragment;
import com.dorberia.dressup.models.BottomBar;
import com.dorberia.dressup.models.DragDropModel;
import com.dorberia.dressup.models.S3DataModel;
import com.dorberia.dressup.util.AnimationLogic;
import com.dorberia.dressup.util.ContentType;
import com.dorberia.dressup.util.EventType;
import com.dorberia.dressup.util.FreeTaskManager;
import com.dorberia.dressup.util.S3Folders;
import com.dorberia.dressup.util.SaveImages;
import com.dorberia.dressup.util.ScreenIDs;
import com.dorberia.dressup.util.StickersAndTemplateDB;
import com.dorberia.dressup.util.UndoRedoManager;
import com.dorberia.dressup.util.log_manager.EventCreator;
import com.dorberia.dressup.util.log_manager.LogManager;
import com.dorberia.dressup.view_model.CustomStickersViewModel;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

import app.listeners.BackClickListener;
import app.listeners.CroppedImagesBackClickListener;
import app.listeners.DrawableStickerObserver;
import app.listeners.EditorCExitListener;
import app.listeners.EditorCLoopingListener;
import app.listeners.ScreenClickListener;
import app.listeners.ProceedClickListener;
import app.listeners.SaveClickListener;
import app.listeners.StickerReplaceTask;
import app.listeners.ToolbarClickListener3;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import tasks.LoadingStickerTask;

public class EditorCActivity extends AppCompatActivity implements OnItemDragListener<Object>,
StickerView.OnStickerOperationListener, OpacityHandler, SizeHandlerCallback,
RotationHandlerCallback, DragDropAdapterCallBack, StickerMovementCallback
,SelectedSticker, SelectedOperation
{

    public static final int DEFAULT_INDEX = 0;
    public ActivityEditorCactivityBinding binding;
    public CustomStickersViewModel stickersViewModel;

    public UndoRedoManager undoRedoManager;
    /**
     * One model per sticker reported as added, kept in add order; this same list object is given
     * to DragDropAdapter in initialize.
     */
    public final ArrayList<DragDropModel> dragDropModels = new ArrayList<>();
    public DragDropAdapter dragDropAdapter;
    public BottomBarAdapter bottomBarAdapter;
    /**
     * Filled once by bottomBarFilling from the two resource arrays; it backs the options adapter.
     */
    public final ArrayList<BottomBar> bottomBars = new ArrayList<>();

    public String[] optionNames;
    /**
     * Held open for the whole activity and released in onDestroy.
     */
    public TypedArray iconsArray;
    public BottomBarOptionsAdapter bottomBarOptionsAdapter;
    public ArrayList<String> stickerNames;
    /**
     * isStickersPending is set when a category list is opened through stickerData and cleared when
     * OnEditClicked runs.
     */
    public boolean isInitialized = false, isStickersPending;
    public StickersBottomSheetFragment stickersFragment;
    /**
     * Becomes true the first time the background's displayed rectangle is known, so the sticker
     * view is resized only once.
     */
    public boolean isStickerViewSized=false;
    /**
     * Maps a category key to its shop items; OnEditClicked matches a key as a substring of the
     * selected sticker's drawable string.
     */
    public Map<String,List<S3DataModel>> stickersMap;
    /**
     * Starts true, and popBackStackSafely sets it again. The next onResume then pops once
     * synchronously and clears it.
     */
    public boolean popOnResume = true;
    public SaveImages saveImages;
    /**
     * One worker thread, so sticker add and replace tasks run one at a time in the order they were
     * queued; it is shut down in onDestroy.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Only ever incremented, giving each sticker added through addGraphics a distinct name suffix.
     */
    private int stickerNameCounter = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditorCactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Portrait is locked on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        LogManager.getInstance().log(this,
                EventCreator.getInstance().createEvent(ScreenIDs.EDITOR_C_ACTIVITY,
                        EventType.SCREEN,"OutlooksEditScreen"));
        PhotoView backgroundView=(PhotoView)binding.stickerViewBackgroundImg;
        // With zooming off, the displayed rectangle that onStickerAdded reads stays fixed, so the
        // sticker view keeps matching the image.
        backgroundView.setZoomable(false);
        AdsManager.getInstance().showBanner(this, binding.bannerAdView, PlaceholderName.OptionA);
        // Both arrays must be read before initialize, because bottomBarFilling indexes them in
        // parallel. An icon index with no resource yields 0.
        iconsArray = getResources().obtainTypedArray(R.array.drawable_sticker_options_icons_list);
        optionNames = getResources().getStringArray(R.array.drawable_sticker_options_list);

        // The intent must carry a "filepath" extra; new File(null) throws a NullPointerException.
        Glide.with(this).load(new File(getIntent().getStringExtra("filepath"))).
                into(binding.stickerViewBackgroundImg);
        // initialize creates stickersViewModel, so it has to run before the observer below is
        // registered.
        initialize();
        stickersViewModel.getDrawableSticker().observe(this, new DrawableStickerObserver(this, 0));
        binding.icUndo.setOnClickListener(new ScreenClickListener(this, 1));
        binding.icRedo.setOnClickListener(new ToolbarClickListener3(this, 1));
        binding.icSave.setOnClickListener(new SaveClickListener(this, 0));
        binding.dragDropImg.setOnClickListener(new CroppedImagesBackClickListener(this, 0));
        binding.icBack.setOnClickListener(new BackClickListener(this, 0));

        // The intro dialog with the looping video appears only when isCapAnimationShow returns
        // false.
        if (!AnimationLogic.getInstance(getApplicationContext())
                .isCapAnimationShow()){

            LogManager.getInstance().log(this,
                    EventCreator.getInstance().createEvent(ScreenIDs.EDITOR_C_ACTIVITY,
                            EventType.DIALOG,"EditAccessoriesDialog"));
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            androidx.appcompat.app.AlertDialog alertDialog = builder.create();
            // show() runs before the window's content is replaced. That way the custom layout
            // overrides the default alert layout, which show installs.
            alertDialog.show();
            View customView = getLayoutInflater().inflate(R.layout.crop_fragment_animation, null);
            alertDialog.getWindow().setContentView(customView);
            // The dialog is made non-cancelable so it closes only through its own buttons.
            alertDialog.setCancelable(false);
            VideoView videoView = customView.findViewById(R.id.video_view);
            // Builds a resource URI from the package name and the raw video's resource id.
            String videoUrl ="android.resource://"+getApplicationContext().getPackageName()+
                    "/"+R.raw.drag_glasses_video;
            Uri video = Uri.parse(videoUrl);
            videoView.setVideoURI(video);
            videoView.start();
            videoView.setOnPreparedListener(new EditorCLoopingListener());

            TextView heading=customView.findViewById(R.id.textView6);
            heading.setText("Add Outlooks");

            Button proceedButton=customView.findViewById(R.id.proceed_btn);
            ImageView imageView=customView.findViewById(R.id.ic_close);
            RadioButton radioButton=customView.findViewById(R.id.rb_donot_show);

            // The proceed listener gets the radio button, so it can read the "do not show" choice,
            // and the dialog, so it can close it.
            proceedButton.setOnClickListener(new ProceedClickListener(this,radioButton, alertDialog));
            imageView.setOnClickListener(new com.github.appintro.ClickDispatcher(alertDialog, 2));
        }
    }

    /**
     * Every sticker goes into stickerNames and dragDropModels, but only unlocked ones become
     * visible rows in the layer list.
     */
    public void addToSequence(Sticker sticker, String name, boolean isUnlocked) {
        stickerNames.add(name);
        DragDropModel dragDropModel = new DragDropModel(sticker, this);
        dragDropModels.add(dragDropModel);
        if (isUnlocked)
            dragDropAdapter.addToList(dragDropModel);
    }

    @Override
    public void stickerData(@NonNull List<S3DataModel> list)
    {

        // The list is placed in the shared view model before the bottom sheet is shown.
        isStickersPending=true;
        stickersViewModel.setStickersList(list);
        stickersFragment = new StickersBottomSheetFragment();
        stickersFragment.show(getSupportFragmentManager(), "StickersBottomSheet");
    }

    @Override
    public boolean onTouchEvent(MotionEvent moition){
        // Only touches that no child view consumed reach here. Each one closes an open option
        // fragment, restores the category bar and hides the selection border.
        resetEditor();
        return true;
    }

    public void showDialogue() {
        // The negative button has no listener, so it only dismisses the dialog.
        new android.app.AlertDialog.Builder(this)
                .setTitle(getString(R.string.title_dialog_box_warning_left_work_unsaved))
                .setMessage(getString(R.string.detail_dialog_box_warning_left_work_unsaved))
                .setPositiveButton(getString(R.string.yes_text), new EditorCExitListener(this))
                .setNegativeButton(getString(R.string.no_text), null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    public void bottomBarFilling() {
        // Each call appends, so a second call would duplicate every option; the icon at index i
        // goes with the name at index i.
        for (int index = 0; index < optionNames.length; index++) {
            bottomBars.add(new BottomBar(optionNames[index], iconsArray.getResourceId(index, 0)));
        }
    }

    public void OnEditClicked()
    {
        // The caller must have checked that a sticker is selected, because the cast and the call
        // below assume one exists.
        boolean isFound=false;
        isStickersPending=false;

        for(Map.Entry<String,List<S3DataModel>> entry:stickersMap.entrySet())
        {
            // The first key found in the map's iteration order as a substring of the drawable
            // string wins. For example, if a key K appears in that string, K's list is opened and
            // the loop stops.
            if(((DrawableSticker) binding.stickerView.getCurrentSticker())
                    .getStringDrawable().contains(entry.getKey()))
            {
                stickersViewModel.setStickersList(entry.getValue());
                stickersFragment = new StickersBottomSheetFragment();
                stickersFragment.show(getSupportFragmentManager(), "StickersBottomSheet");
                isFound=true;
                break;
            }
        }

        if(!isFound)
        {
            // Reached when no category key occurs in the selected sticker's drawable string.
            Toast.makeText(this,"No relevant sticker available",Toast.LENGTH_SHORT).show();
        }
    }

    public final void updateUndoRedoIcons() {
        // Unavailable actions are tinted translucent grey, with alpha 0xC0 (192 of 255); available
        // ones are tinted black.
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

    public final void resetEditor() {
        // Closes any option fragment, switches back to the category bar and clears the selection
        // border.
        popBackStackSafely();
        binding.bottomLayout.setAdapter(bottomBarAdapter);
        binding.stickerView.showBorder(false);

    }

    public final void popBackStackSafely() {
        try {
            // The flag is set before popping, so if the pop cannot run now, the next onResume
            // retries it with popBackStackImmediate.
            popOnResume = true;
            // popBackStack only schedules the pop; an IllegalStateException, such as one thrown
            // after state is saved, is ignored.
            if(!getSupportFragmentManager().isDestroyed()) {
                getSupportFragmentManager().popBackStack();
            }
        } catch (IllegalStateException ignored) {

        }
    }

    public void initialize(){
        // Purchasers never see the watermark on screen, though saveImageToGallery can still switch
        // it back on.
        if(FreeTaskManager.getInstance(getApplicationContext()).isProPurchased())
        {
            binding.waterMark.setVisibility(View.GONE);
        }
        stickersViewModel = new ViewModelProvider(this).get(CustomStickersViewModel.class);
        // The undo manager works on this StickerView, so it must be created after the binding
        // exists.
        undoRedoManager = new UndoRedoManager(binding.stickerView);
        stickerNames = new ArrayList<>();

        binding.stickerView.setConstrained(true); //should be always constrained
        binding.stickerView.setOnStickerOperationListener(this);
        // Must run before the options adapter below is built, because that adapter receives
        // bottomBars.
        bottomBarFilling();

        stickersMap=StickersAndTemplateDB.getInstance(getApplicationContext())
                .getShopResourcesList(S3Folders.ACCESSORIES, ContentType.FETCH_ALL);

        bottomBarAdapter = new BottomBarAdapter(stickersMap,
                this, false,this,this);

        // The category bar is shown first. onStickerClicked switches to the options bar, and
        // resetEditor switches back.
        binding.bottomLayout.setAdapter(bottomBarAdapter);

        bottomBarOptionsAdapter = new BottomBarOptionsAdapter(bottomBars, this, false,this);
        bottomBarOptionsAdapter.setFragmentTransaction(optionsListener);
        // The adapter starts from the shared dragDropModels list, which is still empty here.
        dragDropAdapter = new DragDropAdapter(getDragDropModels(),this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.dragDropRecycler.setLayoutManager(linearLayoutManager);
        binding.dragDropRecycler.setAdapter(dragDropAdapter);
        // Drag events from the list arrive in onItemDragged and onItemDropped.
        binding.dragDropRecycler.setDragListener(this);

    }

    public ArrayList<DragDropModel> getDragDropModels() {
        return dragDropModels;
    }

    /**
     * Maps option positions 0 to 4 to actions; any other position does nothing.
     */
    public BottomBarOptionsAdapter.FragmentTransaction optionsListener = new BottomBarOptionsAdapter.FragmentTransaction() {
        @Override
        public void transactFragment(int position) {
            // Positions 2 to 4 (rotation, size, opacity) need a selected sticker. Position 1 opens
            // the edit fragment even without one.
            if (position >= 2 && position <= 4 && binding.stickerView.getCurrentSticker() == null) {
                Toast.makeText(EditorCActivity.this, "Select the Image", Toast.LENGTH_SHORT).show();
                return;
            }
            switch (position) {
                case 0:
                    if (binding.stickerView.getCurrentSticker() != null) {
                        OnEditClicked();
                    } else {
                        Toast.makeText(EditorCActivity.this, "Select the Image", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1:
                    EditFragment editFragment = EditFragment.newInstance();
                    openFragment(editFragment, R.id.options_frame);
                    break;
                case 2:
                    // Rotation, size and opacity rely on the null check above the switch.
                    RotationFragment rotationFragment = RotationFragment.newInstance
                            (binding.stickerView.getCurrentSticker().getRotationValue());
                    openFragment(rotationFragment, R.id.options_frame);
                    break;
                case 3:
                    SizeFragment sizeFragment = SizeFragment.newInstance(binding.stickerView.getCurrentSticker().getProgress());
                    openFragment(sizeFragment, R.id.options_frame);
                    break;
                case 4:
                    // Alpha from 0 to 255 is turned into a percentage: 255 / 2.55 = 100 and 128 /
                    // 2.55 ≈ 50.2.
                    OpacityFragment opacityFragment = OpacityFragment.newInstance(binding.stickerView.getCurrentSticker().getAlpha() / 2.55F);
                    openFragment(opacityFragment, R.id.options_frame);
                    break;
            }
        }
    };

    public void addGraphics(DrawableSticker drawableSticker) {
        if (drawableSticker != null) {
            // The name ends with a counter that only grows, so the first sticker gets suffix 0
            // and names never repeat after deletions; the drag list deletes rows by this name.
            drawableSticker.setName(getString(R.string.image_sticker_default_text) + stickerNameCounter++);
            binding.stickerView.addSticker(drawableSticker);
            binding.stickerView.invalidate();

        } else {
            Toast.makeText(this, "Sticker not added", Toast.LENGTH_SHORT).show();
        }
        // Runs the back-key logic in every case, including when adding failed. That hides
        // frameLayout if it is visible, otherwise pops a fragment, otherwise asks whether to
        // leave.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        try {
            // The checks are ordered: close the overlay frame first, then a stacked fragment, and
            // only when neither exists, confirm leaving unsaved work.
            if (binding.frameLayout.getVisibility() == View.VISIBLE) {
                binding.frameLayout.setVisibility(View.GONE);
            } else if (getSupportFragmentManager().popBackStackImmediate()) {
                resetEditor();
            } else {
                showDialogue();
            }
        } catch (Exception e) {
            Log.w("BackPress", e.getMessage());
        }
    }

    @Override
    public void onItemDragged(int origin, int target, Object item) {

    }

    @Override
    public void onItemDropped(int origin, int target, Object item) {
        // The undo entry is recorded before the layer moves, and the list positions are used
        // directly as layer indices.
        undoRedoManager.onItemDroppedUndoRedo(origin, target, dragDropAdapter);
        binding.stickerView.sendToLayer(origin,target);
    }

    @Override
    public void onStickerAdded(@NonNull Sticker sticker)
    {
        if (!isStickerViewSized) {
            // For example, a displayed rectangle from (0,300) to (1080,1740) gives a 1080 × 1440
            // sticker view centred in its frame. If the rectangle is null, sizing is tried again
            // on the next add.
            RectF imageBounds = binding.stickerViewBackgroundImg.getAttacher().getDisplayRect();
            if (imageBounds != null) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        (int) (imageBounds.right - imageBounds.left),
                        (int) (imageBounds.bottom - imageBounds.top),
                        Gravity.CENTER
                );
                binding.stickerView.setLayoutParams(layoutParams);
                isStickerViewSized = true; // Set the flag so this runs only once
            }
        }
        // Stores the starting matrix, so the first drag or zoom has a "before" state to record.
        sticker.setBackupMatrix(sticker.getMatrix());
        sticker.setInitialProgressValue();
        // Replayed adds during undo and locked stickers create no new undo entry.
        if (!undoRedoManager.isInUndo() && !sticker.isLockSticker()) {
            undoRedoManager.addStickerUndoRedo(sticker);
        }
        addToSequence(sticker, sticker.getStickerName(), true);
        updateUndoRedoIcons();
    }

    @Override
    public void onStickerClicked(@NonNull Sticker sticker) {
        // Shows the border, closes any option fragment and shows the options bar.
        binding.stickerView.showBorder(true);
        popBackStackSafely();
        binding.bottomLayout.setAdapter(bottomBarOptionsAdapter);

    }

    @Override
    public void onStickerDeleted(@NonNull Sticker sticker, int delete) {
        // The row is found by the sticker's name, which is why addGraphics gives every sticker a
        // distinct suffix.
        dragDropAdapter.deleteIndex(sticker.getStickerName());

        // Deletions replayed by undo are not recorded again.
        if (!undoRedoManager.isInUndo()) {
            undoRedoManager.deleteUndoRedo(sticker, delete, dragDropAdapter);
        }
        resetEditor();
    }

    @Override
    public void onStickerDragFinished(@NonNull Sticker sticker) {
        // Records the change from the matrix saved at the last gesture to the current one, then
        // makes the current matrix the next starting point.
        undoRedoManager.dragUndoRedo(sticker, sticker.getBackupMatrix(), sticker.getMatrix());
        sticker.setBackupMatrix(sticker.getMatrix());
    }

    @Override
    public void onStickerZoomFinished(@NonNull Sticker sticker) {
        // Zooms are recorded the same way as drags.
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

    @Override
    public void onOpacityCheck(int opacity) {
        if (binding.stickerView.getCurrentSticker() != null) {
            undoRedoManager.setOpacity(opacity, binding.stickerView.getCurrentSticker());
        }
    }

    @Override
    public void onOpacitySet(int opacitySet) {
        if (binding.stickerView.getCurrentSticker() != null) {

            // Records one entry per finished slider change. For example, with the old value 100
            // and a new value of 40, the entry holds 40 and 100, and the old value becomes 40 for
            // the next change.
            undoRedoManager.opacityUndoRedo(binding.stickerView.getCurrentSticker(), opacitySet,
                    binding.stickerView.getCurrentSticker().getOldOpacityValue());
            //Set the previous value as the new value the undo is not called.
            binding.stickerView.getCurrentSticker().setOldOpacityValue(opacitySet);
        }
    }

    @Override
    public void setDefault(int opacitySet) {
        if (binding.stickerView.getCurrentSticker() != null) {
            undoRedoManager.setOpacity(opacitySet, binding.stickerView.getCurrentSticker());
            getSupportFragmentManager().popBackStack();
        }
        resetEditor();
    }

    @Override
    public void onSizeCheck(int size) {
        if (binding.stickerView.getCurrentSticker() != null) {
            undoRedoManager.setSizeOnProgress(size, binding.stickerView.getCurrentSticker());
        }
    }

    @Override
    public void onSizeSet(int size) {

        if (binding.stickerView.getCurrentSticker() != null) {

            // Records the change from the stored size to the new one; the stored size is then
            // updated so the next entry starts from here.
            undoRedoManager.sizeUndoRedo(binding.stickerView.getCurrentSticker(), size,
                    binding.stickerView.getCurrentSticker().getBackupValueOfSize());
            //Set the previous value as the new value the undo is not called.
            binding.stickerView.getCurrentSticker().setBackupValueOfSize(size);
        }
    }

    @Override
    public void setDefaultSize(int progress) {
        if (binding.stickerView.getCurrentSticker() != null) {
            undoRedoManager.setSizeOnProgress(progress, binding.stickerView.getCurrentSticker());
            getSupportFragmentManager().popBackStack();

        }
        resetEditor();
    }

    @Override
    public void onRotationCheck(int rotation) {
        if (binding.stickerView.getCurrentSticker() != null) {
            undoRedoManager.setRotationOnSeek(rotation, binding.stickerView.getCurrentSticker());
        }
    }

    @Override
    public void onRotationSet(int rotationSet) {
        if (binding.stickerView.getCurrentSticker() != null) {
            // Records the change from the stored rotation to the new one, then updates the stored
            // rotation.
            undoRedoManager.rotationUndoRedo(binding.stickerView.getCurrentSticker(), rotationSet
                    , binding.stickerView.getCurrentSticker().getBackUpValueOfRotation());

            binding.stickerView.getCurrentSticker().setBackUpValueOfRotation(rotationSet);
        }
    }

    @Override
    public void setDefaultRotation(int rotation) {
        if (binding.stickerView.getCurrentSticker() != null) {
            undoRedoManager.setRotationOnSeek(rotation, binding.stickerView.getCurrentSticker());

        }
        getSupportFragmentManager().popBackStack();
        resetEditor();
    }

    @Override
    public void moveTo(int direction, int distance) {
        if (binding.stickerView.getCurrentSticker() != null) {
            // Direction and distance are passed unchanged to the undo manager, which applies the
            // move.
            undoRedoManager.handleMovementUndoRedo(binding.stickerView.getCurrentSticker(), direction, distance);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the current popOnResume value under the "SUBMIT_PRESSED" key.
        outState.putBoolean("SUBMIT_PRESSED", popOnResume);
        super.onSaveInstanceState(outState);
    }
    @Override
    public void onResume() {
        super.onResume();
        if (popOnResume) {
            // Pops synchronously, so the pending close takes effect before the screen is used
            // again.
            getSupportFragmentManager().popBackStackImmediate();
            popOnResume = false;
        }
    }

    @Override
    protected void onDestroy() {
        // No new tasks are accepted after this, while tasks already queued may still finish.
        executor.shutdown();
        if (iconsArray != null) {
            iconsArray.recycle();
        }
        super.onDestroy();
    }

    @Override
    public void selectSticker(Sticker key) {
        // Lets a row in the layer list select its sticker and show the border.
        binding.stickerView.setHandlingSticker(key);
        binding.stickerView.showBorder(true);
    }

    @Override
    public void selectedOptionFromEditor(String optionName) {

    }

    public void openFragment(@NonNull Fragment fragment, @IdRes int container) {
        // Clearing the stack first keeps at most one option fragment open. The scheduled pop runs
        // before this transaction because pending operations execute in order.
        popBackStackSafely();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(container, fragment);
        fragmentTransaction.addToBackStack(null);
        // Committing allowing state loss avoids an exception after state is saved, but the
        // fragment may be missing after recreation.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void replaceSticker(String filePath)
    {
        // Both holders start empty and are filled by the task on the single worker thread.
        final AtomicReference<Bitmap> croppedBitmap = new AtomicReference<>();
        final AtomicReference<Drawable> drawable = new AtomicReference<>();
        executor.execute(new StickerReplaceTask(this, filePath, drawable, croppedBitmap));
    }

    public void addSticker(String filePath)
    {
        final AtomicReference<Bitmap> croppedBitmap = new AtomicReference<>();
        Integer imageId=R.raw.loading;
        // The loading indicator is posted to the main thread before the background task is queued.
        new Handler(Looper.getMainLooper()).post(new LoadingStickerTask(this,imageId,"Adding Sticker",2));
        executor.execute(new StickerAddReplaceTask(this, filePath, croppedBitmap,1));
    }
    /**
     * Synchronized, so two saves never interleave their changes to the watermark and the drawing
     * cache.
     */
    public synchronized String saveImageToGallery(boolean setWaterMark) {
        // The watermark is left in the chosen state after the save returns.
        if(setWaterMark){
            binding.waterMark.setVisibility(View.VISIBLE);
        }else{
            binding.waterMark.setVisibility(View.GONE);
        }
        // The border is hidden so it does not appear in the captured image.
        binding.stickerView.showBorder(false);
        final View container = binding.svContainer;
        container.setDrawingCacheEnabled(true);
        container.buildDrawingCache();
        // The snapshot covers svContainer, which includes the background, the stickers and the
        // watermark.
        Bitmap bm = container.getDrawingCache();
        saveImages = new SaveImages(this);
        boolean savedImagePath = saveImages.saveImageToHiddenStorage(bm, true);
        if (savedImagePath) {
            return saveImages.getImagePath();
        }
        // An empty string signals that saving to hidden storage failed.
        return "";
    }

}
