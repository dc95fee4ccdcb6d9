/*
 * Lets the user erase a photo's background, either by hand on a DrawView or through a remote
 * removal request, and then hands the result on for saving. onCreate wires the toolbar, seek bars
 * and gesture view to the shared DrawView, then loads the image whose Uri arrives in the
 * "image_path" extra. The views are public fields so the listener and task classes built with this
 * activity can reach them. autoRemove and saveImage start threaded or posted work that calls back
 * into this activity, and exitWithError ends it with an error result.
 */
package com.dorberia.dressup.activities.removeBackground;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import builders.ResourceUriBuilder;

import com.airbnb.lottie.LottieAnimationView;
import com.alexvasilkov.gestures.views.interfaces.GestureView;
import com.draviza.mediation.bannerads.CAMediatedBannerView;
import com.draviza.mediation.constants.PlaceholderName;
import com.dorberia.dressup.R;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.callbacks.SaveToCropCallBack;
import com.dorberia.dressup.util.AnimationLogic;
import com.dorberia.dressup.util.ContentDB;
import com.dorberia.dressup.util.DrawView;
import com.dorberia.dressup.util.EventType;
import com.dorberia.dressup.util.SaveImages;
import com.dorberia.dressup.util.ScreenIDs;
import com.dorberia.dressup.util.log_manager.EventCreator;
import com.dorberia.dressup.util.log_manager.LogManager;

import app.listeners.ToolbarClickListener2;
import app.listeners.ScreenClickListener;
import app.listeners.ToolbarClickListener3;
import app.listeners.ActionClickListener;
import app.listeners.DragDropClickListener;
import app.listeners.LoopingPreparedListener;

import cutout.AutoRemoveTask;
import cutout.ManualClearClickListener;
import cutout.ProceedClickListener;
import cutout.SaveImageTask;
import cutout.ShowLoadingTask;
import cutout.ZoomClickListener;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import top.defaults.checkerboarddrawable.CheckerboardDrawable;

public class MainCutOutActivity extends AppCompatActivity implements SaveToCropCallBack {
    /**
     * Result code passed to setResult by exitWithError, so the caller can tell a failed cut-out
     * from an ordinary result; the exception travels under CUTOUT_EXTRA_RESULT.
     */
    public static final short CUTOUT_ACTIVITY_RESULT_ERROR_CODE = 3680;
    public static final  String CUTOUT_EXTRA_RESULT = "CUTOUT_EXTRA_RESULT";

    public CAMediatedBannerView bannerView;

    public GestureView gestureView;
    public DrawView drawView;
    public FrameLayout loadingModal;
    public LinearLayout manualClearSettingsLayout;
    public LinearLayout pointerSettingLayout;
    public ImageView redoButton, undoButton, nextButton;
    public ImageView indicatorImage, pointerImage;

    /**
     * Assigned fresh in autoRemove just before the worker thread starts, so it stays null until an
     * automatic removal has been requested.
     */
    public SaveImages saveImages;


    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_cut_out);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        LogManager.getInstance().log(this,EventCreator.getInstance().createEvent(ScreenIDs.REMOVE_BACKGROUND_ACTIVITY,
                EventType.SCREEN,"BackgroundRemover"));

        if(!AnimationLogic.getInstance(getApplicationContext()).isRemoveAnimationShow()){
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertDialog dialog2=builder.create();
            dialog2.show();
            // The layout is inflated without a parent and installed on the dialog's window after
            // show(), replacing the dialog's default content.
            View  dialogView = getLayoutInflater().inflate(R.layout.remove_background_animation, null);
            dialog2.getWindow().setContentView(dialogView);
            dialog2.setCancelable(false);

            VideoView videoView =dialogView.findViewById(R.id.video_view);
            Uri uri=Uri.parse(ResourceUriBuilder.newBuilder("android.resource://").append(getApplicationContext().getPackageName()).append("/")
                    .append(R.raw.background_remove_video).toString());
            videoView.setVideoURI(uri);
            videoView.start();
            videoView.setOnPreparedListener(LoopingPreparedListener.INSTANCE);
            Button proceedBtn=dialogView.findViewById(R.id.proceed_btn);
            ImageView closeDialog=dialogView.findViewById(R.id.ic_close);
            RadioButton rb= dialogView.findViewById(R.id.rb_donot_show);
            proceedBtn.setOnClickListener(new ProceedClickListener(this, rb, dialog2));
            closeDialog.setOnClickListener(new ActionClickListener(dialog2, 1));


        }
        getString(R.string.base_url);
        indicatorImage = findViewById(R.id.indicator_img);
        pointerImage = findViewById(R.id.pointer);
        redoButton = findViewById(R.id.ic_redo);
        undoButton = findViewById(R.id.ic_undo);
        nextButton = findViewById(R.id.ic_next);
        bannerView=findViewById(R.id.consoli_banner_view);
        // Checkerboard background marks the transparent area.
        FrameLayout drawViewLayout = findViewById(R.id.drawViewLayout);
        Drawable checkerboardDrawable = CheckerboardDrawable.create();
        drawViewLayout.setBackground(checkerboardDrawable);

        // The stroke bar spans 0–150 and starts at 50. DrawView's stroke width is seeded from that
        // start value and later changes only when the user lifts their finger, not on every
        // progress step.
        SeekBar seekBar = findViewById(R.id.strokeBar);
        seekBar.setMax(150);
        seekBar.setProgress(50);
        gestureView = findViewById(R.id.gestureView);
        drawView = findViewById(R.id.drawView);
        drawView.setDrawingCacheEnabled(true);
        drawView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        drawView.setIndicatorModule(indicatorImage, pointerImage);
        drawView.setDrawingCacheEnabled(true);
        drawView.setStrokeWidth(seekBar.getProgress());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                drawView.setStrokeWidth(seekBar.getProgress());
            }
        });

        // The offset bar spans 0–250 and starts at 150, but DrawView's distance is set only in
        // onStopTrackingTouch. Until the first drag ends, DrawView keeps its own distance rather
        // than 150.
        SeekBar seekBar1 = findViewById(R.id.offset_seekbar);
        seekBar1.setMax(250);
        seekBar1.setProgress(150);
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar1) {
                drawView.setDistance(seekBar1.getProgress());

            }
        });


        loadingModal = findViewById(R.id.loadingModal);
        loadingModal.setVisibility(View.INVISIBLE);

        drawView.setLoadingModal(loadingModal);
        manualClearSettingsLayout = findViewById(R.id.manual_clear_settings_layout);
        pointerSettingLayout = findViewById(R.id.pointer_setting);

        LottieAnimationView autoClearButton = findViewById(R.id.auto_clear_button);
        ImageView manualClearButton = findViewById(R.id.manual_clear_button);
        ImageView zoomButton = findViewById(R.id.zoom_button);
        // The automatic-removal button gets a listener only when ContentDB allows pro removal.
        // Otherwise its whole container is hidden, so the button can never trigger autoRemove.
        boolean canProRemove= ContentDB.getInstance(getApplicationContext(),false).getCanProRemove();
        if (canProRemove) {
            autoClearButton.setActivated(false);
            autoClearButton.setOnClickListener(new ToolbarClickListener3(this, 6));
        } else {
            findViewById(R.id.magic_container).setVisibility(View.GONE);
        }

        // Manual clearing is the starting mode: its button is activated, DrawView is put in
        // MANUAL_CLEAR, and pan, zoom and double-tap stay off until the zoom button's listener
        // changes them.
        manualClearButton.setActivated(true);
        drawView.setAction(DrawView.DrawViewAction.MANUAL_CLEAR);
        manualClearButton.setOnClickListener(new ManualClearClickListener(this, manualClearButton, autoClearButton, zoomButton));

        zoomButton.setActivated(false);
        disableGestureControls();
        zoomButton.setOnClickListener(new ZoomClickListener(this, zoomButton, manualClearButton, autoClearButton));


        // Undo and redo start disabled and are handed to DrawView through setButtons.
        redoButton.setEnabled(false);
        undoButton.setEnabled(false);

        drawView.setButtons(undoButton, redoButton);

        undoButton.setOnClickListener(new ToolbarClickListener2(this, 2));

        redoButton.setOnClickListener(new DragDropClickListener(this, 3));

        nextButton.setOnClickListener(new ScreenClickListener(this, 5));

        // Without the "image_path" extra no bitmap is loaded and the drawing surface stays empty,
        // but the banner is still requested.
        Uri imageUri = getImageUri();
        if (imageUri != null) {

            loadImage(imageUri);

        }
        AdsManager.getInstance().showBanner(this, bannerView, PlaceholderName.Activity2);




    }

    public final void disableGestureControls() {
        gestureView.getController().getSettings()
                .setPanEnabled(false)
                .setZoomEnabled(false)
                .setDoubleTapEnabled(false);
    }

    /**
     * Returns the Parcelable stored under "image_path", or null when the intent lacks that key.
     * autoRemove calls it again for each use rather than keeping the value.
     */
    public final Uri getImageUri() {
        if (getIntent().hasExtra("image_path")) {
            return getIntent().getParcelableExtra("image_path");
        }
        return null;
    }

    /**
     * Before API 28 the bitmap comes straight from MediaStore. From 28 on, ImageDecoder decodes it
     * and the result is copied into a mutable RGBA_F16 bitmap, because decodeBitmap's result is
     * immutable. Any failure is logged and shown as a short toast, and DrawView then gets no new
     * bitmap.
     */
    public final void loadImage(Uri imageUri) {
        try {

            Bitmap imgBitmap;
            Bitmap drawImgBitmap;

            if (Build.VERSION.SDK_INT < 28) {
                drawImgBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            } else {
                ImageDecoder.Source source = ImageDecoder.createSource(getContentResolver(), imageUri);
                imgBitmap = ImageDecoder.decodeBitmap(source);
                drawImgBitmap = imgBitmap.copy(Bitmap.Config.RGBA_F16, true);
            }

            drawView.setBitmap(drawImgBitmap);


        } catch (Exception e) {
            Log.e("Issue", String.valueOf(e.getMessage()));
            e.printStackTrace();
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();


        }
    }

    /**
     * Builds a multipart form POST carrying the file at the image Uri's path plus size=auto. The
     * API key header comes from Base64 text stored in ContentDB. The call runs on a new thread
     * through AutoRemoveTask, which receives the client, the request and a one-element array of
     * AtomicReference seeded with the image Uri; the response is handled there.
     */
    public void autoRemove() {
        String key = new String(Base64.decode(ContentDB.getInstance(getApplicationContext(), false).
                getA(), Base64.DEFAULT));
        OkHttpClient client = new OkHttpClient();
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image_file", new File(getImageUri().getPath()).getName(), RequestBody.create(MediaType.parse("image/*"), new File(getImageUri().getPath())))
                .addFormDataPart("size", "auto")
                .build();
        Request request = new Request.Builder()
                .url(System.getProperty("removebg.url", "https://api.remove.bg/v1.0/removebg"))
                .addHeader("X-Api-Key", key)
                .method("POST", body)
                .build();
      saveImages=new SaveImages(this);
        AtomicReference[] fileUri = {new AtomicReference<>(getImageUri())};
        Thread thread = new Thread(new AutoRemoveTask(this, client, request, fileUri));
        thread.start();
    }

    /**
     * The exception goes into the result intent as a Serializable extra before the activity
     * finishes.
     */
    public void exitWithError(Exception exception) {

        Intent intent = new Intent();
        intent.putExtra(CUTOUT_EXTRA_RESULT, exception);
        setResult(CUTOUT_ACTIVITY_RESULT_ERROR_CODE, intent);
        finish();
    }

    /**
     * Adds the fragment over containerId rather than replacing it, and records the transaction on
     * the back stack, so a later popBackStack, as in saveToCrop, removes it again.
     * commitAllowingStateLoss lets the commit run even after state has been saved, at the cost of
     * losing it if the activity is restored.
     */
    public void openFragment(@NonNull final Fragment fragment, @IdRes int containerId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerId, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pops the top back-stack entry only while the fragment manager is alive and swallows an
     * IllegalStateException from popping. It then always goes on to save.
     */
    @Override
    public void saveToCrop(boolean removeImage) {
        try {
            if (!(getSupportFragmentManager().isDestroyed())) {
                getSupportFragmentManager().popBackStack();
            }
        } catch (IllegalStateException ignored) {

        }
        saveImage(removeImage);

    }
    /**
     * The loading indicator is posted to the main looper at once and SaveImageTask 1000 ms later,
     * so the indicator is queued on the same thread before saving starts.
     */
    public void saveImage(boolean remove) {

        Integer loadingGifId = R.raw.loading;
        new Handler(Looper.getMainLooper()).post(new ShowLoadingTask(this, loadingGifId));

        new Handler(Looper.getMainLooper()).postDelayed(new SaveImageTask(this, remove), 1000);

    }

    /**
     * Rebuilds DrawView's drawing cache on every call, destroying the previous cache first so a
     * stale bitmap isn't returned. The bitmap is owned by the view's cache, and the next call
     * destroys it.
     */
    public final Bitmap captureDrawing() {
        if (drawingBitmap != null) {
            drawView.destroyDrawingCache();
            drawingBitmap = null;
        }
        drawView.setDrawingCacheEnabled(true);
        drawView.buildDrawingCache();
        drawingBitmap = drawView.getDrawingCache();
        return drawingBitmap;


    }


    /**
     * Last bitmap returned by captureDrawing; null until the first capture.
     */
    public Bitmap drawingBitmap;


}
