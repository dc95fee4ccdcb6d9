/*
 * Runs the dress-up editor: a background photo loaded from an intent path, with dress stickers
 * layered over it in a StickerView. Sticker images are decoded on a single-thread executor and
 * added on the main thread, where onStickerAdded sizes the sticker view, records an undo entry and
 * appends the sticker to a drag-and-drop layer list. The bottom bar swaps between a category
 * adapter and an options adapter, whose positions open edit, rotation, size or opacity fragments.
 * Their "check" callbacks apply live values and their "set" callbacks record undo entries. The
 * shouldPopBackStack flag links clearBackStack with onResume, and add, delete and replace undo
 * entries are skipped while the UndoRedoManager reports that it is in an undo.
 */
package com.dorberia.dressup.activities;

import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.RectF;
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.draviza.mediation.constants.PlaceholderName;
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener;
import com.github.appintro.ClickDispatcher;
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
import com.dorberia.dressup.databinding.ActivityEditorAactivityBinding;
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

import app.listeners.DeferredEditorTask;
import listeners.DialogDismissListener;
import listeners.DrawableStickerObserver;
import app.listeners.EditorAAdsCallback;
import app.listeners.EditorClickListener;
import listeners.ExitConfirmListener;
import app.listeners.NavigationClickListener;
import listeners.ProceedClickListener;
import app.listeners.ToolbarClickListener;
import listeners.VideoPreparedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The activity is its own listener for sticker view operations, drag-drop reorders, option
 * fragment callbacks and bottom bar category picks, so those events all arrive at methods of this
 * class.
 */
public class EditorAActivity extends AppCompatActivity implements OnItemDragListener<Object>, StickerView.OnStickerOperationListener, OpacityHandler, SizeHandlerCallback, RotationHandlerCallback, DragDropAdapterCallBack, StickerMovementCallback, SelectedSticker, SelectedOperation {
    public ActivityEditorAactivityBinding binding;
    public DragDropAdapter dragDropAdapter;
    public TypedArray optionIcons;
    public String[] optionNames;
    /**
     * Holds one model per sticker in the order onStickerAdded sees them; the drag-drop adapter
     * starts from this list and addToSequence adds to both.
     */
    public final ArrayList<DragDropModel> dragDropModels = new ArrayList<>();
    public final ArrayList<BottomBar> bottomBars = new ArrayList<>();
    public BottomBarAdapter bottomBarAdapter;
    public BottomBarOptionsAdapter bottomBarOptionsAdapter;
    public UndoRedoManager undoRedoManager;
    public CustomStickersViewModel stickersViewModel;
    /**
     * Maps a category key to its dress stickers; OnEditClicked matches the selected sticker's
     * drawable string against these keys.
     */
    public Map<String, List<S3DataModel>> stickerCategoriesMap;
    // sequence variables
    public ArrayList<String> stickerNameSequence;

    public SaveImages saveImages;
    /**
     * True when the sticker sheet was opened from a bottom bar category pick, false when it was
     * opened through the Edit option.
     */
    public boolean isStickersFromCallback;
    public static final int DEFAULT_INDEX;
    public StickersBottomSheetFragment stickersBottomSheet;
    /**
     * With one worker thread, sticker decodes run in the order they were queued, so stickers reach
     * the view in call order.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Stickers queued by addSticker whose decode has not yet been added to the view.
     */
    private int pendingStickerAdds = 0;
    /**
     * Only grows, so sticker names stay unique after deletions.
     */
    private int stickerNameCounter = 0;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean isAdShown=false;
    /**
     * Set once the sticker view has been resized to the background image's displayed bounds, so
     * later additions skip the resize.
     */
    public boolean isStickerLayoutFixed = false;
    /**
     * Set by clearBackStack and consumed by onResume, which then performs one immediate pop.
     */
    public boolean shouldPopBackStack = true;

    static {
        DEFAULT_INDEX = 0;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditorAactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Lock orientation to portrait mode except for Android Oreo (8.0) devices

        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Log the screen view event for the editor screen
        LogManager.getInstance().log(this, EventCreator.getInstance().createEvent(ScreenIDs.EDITOR_A_ACTIVITY, EventType.SCREEN, "WearableEditScreen"));

        PhotoView backgroundView = binding.stickerViewBackgroundImg;
        // With zoom off, the photo's display rect stays put, and onStickerAdded reads that rect to
        // size the sticker view.
        backgroundView.setZoomable(false);

        AdsManager.getInstance().loadInterstitial(this, new EditorAAdsCallback(this), PlaceholderName.Activity4, true);
        AdsManager.getInstance().showBanner(this, binding.bannerAdView, PlaceholderName.Activity4);
        // Both arrays must be loaded before initialize, because bottomBarFilling reads them by
        // index.
        optionIcons = getResources().obtainTypedArray(R.array.drawable_sticker_options_icons_list);
        optionNames = getResources().getStringArray(R.array.drawable_sticker_options_list);
        // A non-empty "filepath" extra wins; otherwise "image_path" is used, and it must be
        // present because new File throws NullPointerException on a null path.
        if (getIntent().getStringExtra("filepath") != null && !getIntent().getStringExtra("filepath").equals("")) {
            Glide.with(this)
                    .load(new File(getIntent().getStringExtra("filepath")))
                    .into(binding.stickerViewBackgroundImg);
        } else {
            Glide.with(this)
                    .load(new File(getIntent().getStringExtra("image_path")))
                    .into(binding.stickerViewBackgroundImg);

        }

        // initialize creates stickersViewModel, so it has to run before the observer below is
        // attached.
        initialize();

        // The observer is bound to this activity's lifecycle and stops receiving updates once the
        // activity is destroyed.
        stickersViewModel.getDrawableSticker().observe(this, new DrawableStickerObserver(this));

        binding.icUndo.setOnClickListener(new com.amplifyframework.devmenu.UndoOrProClickListener(this, 1));
        binding.icRedo.setOnClickListener(new EditorClickListener(this, 0));
        binding.icSave.setOnClickListener(new NavigationClickListener(this, 0));
        binding.dragDropImg.setOnClickListener(new ToolbarClickListener(this, 0));
        binding.icBack.setOnClickListener(new ClickDispatcher(this, 1));

        // Boolean.FALSE.equals treats a null result as "not false", so the tutorial dialog shows
        // only on an explicit false.
        if (Boolean.FALSE.equals(AnimationLogic.getInstance(getApplicationContext()).isDressAnimationShow())) {
            LogManager.getInstance().log(this, EventCreator.getInstance().createEvent(ScreenIDs.EDITOR_A_ACTIVITY, EventType.DIALOG, "AddDressAnimation"));
            AlertDialog.Builder builder = new AlertDialog.Builder(EditorAActivity.this);
            final androidx.appcompat.app.AlertDialog alertDialog = builder.create();
            // show() comes before setContentView so that the dialog window already holds its
            // built-in layout, which the custom view then replaces.
            alertDialog.show();
            View view1 = getLayoutInflater().inflate(R.layout.crop_fragment_animation, null);
            alertDialog.getWindow().setContentView(view1);
            alertDialog.setCancelable(false);
            TextView title = view1.findViewById(R.id.textView6);
            title.setText("Add Dress");
            VideoView videoView = view1.findViewById(R.id.video_view);
            // Builds an android.resource URI from the package name and the raw resource id,
            // pointing the VideoView at the bundled clip.
            String uriPath = new StringBuilder("android.resource://")
                    .append(getApplicationContext().getPackageName())
                    .append("/")
                    .append(R.raw.drag_dress_video)
                    .toString();
            Uri uri = Uri.parse(uriPath);
            videoView.setVideoURI(uri);
            videoView.start();

            videoView.setOnPreparedListener(VideoPreparedListener.INSTANCE);

            Button dressUpBtn = view1.findViewById(R.id.proceed_btn);
            ImageView dialogClosedButton = view1.findViewById(R.id.ic_close);
            RadioButton rbStopDressUpAnimation = view1.findViewById(R.id.rb_donot_show);

            dressUpBtn.setOnClickListener(new ProceedClickListener(this, rbStopDressUpAnimation, alertDialog));
            dialogClosedButton.setOnClickListener(new DialogDismissListener(alertDialog, 0));

        }
    }

    /**
     * Opens the sticker sheet for the category the selected sticker belongs to; callers must
     * ensure a sticker is selected, since the cast below reads it directly.
     */
    public void OnEditClicked() {

        isStickersFromCallback = false;
        boolean categoryFound = false;

        for (Map.Entry<String, List<S3DataModel>> entry : stickerCategoriesMap.entrySet()) {

            // The first category whose key appears in the sticker's drawable string wins, so with
            // overlapping keys the map's iteration order decides.
            if (((DrawableSticker) binding.stickerView.getCurrentSticker()).getStringDrawable().contains(entry.getKey())) {
                categoryFound = true;
                stickersViewModel.setStickersList(entry.getValue());
                stickersBottomSheet = new StickersBottomSheetFragment();
                stickersBottomSheet.show(getSupportFragmentManager(), "StickersBottomSheet");
                break;
            }
        }
        if (!categoryFound) Toast.makeText(this, "No relevant sticker available", Toast.LENGTH_SHORT).show();

    }

    /**
     * Names the sticker with the shared counter and adds it; a null drawable only shows a toast.
     * onBackPressed then runs in both cases, hiding the frame layout, popping a fragment or
     * showing the exit dialog.
     */
    public void addGraphics(DrawableSticker drawable) {
        if (drawable != null) {
            drawable.setName(getString(R.string.image_sticker_default_text) + stickerNameCounter++);
            binding.stickerView.addSticker(drawable);
            binding.stickerView.invalidate();
        } else {
            Toast.makeText(this, "Sticker not added", Toast.LENGTH_SHORT).show();
        }

        onBackPressed();

    }

    /**
     * Queues one sticker: a loading task is posted, the image is decoded on the executor, and the
     * main thread names it, adds it and posts the finishing task.
     */
    public void addSticker(String sticker) {

        AtomicReference<Sticker> stickerName = new AtomicReference<>();

        Integer iconId = R.raw.loading;
        // The same DeferredEditorTask type is posted with 0 here and with 1 once the sticker is
        // added.
        new Handler(Looper.getMainLooper()).post(new DeferredEditorTask(this, iconId, "Adding Sticker", 0));

        // For example, with 3 models and 1 decode still pending, layerNumber is 3 + 1 + 1 = 5, and
        // pendingStickerAdds becomes 2 until that decode lands.
        int layerNumber = getDragDropModels().size() + pendingStickerAdds + 1;
        pendingStickerAdds++;
        executor.execute(
                () -> {
                    // Layer number is the list size plus stickers still pending plus one,
                    // computed on the calling thread before queuing.
                    Sticker s = new DrawableSticker(sticker, this, false, layerNumber);
                    stickerName.set(s);

                    runOnUiThread(
                            () -> {
                                // Naming happens on the main thread, so stickerNameCounter is read
                                // and bumped only there; a counter at 4 gives the suffix 4 and
                                // leaves 5.
                                s.setName(getString(R.string.image_sticker_default_text) + stickerNameCounter++);
                                pendingStickerAdds--;
                                binding.stickerView.addSticker(s);
                                mainHandler.post(new DeferredEditorTask(this, iconId, "Adding Sticker", 1));

                            }
                    );
                }
        );

    }

    /**
     * Appends the drawable string and a new model to the activity's lists; pass add as true to
     * push the model into the adapter too, since the adapter keeps its own copy.
     */
    public void addToSequence(Sticker sticker, String stringDrawable, boolean add) {

        stickerNameSequence.add(stringDrawable);
        DragDropModel dragDropModel = new DragDropModel(sticker, this);
        dragDropModels.add(dragDropModel);
        if (add) {
            dragDropAdapter.addToList(dragDropModel);
        }
    }


    /**
     * Appends one BottomBar per option name; a missing icon entry yields resource id 0, and
     * calling this twice would duplicate every entry.
     */
    public void bottomBarFilling() {
        for (int i = 0; i < optionNames.length; i++) {
            bottomBars.add(new BottomBar(optionNames[i], optionIcons.getResourceId(i, 0)));
        }
    }

    /**
     * Helper method to update image tints based on the status of the Undo-Redo operators.
     */

    public final void updateUndoRedoIcons() {
        // Each icon is tinted black when its action is available and with a separate colour when
        // it is not.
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

    /**
     * Returns the bottom bar to the category list and hides the selection border, dropping any
     * open option fragment first.
     */
    public final void resetBottomBar() {

        clearBackStack();
        binding.bottomLayout.setAdapter(bottomBarAdapter);
        binding.stickerView.showBorder(false);

    }

    public final void clearBackStack() {
        try {
            // The flag is raised before the pop, so the next onResume pops once more even if this
            // pop is skipped or throws.
            shouldPopBackStack = true;
            // popBackStack is queued rather than run immediately, and it is skipped when the
            // fragment manager has already been destroyed.
            if (!getSupportFragmentManager().isDestroyed()) getSupportFragmentManager().popBackStack();
        } catch (IllegalStateException e) {
            // Handle the exception
        }
    }


    /**
     * Builds the view model, undo manager, bottom bar adapters and drag-drop list; the sticker
     * view listener is registered here, before any sticker can be added.
     */
    public void initialize() {
        stickersViewModel = new ViewModelProvider(this).get(CustomStickersViewModel.class);
        undoRedoManager = new UndoRedoManager(binding.stickerView);
        stickerNameSequence = new ArrayList<>();
        binding.stickerView.setConstrained(true);
        binding.stickerView.setOnStickerOperationListener(this);
        bottomBarFilling();

        final StickersAndTemplateDB stickersDatabase;
        stickersDatabase = StickersAndTemplateDB.getInstance(getApplicationContext());
        // Loads every dress resource from the local database, grouped by category key.
        stickerCategoriesMap = stickersDatabase.getShopResourcesList(S3Folders.DRESSES, ContentType.FETCH_ALL);
        bottomBarAdapter = new BottomBarAdapter(stickerCategoriesMap, this, false, this, this);
        binding.bottomLayout.setAdapter(bottomBarAdapter);

        bottomBarOptionsAdapter = new BottomBarOptionsAdapter(bottomBars, this, false, this);
        // optionFragmentCallback is an instance field initializer, so it already holds its lambda
        // when onCreate reaches this line.
        bottomBarOptionsAdapter.setFragmentTransaction(optionFragmentCallback);
        // Starts from the dragDropModels list and keeps its own copy, which addToSequence adds to.
        dragDropAdapter = new DragDropAdapter(getDragDropModels(), this);

        binding.dragDropRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.dragDropRecycler.setAdapter(dragDropAdapter);
        binding.dragDropRecycler.setDragListener(this);

    }

    /**
     * Positions follow the option arrays; cases 2 to 4 need a selected sticker.
     */
    public BottomBarOptionsAdapter.FragmentTransaction optionFragmentCallback = position -> {
        // This guard means cases 2 to 4 below can dereference the current sticker without their
        // own null check; positions above 4 fall through and do nothing.
        if (position >= 2 && position <= 4 && binding.stickerView.getCurrentSticker() == null) {
            Toast.makeText(EditorAActivity.this, "Select the Image", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (position) {

            case 0: {
                if (binding.stickerView.getCurrentSticker() != null) {
                    OnEditClicked();
                } else
                    Toast.makeText(EditorAActivity.this, "Select the Image", Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                EditFragment editFragment = EditFragment.newInstance();
                openFragment(editFragment, R.id.options_frame);
                break;
            }
            case 2: {
                RotationFragment rotationFragment = RotationFragment.newInstance(binding.stickerView.getCurrentSticker().getRotationValue());
                openFragment(rotationFragment, R.id.options_frame);
                break;
            }
            case 3: {
                SizeFragment sizeFragment = SizeFragment.newInstance(binding.stickerView.getCurrentSticker().getProgress());
                openFragment(sizeFragment, R.id.options_frame);
                break;
            }
            case 4: {
                // Divides the alpha by 2.55 to get a 0 to 100 slider value; for example 255 gives
                // 100 and 51 gives 20.
                OpacityFragment opacityFragment = OpacityFragment.newInstance(binding.stickerView.getCurrentSticker().getAlpha() / 2.55f);
                openFragment(opacityFragment, R.id.options_frame);
                break;
            }

        }
    };


    public ArrayList<DragDropModel> getDragDropModels() {
        return dragDropModels;

    }

    @Override
    public void onItemDragged(int fromPosition, int toPosition, Object item) {
    }

    @Override
    public void onItemDropped(int fromPosition, int toPosition, Object item) {
        // The undo entry is recorded with the adapter before the sticker layers are reordered to
        // match the dropped position.
        undoRedoManager.onItemDroppedUndoRedo(fromPosition, toPosition, dragDropAdapter);
        binding.stickerView.sendToLayer(fromPosition, toPosition);
    }

    @Override
    public void onOpacityCheck(int progress) {
        // "Check" callbacks apply live slider values without recording undo; only the matching
        // "set" callback records a step.
        if (binding.stickerView.getCurrentSticker() != null)
            undoRedoManager.setOpacity(progress, binding.stickerView.getCurrentSticker());
    }

    @Override
    public void onOpacitySet(int progress) {
        if (binding.stickerView.getCurrentSticker() != null) {
            // Records a step from the stored old value to the new one, then stores the new value
            // so the next step starts there; for example, an old value of 100 set to 40 records
            // 100 to 40 and leaves 40 stored.
            undoRedoManager.opacityUndoRedo(binding.stickerView.getCurrentSticker(), progress, binding.stickerView.getCurrentSticker().getOldOpacityValue());
            binding.stickerView.getCurrentSticker().setOldOpacityValue(progress);

        }
    }

    @Override
    public void onRotationCheck(int progress) {
        if (binding.stickerView.getCurrentSticker() != null)
            undoRedoManager.setRotationOnSeek(progress, binding.stickerView.getCurrentSticker());
    }

    @Override
    public void onRotationSet(int progress) {
        if (binding.stickerView.getCurrentSticker() != null) {
            // Uses the same pattern as opacity: record from the backup rotation to the new value,
            // then make the new value the backup.
            undoRedoManager.rotationUndoRedo(binding.stickerView.getCurrentSticker(), progress, binding.stickerView.getCurrentSticker().getBackUpValueOfRotation());
            binding.stickerView.getCurrentSticker().setBackUpValueOfRotation(progress);
        }
    }

    @Override
    public void onSizeCheck(int progress) {
        if (binding.stickerView.getCurrentSticker() != null)
            undoRedoManager.setSizeOnProgress(progress, binding.stickerView.getCurrentSticker());
    }

    @Override
    public void onSizeSet(int progress) {
        if (binding.stickerView.getCurrentSticker() != null) {
            // Records from the backup size to the new value, then makes the new value the backup
            // for the next step.
            undoRedoManager.sizeUndoRedo(binding.stickerView.getCurrentSticker(), progress, binding.stickerView.getCurrentSticker().getBackupValueOfSize());
            binding.stickerView.getCurrentSticker().setBackupValueOfSize(progress);
        }
    }

    @Override
    public void onStickerDragFinished(@NonNull Sticker sticker) {
        // The undo entry spans the matrix stored at the last gesture end to the current one;
        // resetting the backup afterwards makes the next drag start from here.
        undoRedoManager.dragUndoRedo(sticker, sticker.getBackupMatrix(), sticker.getMatrix());
        sticker.setBackupMatrix(sticker.getMatrix());

    }

    @Override
    public void onStickerZoomFinished(@NonNull Sticker sticker) {
        // Zooms share the drag entry type, since both change only the sticker's matrix.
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
    public void onStickerDeleted(@NonNull Sticker sticker, int idx) {
        // The drag-drop entry is removed by sticker name, so names must stay unique for the right
        // row to go.
        dragDropAdapter.deleteIndex(sticker.getStickerName());
        // Undo entries are recorded only when isInUndo() is false; the bottom bar is reset either
        // way.
        if (!undoRedoManager.isInUndo())
            undoRedoManager.deleteUndoRedo(sticker, idx, dragDropAdapter);
        resetBottomBar();

    }

    @Override
    public void onStickerTouchedDown(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerClicked(@NonNull Sticker sticker) {
        // Tapping a sticker shows its border and swaps the bottom bar to the option list, closing
        // any open option fragment.
        binding.stickerView.showBorder(true);
        clearBackStack();
        binding.bottomLayout.setAdapter(bottomBarOptionsAdapter);
    }

    @Override
    public void onStickerAdded(@NonNull Sticker sticker) {
        // Only the first sticker whose addition finds a non-null display rect resizes the sticker
        // view; if the rect is null the resize waits for the next added sticker.
        if (!isStickerLayoutFixed){
            RectF drawableRect = binding.stickerViewBackgroundImg.getAttacher().getDisplayRect();
            Log.e("STICKER","in CallBack 2nd if");
            if (drawableRect != null) {
                // For example, a rect from (0, 120) to (1080, 1560) gives a width of 1080 and a
                // height of 1440, and the sticker view is centred at that size over the image.
                int height = (int) (drawableRect.bottom - drawableRect.top);
                int width = (int) (drawableRect.right - drawableRect.left);
                binding.stickerView.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
                isStickerLayoutFixed = true;
                Log.e("STICKER","in CallBack 3rd if");

            }
        }
        // The backup matrix and initial progress values give later drag, rotation and size undo
        // steps their starting point.
        sticker.setBackupMatrix(sticker.getMatrix());
        sticker.setInitialProgressValue();
        if (!undoRedoManager.isInUndo()) {
            // Locked stickers get no undo entry for their addition, and neither does any addition
            // while the manager is in an undo.
            if(!sticker.isLockSticker())
                undoRedoManager.addStickerUndoRedo(sticker);

        }

        // Every added sticker, locked or not, enters the layer sequence and the drag-drop adapter.
        addToSequence(sticker, sticker.getStickerName(), true);

        updateUndoRedoIcons();

    }

    @Override
    public void stickerData(@NonNull List<S3DataModel> stickersList) {
        isStickersFromCallback = true;
        stickersViewModel.setStickersList(stickersList);
        stickersBottomSheet = new StickersBottomSheetFragment();
        stickersBottomSheet.show(getSupportFragmentManager(), "StickersBottomSheet");
    }

    @Override
    public void selectSticker(Sticker sticker) {
        // Called from the drag-drop list to make its row's sticker the one the view handles and
        // outlines.
        binding.stickerView.setHandlingSticker(sticker);
        binding.stickerView.showBorder(true);
    }

    @Override
    public void moveTo(int sticker, int image) {
        // The movement undo entry applies only when a sticker is selected.
        if (binding.stickerView.getCurrentSticker() != null)
            undoRedoManager.handleMovementUndoRedo(binding.stickerView.getCurrentSticker(), sticker, image);
    }

    @Override
    public void setDefaultRotation(int progress) {

        if (binding.stickerView.getCurrentSticker() != null)
            undoRedoManager.setRotationOnSeek(progress, binding.stickerView.getCurrentSticker());
        getSupportFragmentManager().popBackStack();
        resetBottomBar();

    }

    @Override
    public void setDefaultSize(int progress) {
        if (binding.stickerView.getCurrentSticker() != null) {
            undoRedoManager.setSizeOnProgress(progress, binding.stickerView.getCurrentSticker());
            getSupportFragmentManager().popBackStack();
        }
        resetBottomBar();
    }

    @Override
    public void setDefault(int progress) {
        if (binding.stickerView.getCurrentSticker() != null) {
            undoRedoManager.setOpacity(progress, binding.stickerView.getCurrentSticker());
            getSupportFragmentManager().popBackStack();
        }
        resetBottomBar();
    }

    @Override
    public void onBackPressed() {
        try {

            // Back handling checks three cases in order: hide the visible frame layout, pop a
            // fragment and reset the bar, or show the unsaved-work dialog. Any exception is logged
            // and the press is dropped.
            if (binding.frameLayout.getVisibility() == View.VISIBLE)
                binding.frameLayout.setVisibility(View.GONE);
            else if (getSupportFragmentManager().popBackStackImmediate())
                resetBottomBar();
            else
                showDialogue();
        } catch (Exception e) {
            Log.w("BackPress", e.getMessage());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Performs the pop requested through clearBackStack once, then clears the flag until
        // clearBackStack raises it again.
        if (shouldPopBackStack) {
            getSupportFragmentManager().popBackStackImmediate();
            shouldPopBackStack = false;
        }
    }

    @Override
    public void onDestroy() {
        // shutdownNow discards queued decodes and interrupts a running one, so stickers still
        // pending are never added.
        executor.shutdownNow();
        // optionIcons is recycled here and must not be read after this point.
        optionIcons.recycle();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the pop flag under "SUBMIT_PRESSED" in the saved state bundle.
        outState.putBoolean("SUBMIT_PRESSED", shouldPopBackStack);
        super.onSaveInstanceState(outState);
    }


    public void openFragment(@NonNull Fragment fragment, @IdRes int container) {
        // Clearing first queues a pop ahead of this transaction, so at most one option fragment
        // stays stacked.
        clearBackStack();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added over the container with a back-stack entry, so a back press or
        // popBackStack removes it.
        transaction.add(container, fragment);
        transaction.addToBackStack(null);

        // Committing with state loss allowed avoids an exception after onSaveInstanceState, but
        // such a transaction may not be restored.
        transaction.commitAllowingStateLoss();
    }

    public void showDialogue() {
        // Yes goes to ExitConfirmListener; No has no listener and simply closes the dialog.
        new android.app
                .AlertDialog.Builder(this)
                .setTitle(getString(R.string.title_dialog_box_warning_left_work_unsaved))
                .setMessage(getString(R.string.detail_dialog_box_warning_left_work_unsaved))
                .setPositiveButton(getString(R.string.yes_text), new ExitConfirmListener(this))
                .setNegativeButton(getString(R.string.no_text), null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }


    /**
     * Swaps the selected sticker's image for a newly decoded one at the same index in the view.
     */
    public void replaceSticker(String fileURL) {
        AtomicReference<Sticker> createdSticker = new AtomicReference<>();
        AtomicReference<String> refURL = new AtomicReference<>();

        executor.execute(
                () -> {
                    // Replacement stickers are built with layer number 0, unlike addSticker, which
                    // computes one.
                    Sticker s = new DrawableSticker(fileURL, this, false, 0);
                    createdSticker.set(s);
                    runOnUiThread(() -> {

                        // The undo entry pairs the currently selected sticker with its replacement
                        // and is skipped while isInUndo() is true.
                        if (!undoRedoManager.isInUndo())
                            undoRedoManager.replaceStickerUndoRedo(binding.stickerView.getCurrentSticker(), s);

                        // The index is read from the view's sticker list, so the replacement takes
                        // the old sticker's layer position.
                        int index = binding.stickerView.getStickers().indexOf(binding.stickerView.getCurrentSticker());
                        binding.stickerView.replace(s, index);
                        binding.stickerView.invalidate();

                        // The drag-drop row is found by the current sticker's name and given the
                        // new file URL.
                        dragDropAdapter.updateIndex(binding.stickerView.getCurrentSticker().getStickerName(), fileURL);


                    });
                }
        );

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumed close the options and hide the border, and are
        // reported as handled.
        resetBottomBar();
        return true;
    }

    @Override
    public void selectedOptionFromEditor(String optionName) {
    }
}
