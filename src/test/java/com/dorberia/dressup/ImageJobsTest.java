/*
 * Drives the app's image screens end to end under Robolectric with native graphics, so decoded
 * bitmaps carry real pixels that assertions can read. Each test either walks from the home screen
 * through AppRunner or builds one activity directly. It feeds the screens synthetic PNG or JPEG
 * files written into app storage, then checks the files, intents and view state that result.
 * Helpers answer the system's pickers and camera by replaying activity results, dispatch touch
 * swipes, and poll the main looper with waitFor until asynchronous work yields a value. Tests that
 * need a subscriber record one with OwnedPurchases.own, and tearDown empties that after each test.
 */
package com.dorberia.dressup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.OwnedPurchases;

import com.dorberia.dressup.activities.EditorAActivity;
import com.dorberia.dressup.activities.EditorBActivity;
import com.dorberia.dressup.activities.ImageCroppingActivity;
import com.dorberia.dressup.activities.ImageOverlayActivity;
import com.dorberia.dressup.activities.ImagesPreviewScreen;
import com.dorberia.dressup.activities.IntroActivity;
import com.dorberia.dressup.activities.MainActivity;
import com.dorberia.dressup.activities.MyCroppedImagesActivity;
import com.dorberia.dressup.activities.PreviewSingleImageView;
import com.dorberia.dressup.activities.SubscriptionActivity;
import com.dorberia.dressup.activities.TemplateScreen;
import com.dorberia.dressup.activities.removeBackground.MainCutOutActivity;
import com.dorberia.dressup.fragment.ChooseImageFragment;
import com.dorberia.dressup.fragment.OverlayImageConfirmationFragment;
import com.dorberia.dressup.fragment.SaveCroppedConfirmationFragment;
import com.dorberia.dressup.util.ContentDB;
import com.dorberia.dressup.util.DrawView;
import com.dorberia.dressup.util.FreeTaskManager;
import com.dorberia.dressup.util.RatioText;
import com.dorberia.dressup.util.Utils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.size.Size;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.function.Supplier;

import server.StandInServers;

/** Photo shoot, make your own, cut-out, crops and saved pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageJobsTest {
    /**
     * The test application; its files dir and getDir folders hold the input images and the folders
     * the app saves into, which the path assertions compare against.
     */
    private final Application application = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // @After runs even when a test fails, so a purchase recorded by one test cannot reach the
        // next.
        OwnedPurchases.clear();
    }

    /** Photo shoot: permissions, rewarded ad, "PS" templates, camera overlay, capture, confirm, editor B. */
    @Test
    public void photoShootFromHomeReachesEditorB() throws Exception {
        // home grants the camera and audio permissions before launching, so the photo shoot is not
        // stopped by a permission request.
        AppRunner app = home();
        click(app, app.current().findViewById(R.id.icon_ad));
        TemplateScreen templates = (TemplateScreen) app.current();
        assertEquals("PS", templates.category);
        // Template thumbnails load asynchronously, so the grid is polled until at least one cell
        // has been laid out.
        RecyclerView grid = waitFor(() -> shown(templates.findViewById(R.id.temp_recycler)));
        click(app, grid.getChildAt(0).findViewById(R.id.innerList_image));
        ImageOverlayActivity overlay = (ImageOverlayActivity) app.current();
        // The overlay shows the first template of that category, resolved against the server base
        // URL.
        assertEquals(StandInServers.BASE + "Photoshoot/Beach/Beach1.png", overlay.imageUrl);
        // Capture is only attempted once the overlay image has loaded into its view.
        waitFor(() -> overlay.binding.overlay.getDrawable());
        click(app, overlay.binding.capturebutton);
        // Clicking capture alone yields no picture under Robolectric, so a 64 by 48 JPEG is pushed
        // through the camera view's own callbacks.
        pictureTaken(overlay.binding.camera, jpeg(64, 48));
        // Settling lets the picture listener finish its work and attach the confirmation fragment
        // before it is looked up.
        app.settle();
        OverlayImageConfirmationFragment confirm = (OverlayImageConfirmationFragment)
                overlay.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> confirm.binding.displayImage.getDrawable());
        click(app, confirm.binding.next);
        EditorBActivity editor = (EditorBActivity) app.current();
        // The file handed to editor B under "filepath" keeps the captured JPEG's 64 by 48 size,
        // showing the bytes reach the editor unscaled.
        Bitmap photo = BitmapFactory.decodeFile(editor.getIntent().getStringExtra("filepath"));
        assertEquals(64, photo.getWidth());
        assertEquals(48, photo.getHeight());
    }

    /** Make your own from the gallery, crop at 1:1, my crops lists it, it opens in editor A. */
    @Test
    public void makeYourOwnCropsAGalleryImageIntoMyCropsAndEditorA() throws Exception {
        AppRunner app = home();
        MainActivity main = (MainActivity) app.current();
        // A 300 by 200 red PNG; its size makes the square crop's result checkable below.
        File photo = png(new File(application.getFilesDir(), "photo.png"), 300, 200);
        click(app, main.findViewById(R.id.ic_make_your_template));
        ChooseImageFragment choose = (ChooseImageFragment) main.getSupportFragmentManager().findFragmentById(R.id.chosse_img_frame);
        // performClick returns true only when a click listener handled the tap; the cropper's
        // start intent is then taken from the shadow application and opened.
        assertTrue(choose.binding.icGallery.performClick());
        app.open(shadowOf(application).getNextStartedActivity());
        ImageCroppingActivity crop = (ImageCroppingActivity) app.current();
        pickFromGallery(crop, photo);
        // Square on a 300 by 200 image gives a 200 by 200 crop, the shorter side, which the size
        // assertions below confirm.
        click(app, byText(crop.binding.ratioListGroup, crop.getString(R.string.iamutkarshtiwari_github_io_ananas_square)));
        click(app, crop.binding.done);
        MyCroppedImagesActivity crops = (MyCroppedImagesActivity) app.current();
        assertEquals(1, crops.croppedImagePaths.size());
        Bitmap saved = BitmapFactory.decodeFile(crops.croppedImagePaths.get(0));
        assertEquals(200, saved.getWidth());
        assertEquals(200, saved.getHeight());
        // The empty-list placeholder is hidden once one crop exists.
        assertEquals(View.GONE, crops.binding.noImage.getVisibility());
        RecyclerView list = waitFor(() -> shown(crops.binding.myCroppedRv));
        click(app, list.getChildAt(0));
        EditorAActivity editor = (EditorAActivity) app.current();
        // Tapping the cell passes the same file path on to editor A under "image_path".
        assertEquals(crops.croppedImagePaths.get(0), editor.getIntent().getStringExtra("image_path"));
    }

    /** Cut-out: erase with the finger offset, stroke width, zoom mode, undo, redo, save the crop. */
    @Test
    public void cutOutErasesAboveTheFingerAndReturnsTheSavedCrop() throws Exception {
        MainCutOutActivity cut = cutOut(png(new File(application.getFilesDir(), "face.png"), 200, 200));
        DrawView draw = cut.drawView;
        SeekBar stroke = cut.findViewById(R.id.strokeBar);
        // setProgress does not reach the app's onStopTrackingTouch handler, which is where the
        // eraser width is applied, so the test calls that handler itself; progress 40 gives width
        // 40.
        stroke.setProgress(40);
        shadowOf(stroke).getOnSeekBarChangeListener().onStopTrackingTouch(stroke);
        assertEquals(40f, draw.eraserPaint.getStrokeWidth(), 0);
        // y sits 100 px below the centre so that the erased line, drawn draw.distance above the
        // finger, still falls inside the image.
        int x = draw.getWidth() / 2, y = draw.getHeight() / 2 + 100;
        swipe(draw, x - 60, y, x + 60, y);
        // Undo then redo leaves the first stroke applied.
        assertTrue(cut.undoButton.performClick());
        assertTrue(cut.redoButton.performClick());
        // Zoom mode turns the next swipe into a gesture rather than an erase, so the undo stack
        // still holds one stroke afterwards.
        assertTrue(cut.findViewById(R.id.zoom_button).performClick());
        swipe(draw, x - 60, y - 60, x + 60, y - 60);
        assertEquals(1, draw.undoStack.size());
        assertTrue(cut.gestureView.getController().getSettings().isZoomEnabled());

        String path = save(cut, true);
        assertTrue(path.startsWith(application.getDir("imageDir", 0).getPath()));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The finger's own row stays red: erasing happens only at the offset above it.
        assertEquals(Color.RED, saved.getPixel(x, y));
        // The pixel draw.distance above the finger is fully transparent, erased by the first
        // stroke.
        assertEquals(0, Color.alpha(saved.getPixel(x, y - draw.distance)));
        // 40 px above the erased line, twice the half-width of a 40 px stroke, the image is
        // untouched.
        assertEquals(Color.RED, saved.getPixel(x, y - draw.distance - 40));
    }

    /** The magic button sends a subscriber's picture to the background-removal service and shows it cut out; others get the subscription. */
    @Test
    public void magicButtonCutsThePlainBackgroundAwayForSubscribers() throws Exception {
        AppRunner.newProcess();
        AppRunner app = home();
        // What ProRemoveHandler copies when the remote config turns can_pro_remove on.
        ContentDB.getInstance(application, false).setCanProRemove("1");
        // A white background with a red circle of radius 30 in the centre: the corner should turn
        // transparent and the centre should stay red.
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(picture).drawCircle(50, 50, 30, red);
        File face = png(new File(application.getFilesDir(), "face.png"), picture);

        // Without a subscription the magic button opens the subscription screen instead of cutting
        // anything.
        assertTrue(cutOut(face).findViewById(R.id.auto_clear_button).performClick());
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());

        // The purchase is recorded before home is reopened; FreeTaskManager is polled until the
        // app has picked it up.
        OwnedPurchases.own(BillingClient.SkuType.SUBS, "pro_content_weekly");
        app.open(new Intent(application, MainActivity.class));
        waitFor(() -> FreeTaskManager.getInstance(application).isThroughSubscriptionPurchased());
        MainCutOutActivity cut = cutOut(face);
        Bitmap before = cut.drawView.currentBitmap;
        assertEquals(Color.WHITE, before.getPixel(1, 1));
        assertTrue(cut.findViewById(R.id.auto_clear_button).performClick());
        // The result arrives asynchronously and replaces the bitmap object, so the wait compares
        // references with the bitmap seen before the click.
        Bitmap after = waitFor(() -> cut.drawView.currentBitmap != before ? cut.drawView.currentBitmap : null);
        assertFalse(cut.isFinishing());
        assertEquals(0, Color.alpha(after.getPixel(1, 1)));
        assertEquals(Color.RED, after.getPixel(after.getWidth() / 2, after.getHeight() / 2));
        // The magic hint view is hidden after a cut.
        assertEquals(View.GONE, cut.findViewById(R.id.click_magic).getVisibility());
    }

    /** My dresses from the drawer: the grid, one picture's details, delete. */
    @Test
    public void myDressesGridShowsDetailsAndDeletes() throws Exception {
        AppRunner app = home();
        // The picture is written into Utils.APP_DIR, the folder the my-dresses grid lists.
        File dress = png(new File(Utils.APP_DIR, "dress.png"), 64, 48);
        MainActivity main = (MainActivity) app.current();
        // The drawer's menu action is run directly, without opening the drawer.
        assertTrue(main.navigation.getMenu().performIdentifierAction(R.id.nav_my_dresses, 0));
        app.settle();
        ImagesPreviewScreen grid = (ImagesPreviewScreen) app.current();
        RecyclerView images = waitFor(() -> shown(grid.binding.rcImages));
        click(app, images.getChildAt(0));
        PreviewSingleImageView single = (PreviewSingleImageView) app.current();
        assertEquals("dress.png", single.binding.name.getText().toString());
        // The size line ends with the picture's width and height, 64 and 48.
        assertTrue(single.binding.size.getText().toString().endsWith("64 * 48"));
        click(app, single.binding.icBack);
        // Back returns to the same grid instance, so the earlier cell view is still usable for the
        // delete.
        assertSame(grid, app.current());
        assertTrue(images.getChildAt(0).findViewById(R.id.img_delete).performClick());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dress.exists());
        assertEquals(View.VISIBLE, grid.binding.noImage.getVisibility());
    }

    /** Each ratio fixes the crop window to its proportion, one entry is highlighted, free takes the whole image. */
    @Test
    public void cropRatioChoiceFixesTheCropWindow() throws Exception {
        // With "is_camera" false the cropper starts a gallery chooser, which pickFromGallery
        // answers.
        ImageCroppingActivity crop = Robolectric.buildActivity(ImageCroppingActivity.class,
                new Intent(application, ImageCroppingActivity.class).putExtra("is_camera", false)).setup().get();
        // A 400 by 200 image, aspect 2, so free and fixed ratios give different crops.
        pickFromGallery(crop, png(new File(application.getFilesDir(), "wide.png"), 400, 200));
        int primary = ContextCompat.getColor(crop, R.color.primary);
        for (RatioText ratio : new RatioText[] {RatioText.SQUARE, RatioText.RATIO_3_4, RatioText.RATIO_16_9, RatioText.FREE}) {
            // Each ratio entry is found by its RatioText tag.
            TextView entry = (TextView) crop.binding.ratioListGroup.findViewWithTag(ratio);
            assertTrue(entry.performClick());
            Bitmap cropped = crop.binding.cropPanel.getCroppedImage();
            // Free keeps the image's own 400/200 = 2; the others use aspectX/aspectY, for example
            // 3:4 gives 0.75. The 0.02 tolerance absorbs rounding to whole pixels.
            float expected = ratio == RatioText.FREE ? 2f : (float) ratio.getAspectRatio().getAspectX() / ratio.getAspectRatio().getAspectY();
            assertEquals(ratio.name(), expected, (float) cropped.getWidth() / cropped.getHeight(), 0.02f);
            // Counts the entries drawn in the primary color; exactly one, the chosen one, may be
            // highlighted.
            int highlighted = 0;
            for (int i = 0; i < crop.binding.ratioListGroup.getChildCount(); i++) {
                highlighted += ((TextView) crop.binding.ratioListGroup.getChildAt(i)).getCurrentTextColor() == primary ? 1 : 0;
            }
            assertEquals(1, highlighted);
            assertEquals(primary, entry.getCurrentTextColor());
        }
        // After free, the last choice in the loop, the crop spans the full 400 px width.
        assertEquals(400, crop.binding.cropPanel.getCroppedImage().getWidth());
    }

    /** The cropper's sources: an empty pick or a missing camera permission close it; a camera shot goes to editor A. */
    @Test
    public void cropperClosesWithoutAnImageAndSendsACameraShotToEditorA() throws Exception {
        // With no extra the cropper opens the gallery; a cancelled result with no data must close
        // it.
        ImageCroppingActivity empty = Robolectric.buildActivity(ImageCroppingActivity.class,
                new Intent(application, ImageCroppingActivity.class)).setup().get();
        shadowOf(empty).receiveResult(shadowOf(application).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(empty.isFinishing());

        Intent camera = new Intent(application, ImageCroppingActivity.class).putExtra("is_camera", true);
        // Camera mode without the camera permission finishes at once and shows a toast.
        ImageCroppingActivity denied = Robolectric.buildActivity(ImageCroppingActivity.class, camera).setup().get();
        assertTrue(denied.isFinishing());
        assertEquals("Camera Permission is not Granted", ShadowToast.getTextOfLatestToast());

        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        // Once the permission is granted, the cropper starts the image capture intent with an
        // output Uri.
        ImageCroppingActivity shoot = Robolectric.buildActivity(ImageCroppingActivity.class, camera).setup().get();
        Intent capture = shadowOf(application).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app writes the photo into the media store row the cropper inserted.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = application.getContentResolver().openOutputStream(output)) {
            out.write(jpeg(80, 60));
        }
        // An OK result makes the cropper read the written photo, open editor A with its path and
        // finish.
        shadowOf(shoot).receiveResult(capture, Activity.RESULT_OK, null);
        Intent editor = shadowOf(application).getNextStartedActivity();
        assertEquals(EditorAActivity.class.getName(), editor.getComponent().getClassName());
        // The 80 px width shows the photo written by the test is the one that reached the editor.
        assertEquals(80, BitmapFactory.decodeFile(editor.getStringExtra("image_path")).getWidth());
        assertTrue(shoot.isFinishing());
    }

    /** The cut-out kept as a crop goes where my crops looks; one not kept goes to the temporary folder. */
    @Test
    public void cutOutSavesKeptCropsWhereMyCropsLooks() throws Exception {
        File face = png(new File(application.getFilesDir(), "face.png"), 100, 100);
        // Declining to keep saves into the "temp" folder.
        String temp = save(cutOut(face), false);
        assertTrue(temp.startsWith(application.getDir("temp", 0).getPath()));
        String kept = save(cutOut(face), true);
        MyCroppedImagesActivity crops = Robolectric.buildActivity(MyCroppedImagesActivity.class).setup().get();
        // My crops lists exactly the kept file, so the temporary save does not appear there.
        assertEquals(Collections.singletonList(kept), crops.croppedImagePaths);
    }

    /** DrawView history: strokes keep their own width, undo and redo move them, a new stroke drops the redo branch. */
    @Test
    public void drawViewUndoRedoKeepsEachStrokeAndANewStrokeDropsRedo() throws Exception {
        MainCutOutActivity cut = cutOut(png(new File(application.getFilesDir(), "face.png"), 100, 100));
        DrawView draw = cut.drawView;
        // A 100 px stroke at the default settings; distance starts at 150.
        swipe(draw, 50, 250, 150, 250);
        assertEquals(150, draw.distance);
        SeekBar stroke = cut.findViewById(R.id.strokeBar);
        stroke.setProgress(100);
        shadowOf(stroke).getOnSeekBarChangeListener().onStopTrackingTouch(stroke);
        // Raising the stroke to 100 moves distance to 200.
        assertEquals(200, draw.distance);
        swipe(draw, 50, 280, 150, 280);
        // Each undo entry keeps the paint used when its stroke was drawn, so the first stroke
        // keeps width 50 after the seekbar change.
        assertEquals(50f, draw.undoStack.get(0).first.second.getStrokeWidth(), 0);
        assertEquals(100f, draw.undoStack.get(1).first.second.getStrokeWidth(), 0);

        // Two undos empty the history; undo is disabled and redo enabled.
        cut.undoButton.performClick();
        cut.undoButton.performClick();
        assertTrue(draw.undoStack.isEmpty());
        assertFalse(cut.undoButton.isEnabled());
        assertTrue(cut.redoButton.isEnabled());
        // Redo restores the older stroke, width 50, and both buttons become enabled.
        cut.redoButton.performClick();
        assertEquals(1, draw.undoStack.size());
        assertEquals(50f, draw.undoStack.peek().first.second.getStrokeWidth(), 0);
        assertTrue(cut.undoButton.isEnabled());
        assertTrue(cut.redoButton.isEnabled());

        // A new stroke clears the redo stack and disables redo.
        swipe(draw, 50, 300, 150, 300);
        assertTrue(draw.redoStack.isEmpty());
        assertFalse(cut.redoButton.isEnabled());
        assertEquals(2, draw.undoStack.size());

        SeekBar offset = cut.findViewById(R.id.offset_seekbar);
        offset.setProgress(20);
        shadowOf(offset).getOnSeekBarChangeListener().onStopTrackingTouch(offset);
        stroke.setProgress(10);
        shadowOf(stroke).getOnSeekBarChangeListener().onStopTrackingTouch(stroke);
        // With offset progress 20 and stroke progress 10, distance ends at 20.
        assertEquals(20, draw.distance);
    }

    // ---- helpers

    /** From the start to the home screen: intro (on a first run) skipped, the photo shoot's permissions granted. */
    private AppRunner home() throws Exception {
        // POST_NOTIFICATIONS is granted too, so no permission dialog stands in front of the home
        // screen.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS);
        AppRunner app = AppRunner.launch();
        // The app's singletons outlive a test, so only the first launch in a run is a first run.
        if (app.current() instanceof IntroActivity) {
            // SKIP is searched anywhere under the intro's decor view.
            click(app, byText(app.current().getWindow().getDecorView(), "SKIP"));
        }
        assertTrue(app.current() instanceof MainActivity);
        return app;
    }

    /** The cut-out screen as the editor opens it: the picture's Uri under "image_path". */
    private MainCutOutActivity cutOut(File image) {
        // The extra is a Uri, not a string path.
        Intent intent = new Intent(application, MainCutOutActivity.class).putExtra("image_path", Uri.fromFile(image));
        MainCutOutActivity cut = Robolectric.buildActivity(MainCutOutActivity.class, intent).setup().get();
        // Idling lets the picture finish loading, which the non-null currentBitmap check confirms.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(cut.drawView.currentBitmap);
        return cut;
    }

    /** Next, then keep (yes) or not (no) on the confirmation; returns the "path" handed back. */
    private static String save(MainCutOutActivity cut, boolean keep) throws Exception {
        // Next shows the confirmation fragment; idling is needed before it can be found.
        assertTrue(cut.nextButton.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        SaveCroppedConfirmationFragment confirm = (SaveCroppedConfirmationFragment)
                cut.getSupportFragmentManager().findFragmentById(R.id.loading_frame);
        assertTrue((keep ? confirm.binding.yes : confirm.binding.no).performClick());
        // Yes or no finishes the activity, possibly after asynchronous saving, so the wait polls
        // isFinishing.
        waitFor(cut::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cut).getResultCode());
        return shadowOf(cut).getResultIntent().getStringExtra("path");
    }

    /** The cropper's chooser is answered by the gallery with the given picture. */
    private void pickFromGallery(ImageCroppingActivity crop, File picture) throws Exception {
        // The cropper must have started a chooser; the gallery's answer is a result whose data is
        // the file's Uri.
        Intent chooser = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(crop).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The crop panel yields an image only once the picked file has loaded.
        waitFor(() -> crop.binding.cropPanel.getCroppedImage());
    }

    /**
     * The camera is a device: under Robolectric CameraView opens no camera and has no preview to
     * snapshot, so the picture it would take is handed to the view's own engine callbacks, which
     * build the PictureResult and pass it to the listeners the app added, as after a capture.
     */
    private static void pictureTaken(CameraView camera, byte[] jpeg) throws Exception {
        // The Stub constructor is not public, hence the reflection.
        Constructor<PictureResult.Stub> stubType = PictureResult.Stub.class.getDeclaredConstructor();
        stubType.setAccessible(true);
        PictureResult.Stub stub = stubType.newInstance();
        stub.data = jpeg;
        stub.isSnapshot = true;
        stub.facing = Facing.BACK;
        stub.format = PictureFormat.JPEG;
        // The size matches the 64 by 48 JPEG that the photo shoot test passes in.
        stub.size = new Size(64, 48);
        // mCameraCallbacks is a private field of CameraView, read by reflection.
        Field callbacks = CameraView.class.getDeclaredField("mCameraCallbacks");
        callbacks.setAccessible(true);
        ((CameraEngine.Callback) callbacks.get(camera)).dispatchOnPictureTaken(stub);
    }

    /**
     * Fails with a clear assertion when the view is missing or has no click listener, then settles
     * the app so any started screen becomes current.
     */
    private static void click(AppRunner app, View view) throws Exception {
        assertNotNull(view);
        assertTrue(view.performClick());
        app.settle();
    }

    /**
     * Sends a down, ten evenly spaced moves 10 ms apart and an up at 120 ms; a swipe from 50 to
     * 150 moves 10 px per event.
     */
    private static void swipe(View view, int x1, int y1, int x2, int y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 10f, y1 + (y2 - y1) * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x2, y2, 0));
        // Idling runs what the touch handlers posted to the main looper before the caller checks
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search returning the first TextView whose text equals the string, visible or
     * not.
     */
    private static View byText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list once it shows a cell, else null. */
    private static RecyclerView shown(RecyclerView list) {
        // Null for a missing or still empty list, so waitFor keeps polling.
        return list != null && list.getChildCount() > 0 ? list : null;
    }

    /** Runs the main looper until the value is there (non-null, not false), at most 10 s. */
    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        // 200 rounds, each advancing the looper 50 ms and sleeping 20 ms of real time so
        // background threads can progress.
        for (int i = 0; i < 200; i++) {
            T v = value.get();
            // Boolean.FALSE counts as not there yet, so a boolean supplier works as a condition.
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /**
     * A solid blue JPEG at quality 90; only its size is checked downstream.
     */
    private static byte[] jpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * A solid red PNG; the cut-out assertions compare pixels against Color.RED.
     */
    private static File png(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return png(file, bitmap);
    }

    private static File png(File file, Bitmap bitmap) throws Exception {
        // Creates the parent folder, such as Utils.APP_DIR, when it does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
