/*
 * Hosts a photo-editing screen where facial-hair stickers are layered over a background image
 * loaded from the "filepath" intent extra. Category lists come from the local database and open a
 * sticker bottom sheet through a shared view model. Sticker files load on a single background
 * executor. Sticker-view callbacks feed an undo/redo manager and a draggable layer list. Tapping a
 * sticker swaps the bottom bar to an options adapter, which opens rotation, size, opacity or edit
 * fragments on the back stack. Those fragments report live "check" values, which are applied
 * directly, and final "set" values, which are recorded as undo entries.
 */
package com.dorberia.dressup.activities;

import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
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
import android.view.LayoutInflater;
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import builders.ResourceUriBuilder;

import com.applovin.exoplayer2.h.ReplaceStickerDownloadRunnable;
import com.bumptech.glide.Glide;
import com.draviza.mediation.constants.PlaceholderName;
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener;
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
import com.dorberia.dressup.databinding.ActivityEditorBactivityBinding;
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

import app.listeners.BeardDialogClickListener;
import app.listeners.ClickAction;
import app.listeners.DragDropClickListener;
import app.listeners.EditorBExitListener;
import app.listeners.LoadStickerTask;
import app.listeners.LoopingPreparedListener;
import app.listeners.ScreenClickListener;
import app.listeners.NavigationClickListener;
import app.listeners.StickerTextObserver;
import app.listeners.ToolbarClickListener2;
import app.listeners.ToolbarClickListener3;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import loading.LoadingStickerTask;

/**
 * The activity itself is the listener for the sticker view, the layer list's drag events and every
 * option fragment, so all edits pass through these methods and into the single undoRedoManager.
 */
public class EditorBActivity extends AppCompatActivity implements OnItemDragListener<Object>, StickerView.OnStickerOperationListener, OpacityHandler, SizeHandlerCallback, RotationHandlerCallback, DragDropAdapterCallBack, StickerMovementCallback, SelectedSticker, SelectedOperation {

    public static final int DEFAULT_INDEX = 0;
    public ActivityEditorBactivityBinding binding;
    /**
     * Icon resource ids stored in the same order as optionsName, so index i of one belongs with
     * index i of the other.
     */
    public TypedArray typedArray;
    /**
     * Filled once by bottomBarFilling and handed to the options adapter, which shows the
     * per-sticker operations.
     */
    public final ArrayList<BottomBar> bottomBarArrayList = new ArrayList<>();
    public BottomBarAdapter bottomBarAdapter;
    public BottomBarOptionsAdapter bottomBarOptionsAdapter;
    public UndoRedoManager undoRedoManager;
    public boolean uiReady = false;
    public SaveImages saveImages;
    public DragDropAdapter dragDropAdapter;
    /**
     * Every added sticker gets a model here through addToSequence; this same list instance is
     * given to the DragDropAdapter.
     */
    public final ArrayList<DragDropModel> dragDropModels = new ArrayList<>();
    public CustomStickersViewModel stickersViewModel;
    /**
     * Set to true when the sticker sheet is opened for a whole category, and false when it is
     * opened through the edit option for the selected sticker.
     */
    public boolean stickersPending;
    public String[] optionsName;
    public StickersBottomSheetFragment stickersBottomSheet;

    /**
     * One-shot flag, so the sticker view is resized to the image's display rectangle only once, on
     * the first added sticker for which that rectangle is available.
     */
    public boolean layoutSized = false;

    /**
     * Sticker loading and replacing run here one task at a time, in submission order; the executor
     * is shut down in onDestroy.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Appended to the default sticker name so each sticker added in this activity gets a distinct
     * name, which deleteIndex relies on when it looks stickers up by name.
     */
    private int stickerNameCounter = 0;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts as true, so the first onResume pops the back stack once; popOptionsFragment sets it
     * to true again.
     */
    public boolean submitPressed= true;
    /**
     * Category name to sticker list; OnEditClicked matches these keys against the selected
     * sticker's drawable string.
     */
    public Map<String, List<S3DataModel>> stickerCategories;
    /**
     * Sticker names in the order they were added, including stickers added during undo.
     */
    public ArrayList<String> sequenceNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before any view access below, and setContentView attaches
        // its root.
        binding = ActivityEditorBactivityBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Portrait is locked on every API level except 26, where the requested orientation is left
        // unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        LogManager.getInstance().log(this,EventCreator.getInstance().createEvent(ScreenIDs.EDITOR_B_ACTIVITY, EventType.SCREEN,"FaceOutlooksEditScreen"));

        // Zooming is turned off on the background image, whose display rectangle later sizes the
        // sticker view in onStickerAdded.
        Objects.requireNonNull(binding.stickerViewBackgroundImg).setZoomable(false);

        AdsManager.getInstance().showBanner(this,binding.bannerAdView, PlaceholderName.Activity5);

        // Both arrays must be loaded before initialize(), because bottomBarFilling reads them by
        // index.
        typedArray = getResources().obtainTypedArray(R.array.drawable_sticker_options_icons_list);
        optionsName = getResources().getStringArray(R.array.drawable_sticker_options_list);

        // The extra is required: new File(null) throws a NullPointerException if the intent does
        // not carry it.
        String filepath = getIntent().getStringExtra("filepath");
        File imgFile = new File(filepath);
        Glide.with(this).load(imgFile).into(binding.stickerViewBackgroundImg);

        // initialize() creates stickersViewModel, so the observer below can only be attached after
        // it.
        initialize();

        stickersViewModel.getDrawableSticker().observe(this, new StickerTextObserver(this));

        binding.icUndo.setOnClickListener(new ToolbarClickListener3(this,0));
        binding.icRedo.setOnClickListener(new NavigationClickListener(this,1));
        binding.icSave.setOnClickListener(new ToolbarClickListener2(this,0));
        binding.dragDropImg.setOnClickListener(new DragDropClickListener(this,1));
        binding.icBack.setOnClickListener(new ScreenClickListener(this,0));

        // Facial hair animation tool tip
        if(!AnimationLogic.getInstance(getApplicationContext()).isBeardAnimationShow()){
            LogManager.getInstance().log(this,EventCreator.getInstance().createEvent(ScreenIDs.EDITOR_B_ACTIVITY, EventType.DIALOG,"EditFacialHairAnimation"));

            androidx.appcompat.app.AlertDialog.Builder alertadd = new androidx.appcompat.app.AlertDialog.Builder(EditorBActivity.this);
            androidx.appcompat.app.AlertDialog dialog = alertadd.create();
            // The content view is replaced after show(), so the custom layout overrides the
            // content the alert dialog installs when it is first shown.
            dialog.show();
            LayoutInflater factory = getLayoutInflater();
            final View view1 = factory.inflate(R.layout.crop_fragment_animation, null);
            dialog.getWindow().setContentView(view1);
            // Set on the created dialog itself.
            dialog.setCancelable(false);

            TextView textView = view1.findViewById(R.id.textView6);
            textView.setText("Add Facial Outlooks");
            VideoView videoView = view1.findViewById(R.id.video_view);

            Uri uri = Uri.parse(ResourceUriBuilder.create("android.resource://")
                    .append(getApplicationContext().getPackageName())
                    .append("/")
                    .append(R.raw.drag_beard_video)
                    .toString());

            videoView.setVideoURI(uri);
            videoView.start();
            videoView.setOnPreparedListener(LoopingPreparedListener.INSTANCE);

            Button button = view1.findViewById(R.id.proceed_btn);
            ImageView imageView = view1.findViewById(R.id.ic_close);
            RadioButton checkBox = view1.findViewById(R.id.rb_donot_show);
            // The proceed listener gets the "do not show" radio button and the dialog, and the
            // close icon gets the dialog.
            button.setOnClickListener(new BeardDialogClickListener(this, checkBox, dialog));
            imageView.setOnClickListener(new ClickAction(dialog,0));
        }

    }

    /**
     * Order matters here: the view model and undo manager come first, then the sticker listener.
     * The option items are built before the options adapter, which receives that list. The
     * category adapter is installed first; onStickerClicked later swaps in the options adapter.
     */
    public void initialize() {
        stickersViewModel = new ViewModelProvider(this).get(CustomStickersViewModel.class);

        // The undo manager keeps a reference to the sticker view, so its replays act on the same
        // view the user edits.
        undoRedoManager = new UndoRedoManager(binding.stickerView);
        sequenceNames = new ArrayList<>();

        binding.stickerView.setConstrained(true);
        binding.stickerView.setOnStickerOperationListener(this);

        bottomBarFilling();
        // Loads every facial-hair category synchronously on the main thread before the adapters
        // are built.
        stickerCategories = StickersAndTemplateDB.getInstance(getApplicationContext()).getShopResourcesList(S3Folders.FACIAL_HAIR, ContentType.FETCH_ALL);

        bottomBarAdapter = new BottomBarAdapter(stickerCategories, this, false,this,this);
        binding.bottomLayout.setAdapter(bottomBarAdapter);

        bottomBarOptionsAdapter = new BottomBarOptionsAdapter(bottomBarArrayList, this, false, this);
        // optionsFragmentListener is a field initializer, so it is already assigned when
        // initialize() runs.
        bottomBarOptionsAdapter.setFragmentTransaction(optionsFragmentListener);

        // getDragDropModels returns the live list, so later appends in addToSequence affect the
        // list the adapter was built from.
        dragDropAdapter = new DragDropAdapter(getDragDropModels(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        binding.dragDropRecycler.setLayoutManager(layoutManager);
        binding.dragDropRecycler.setAdapter(dragDropAdapter);
        // Drag events from the layer list come back to onItemDragged and onItemDropped.
        binding.dragDropRecycler.setDragListener(this);

    }

    /**
     * Appends without clearing, so a second call would add every option twice; a missing icon
     * entry yields resource id 0.
     */
    public void bottomBarFilling() {
        for (int i = 0; i < optionsName.length; i++)
            bottomBarArrayList.add(new BottomBar(optionsName[i], typedArray.getResourceId(i, 0)));
    }


    //Undo Redo Icons tint by availability
    public final void updateUndoRedoIcons() {
        // Each icon is tinted on its own: partly transparent grey when the manager has nothing to
        // undo or redo, black otherwise; SRC_IN keeps the icon's shape and replaces only its
        // colour.
        if (!undoRedoManager.canUndo()) {
            binding.icUndo.setColorFilter(Color.parseColor("#C0808080"), PorterDuff.Mode.SRC_IN);
        } else
            binding.icUndo.setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_IN);
        if (!undoRedoManager.canRedo()) {
            binding.icRedo.setColorFilter(Color.parseColor("#C0808080"), PorterDuff.Mode.SRC_IN);
        } else
            binding.icRedo.setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity gets only touches that no child view consumed, so tapping empty space
        // closes the options; returning true consumes the event.
        resetBottomBar();
        return true;
    }

    public final void resetBottomBar() {
        // Returns the screen to its idle state: closes any option fragment, restores the category
        // adapter and hides the selection border.
        popOptionsFragment();

        binding.bottomLayout.setAdapter(bottomBarAdapter);
        binding.stickerView.showBorder(false);
    }

    public final void popOptionsFragment() {
        // popBackStack only queues the pop; the destroyed check and the caught
        // IllegalStateException keep a late call from crashing.
        try {
            submitPressed=true;
            if (!getSupportFragmentManager().isDestroyed())
                getSupportFragmentManager().popBackStack();

        } catch (IllegalStateException e) {
            // ignored

        }
    }

    @Override
    public void selectedOptionFromEditor(String selectedStickerName) {

    }

    @Override
    public void selectSticker(Sticker currentSticker) {
        // Selecting from outside the canvas makes the sticker the handled one and shows its
        // border, just as tapping it would.
        binding.stickerView.setHandlingSticker(currentSticker);
        binding.stickerView.showBorder(true);
    }

    @Override
    public void setDefaultSize(int i) {
        // The size is applied and the fragment popped only when a sticker is selected;
        // resetBottomBar runs either way.
        if (binding.stickerView.getCurrentSticker() != null) {
            undoRedoManager.setSizeOnProgress(i, binding.stickerView.getCurrentSticker());
            getSupportFragmentManager().popBackStack();
        }
        resetBottomBar();
    }

    @Override
    public void setDefault(int i) {
        if (binding.stickerView.getCurrentSticker() != null) {
            undoRedoManager.setOpacity(i, binding.stickerView.getCurrentSticker());
            getSupportFragmentManager().popBackStack();
        }
        resetBottomBar();
    }

    @Override
    public void setDefaultRotation(int i) {
        // Unlike the size and opacity resets, the fragment pop here happens even when no sticker
        // is selected.
        if (binding.stickerView.getCurrentSticker() != null) {
            undoRedoManager.setRotationOnSeek(i, binding.stickerView.getCurrentSticker());
        }
        getSupportFragmentManager().popBackStack();
        resetBottomBar();
    }

    @Override
    public void stickerData(@NonNull List<S3DataModel> list) {
        // A new sheet is created for each category tap; the chosen list goes into the shared view
        // model just before the sheet is shown.
        stickersPending = true;
        stickersViewModel.setStickersList(list);
        stickersBottomSheet = new StickersBottomSheetFragment();
        stickersBottomSheet.show(getSupportFragmentManager(), "StickersBottomSheet");
    }

    /**
     * Callers must ensure a current sticker exists, since it is cast to DrawableSticker without a
     * check. The first category whose key appears inside the sticker's drawable string wins. For
     * example, with keys A and AB and a drawable string containing AB, both match, and whichever
     * key the map yields first decides the list shown.
     */
    public void OnEditClicked() {
        stickersPending = false;
        boolean flag=false;
        for (Map.Entry<String, List<S3DataModel>> entry : stickerCategories.entrySet()) {
            if (((DrawableSticker) binding.stickerView.getCurrentSticker()).getStringDrawable().contains(entry.getKey())) {
                flag=true;
                List<S3DataModel> stickers = entry.getValue();
                stickersViewModel.setStickersList(stickers);
                stickersBottomSheet = new StickersBottomSheetFragment();
                stickersBottomSheet.show(getSupportFragmentManager(), "StickersBottomSheet");
                break;
            }
        }

        if(!flag){
            Toast.makeText(this, "No relevant sticker available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The model is always appended to dragDropModels, but the adapter is told about it only for
     * new user items; onStickerAdded always passes true.
     */
    public void addToSequence(Sticker sticker, String name, boolean isNewUserItem) {
        sequenceNames.add(name);
        DragDropModel dragDropModel = new DragDropModel(sticker,EditorBActivity.this);

        dragDropModels.add(dragDropModel);
        if (isNewUserItem) {
            dragDropAdapter.addToList(dragDropModel);
        }
    }

    public BottomBarOptionsAdapter.FragmentTransaction optionsFragmentListener = new BottomBarOptionsAdapter.FragmentTransaction() {
        @Override
        public void transactFragment(int position) {
            // Positions 2 to 4 read properties of the current sticker, so they are refused here
            // when none is selected; case 0 checks on its own, and case 1 opens without a sticker.
            if (position >= 2 && position <= 4 && binding.stickerView.getCurrentSticker() == null) {
                Toast.makeText(EditorBActivity.this, "Select the Image", Toast.LENGTH_SHORT).show();
                return;
            }
            switch (position) {
                case 0:
                    if (binding.stickerView.getCurrentSticker() != null) {
                        OnEditClicked();
                    } else
                        Toast.makeText(EditorBActivity.this, "Select the Image", Toast.LENGTH_SHORT).show();

                    break;
                case 1:
                    EditFragment editFragment = EditFragment.newInstance();
                    openFragment(editFragment, R.id.options_frame);
                    break;
                case 2:
                    // Cases 2 to 4 rely on the null check above the switch, like case 0.
                    RotationFragment rotationFragment = RotationFragment.newInstance(binding.stickerView.getCurrentSticker().getRotationValue());
                    openFragment(rotationFragment, R.id.options_frame);
                    break;
                case 3:
                    SizeFragment sizeFragment = SizeFragment.newInstance(binding.stickerView.getCurrentSticker().getProgress());
                    openFragment(sizeFragment, R.id.options_frame);
                    break;
                case 4:
                    // Dividing by 2.55 turns a 0–255 alpha into a 0–100 scale: 255 becomes 100 and
                    // 51 becomes 20.
                    OpacityFragment translateFragment = OpacityFragment.newInstance(binding.stickerView.getCurrentSticker().getAlpha() / 2.55f);
                    openFragment(translateFragment, R.id.options_frame);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Any open option fragment is popped first, so only one sits in the options frame. The pop and
     * this commit are queued on the same manager in that order. commitAllowingStateLoss avoids an
     * exception if the state is already saved, but the transaction may then be lost on restore.
     * Adding to the back stack lets back press or popBackStack remove the fragment.
     */
    public void openFragment(@NonNull final Fragment fragment, @IdRes int viewLayout) {
        popOptionsFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(viewLayout, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    public void addSticker(String path) {
        // The reference is filled by the background task and read from another thread, which
        // AtomicReference makes visible across threads.
        AtomicReference<Drawable> drawable = new AtomicReference<>();

        Integer resourceIdLottie = R.raw.loading;
        // The loading indicator is posted to the main looper, while the load itself runs on the
        // single-thread executor.
        new Handler(Looper.getMainLooper()).post(new LoadingStickerTask(this, resourceIdLottie, "Adding Sticker", 1));

        executor.execute(new LoadStickerTask(this, path, drawable, 0));
    }

    /**
     * No loading indicator is posted here, unlike addSticker; the work is queued on the same
     * executor, so it runs after any earlier add.
     */
    public void replaceSticker(String path) {
        AtomicReference<Drawable> drawable = new AtomicReference<>();
        AtomicReference<Drawable> drawable1 = new AtomicReference<>();

        executor.execute(new ReplaceStickerDownloadRunnable(this, path, drawable1, drawable, 1));

    }

    public void addGraphics(@Nullable final DrawableSticker sticker) {
        if (sticker != null) {
            // Names come out as the default text followed by 0, 1, 2 and so on; the counter
            // advances only for non-null stickers.
            sticker.setName(getString(R.string.image_sticker_default_text) + stickerNameCounter++);
            binding.stickerView.addSticker(sticker);

            binding.stickerView.invalidate();
        } else {
            Toast.makeText(this, "Sticker not added", Toast.LENGTH_SHORT).show();
        }
        // Runs in both branches. It hides frameLayout if it is visible; otherwise it pops a
        // fragment or, with nothing to pop, shows the exit dialog.
        onBackPressed();
    }

    @Override
    public void onStickerAdded(@NonNull Sticker sticker) {
        // The sticker view is sized to the image's display rectangle and centred. For example, a
        // rect from left 0, right 1080, top 300, bottom 1500 gives 1080×1200; casting to int
        // truncates fractions. A null rect leaves the flag false, so the next add tries again.
        if (!layoutSized){
            RectF rectF = binding.stickerViewBackgroundImg.getAttacher().getDisplayRect();
            if (rectF != null){
                binding.stickerView.setLayoutParams(new FrameLayout.LayoutParams((int)(rectF.right - rectF.left),(int) (rectF.bottom - rectF.top),Gravity.CENTER));
                layoutSized = true;
            }
        }
        // The backup matrix is the baseline that the next drag or zoom records as its "before"
        // state.
        sticker.setBackupMatrix(sticker.getMatrix());

        sticker.setInitialProgressValue();
        // Adds made by an undo replay, and locked stickers, are not recorded; the sequence and
        // layer list are still updated below.
        if (!undoRedoManager.isInUndo() && !sticker.isLockSticker()) {
            undoRedoManager.addStickerUndoRedo(sticker);
        }

        addToSequence(sticker, sticker.getStickerName(), true);

        updateUndoRedoIcons();
    }

    @Override
    public void onStickerTouchedDown(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerClicked(@NonNull Sticker sticker) {
        binding.stickerView.showBorder(true);
        popOptionsFragment();
        binding.bottomLayout.setAdapter(bottomBarOptionsAdapter);
    }

    @Override
    public void onStickerDragFinished(@NonNull Sticker sticker) {
        // The record must use the old backup before it is overwritten; updating first would make
        // before and after equal. The new matrix then becomes the baseline for the next gesture.
        undoRedoManager.dragUndoRedo(sticker, sticker.getBackupMatrix(), sticker.getMatrix());
        sticker.setBackupMatrix(sticker.getMatrix());
    }

    @Override
    public void onStickerZoomFinished(@NonNull Sticker sticker) {
        undoRedoManager.dragUndoRedo(sticker, sticker.getBackupMatrix(), sticker.getMatrix());
        sticker.setBackupMatrix(sticker.getMatrix());

    }

    @Override
    public void onStickerFlipped(@NonNull Sticker sticker, int i) {
        // The flip direction value is passed through to the undo record unchanged.
        undoRedoManager.flipUndoRedo(sticker, i);

    }

    @Override
    public void onStickerDoubleTapped(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerDeleted(@NonNull Sticker sticker, int i) {
        // The layer entry is removed by name first. Deletions made during an undo replay are not
        // recorded again, and the bottom bar always returns to idle.
        dragDropAdapter.deleteIndex(sticker.getStickerName());
        if (!undoRedoManager.isInUndo()) {
            undoRedoManager.deleteUndoRedo(sticker, i, dragDropAdapter);
        }

        resetBottomBar();
    }


    @Override
    public void onItemDragged(int previousPosition, int newPosition, Object item) {

    }

    @Override
    public void onItemDropped(int initialPosition, int finalPosition, Object item) {
        // The undo entry is recorded before the sticker view reorders its layers with the same
        // pair of positions.
        undoRedoManager.onItemDroppedUndoRedo(initialPosition, finalPosition, dragDropAdapter);
        binding.stickerView.sendToLayer(initialPosition, finalPosition);

    }


    @Override
    public void onBackPressed() {
        try {
            // Back press works in three tiers: hide frameLayout if visible, otherwise pop a
            // fragment and reset the bar, otherwise ask before leaving. Any exception is only
            // logged.
            if (binding.frameLayout.getVisibility()==View.VISIBLE)
                binding.frameLayout.setVisibility(View.GONE);
            else
            if (getSupportFragmentManager().popBackStackImmediate())
                resetBottomBar();
            else
                showDialogue();


        } catch (Exception ignored) {
            Log.w("BackPress",ignored.getMessage());
        }
    }

    @Override
    public void onOpacitySet(int value) {
        if (binding.stickerView.getCurrentSticker() != null) {
            // "Set" records an undo entry from the stored old value to the new one, then stores
            // the new one. For example, with old 100 and set 40, the entry is 100→40 and the next
            // set compares against 40.
            undoRedoManager.opacityUndoRedo(binding.stickerView.getCurrentSticker(), value, binding.stickerView.getCurrentSticker().getOldOpacityValue());
            binding.stickerView.getCurrentSticker().setOldOpacityValue(value);
        }
    }

    @Override
    public void onOpacityCheck(int value) {
        if (binding.stickerView.getCurrentSticker() != null) {
            // "Check" applies the value live without adding an undo entry.
            undoRedoManager.setOpacity(value, binding.stickerView.getCurrentSticker());

        }
    }

    @Override
    public void onRotationCheck(int value) {
        if (binding.stickerView.getCurrentSticker() != null) {
            undoRedoManager.setRotationOnSeek(value, binding.stickerView.getCurrentSticker());
        }
    }

    @Override
    public void onRotationSet(int value) {
        if (binding.stickerView.getCurrentSticker() != null) {
            // The same pattern as opacity: record from the rotation backup to the new value, then
            // make that value the backup.
            undoRedoManager.rotationUndoRedo(binding.stickerView.getCurrentSticker(), value, binding.stickerView.getCurrentSticker().getBackUpValueOfRotation());
            binding.stickerView.getCurrentSticker().setBackUpValueOfRotation(value);
        }
    }

    public void showDialogue() {
        // Choosing No passes a null listener, so the button only dismisses the dialog; choosing
        // Yes goes to EditorBExitListener.
        new android.app.AlertDialog.Builder(this)
                .setTitle(getString(R.string.title_dialog_box_warning_left_work_unsaved))
                .setMessage(getString(R.string.detail_dialog_box_warning_left_work_unsaved))
                .setPositiveButton(getString(R.string.yes_text), new EditorBExitListener(this))
                .setNegativeButton(getString(R.string.no_text), null)
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    @Override
    public void onSizeCheck(int value) {
        if (binding.stickerView.getCurrentSticker() != null) {
            undoRedoManager.setSizeOnProgress(value, binding.stickerView.getCurrentSticker());
        }
    }

    @Override
    public void onSizeSet(int value) {
        if (binding.stickerView.getCurrentSticker() != null) {
            // Records from the size backup to the new value, then updates the backup so the next
            // commit starts there.
            undoRedoManager.sizeUndoRedo(binding.stickerView.getCurrentSticker(), value, binding.stickerView.getCurrentSticker().getBackupValueOfSize());
            binding.stickerView.getCurrentSticker().setBackupValueOfSize(value);
        }
    }

    @Override
    public void moveTo(int from, int to) {
        if (binding.stickerView.getCurrentSticker() != null) {
            // Movement between positions is recorded only when a sticker is selected.
            undoRedoManager.handleMovementUndoRedo(binding.stickerView.getCurrentSticker(), from, to);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The flag is stored under "SUBMIT_PRESSED" in the saved state.
        outState.putBoolean("SUBMIT_PRESSED",submitPressed);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume, and after any popOptionsFragment call, one immediate pop runs and
        // the flag clears; on an empty back stack the pop returns false and does nothing.
        if (submitPressed) {
            getSupportFragmentManager().popBackStackImmediate();
            submitPressed =false;
        }
    }

    /**
     * Returns the live list itself, so callers can change the models the adapter was built with.
     */
    public ArrayList<DragDropModel> getDragDropModels() {
        return dragDropModels;
    }

    @Override
    public void onDestroy() {
        // shutdown() refuses new tasks, but tasks already queued still run after the activity is
        // destroyed.
        executor.shutdown();
        super.onDestroy();
    }


}
