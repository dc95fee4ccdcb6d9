/*
 * Drives the editor screens and the save chain through AppRunner, with clicks on the screens' own
 * views, synthetic touch events on the sticker canvas, and answers to the activities the screens
 * start. Each test launches the app, opens one screen with a picture path extra, dismisses the
 * tutorial dialog, then acts and asserts on sticker matrices, the activity on top and the files
 * written. newInstall runs before and after every test so that purchases, singletons, the
 * FileProvider cache, the external storage root and the media store provider start over. The
 * helpers wait by pumping the main looper in 50 ms steps (plus a 20 ms real sleep) until a
 * condition holds or a wall-clock deadline passes.
 */
package com.dorberia.dressup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.OwnedPurchases;
import com.dorberia.dressup.activities.EditorAActivity;
import com.dorberia.dressup.activities.EditorBActivity;
import com.dorberia.dressup.activities.EditorCActivity;
import com.dorberia.dressup.activities.EditorScreen;
import com.dorberia.dressup.activities.MainActivity;
import com.dorberia.dressup.activities.MyCroppedImagesActivity;
import com.dorberia.dressup.activities.RemoveWaterMarkActivity;
import com.dorberia.dressup.activities.SaveImageScreen;
import com.dorberia.dressup.activities.ShopActivityDisplay;
import com.dorberia.dressup.activities.SubscriptionActivity;
import com.dorberia.dressup.activities.TemplateScreen;
import com.dorberia.dressup.activities.removeBackground.MainCutOutActivity;
import com.dorberia.dressup.fragment.ChooseImageFragment;
import com.dorberia.dressup.fragment.EditFragment;
import com.dorberia.dressup.fragment.OpacityFragment;
import com.dorberia.dressup.fragment.RotationFragment;
import com.dorberia.dressup.fragment.SizeFragment;
import com.dorberia.dressup.fragment.StickersBottomSheetFragment;
import com.dorberia.dressup.fragment.StickersViewPagerFragment;
import com.dorberia.dressup.models.EditorDataModel;
import com.dorberia.dressup.util.AnimationLogic;
import com.dorberia.dressup.util.FreeTaskManager;
import com.github.shchurov.horizontalwheelview.HorizontalWheelView;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The editors and the save chain, run through the screens' own controls. */
@RunWith(RobolectricTestRunner.class)
public class EditorAndSaveTest {
    /**
     * Base of the content URLs that templates and stickers load from; the sticker assertions
     * compare drawable strings against paths under it, so it has to match what the servers started
     * by AppRunner.launch serve.
     */
    private static final String CONTENT = "http://localhost:8765/";
    /**
     * The same Robolectric application AppRunner uses; its shadow holds the queue of started
     * intents that answer and started pop from.
     */
    private final Application ctx = RuntimeEnvironment.getApplication();

    /** A new install in a new process: the app's singletons keep the first test's preferences otherwise. */
    @Before
    @After
    public void newInstall() throws Exception {
        // Running this in @After as well keeps a pro purchase from one test, as in
        // watermarkChoiceFollowsPro, from reaching the next.
        OwnedPurchases.clear();
        // Drops the app's singletons and resets the ProcessLifecycleOwner counters, so each test
        // sees a first launch.
        AppRunner.newProcess();
        // FileProvider keeps a static cache of path strategies keyed by authority, each holding
        // resolved root directories; a strategy built in an earlier test would keep that test's
        // folders, so the map is emptied.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so reflection needs access before the map can be read.
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        // On a phone the public folders (DCIM) lie in the external storage; Robolectric keeps them apart.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath());
        // A new provider instance under MediaStore.AUTHORITY, so media store inserts and opens
        // reach it and its file list starts empty, with ids counting from 1.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // Gives the permission dialog the camera and microphone groups it names.
        AppRunner.platformPermissionGroups();
    }

    /**
     * The phone's media store, which Robolectric lacks: an inserted image gets its file under the
     * external storage at its RELATIVE_PATH, and its DATA column names that file.
     */
    public static final class MediaStoreStandIn extends ContentProvider {
        /**
         * Entry i is the file for id i + 1, so ids follow insertion order; nothing is ever
         * removed, so every id handed out stays valid for this instance.
         */
        private final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The folder is the external storage root plus RELATIVE_PATH; since newInstall makes
            // that root the parent of DCIM, a RELATIVE_PATH of DCIM/X lands in the public DCIM/X
            // folder that galleryFolder checks. A missing RELATIVE_PATH makes the File constructor
            // throw NullPointerException.
            File dir = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            // The folder must exist before openFile creates the file in it; the result is ignored,
            // so an existing folder is fine.
            dir.mkdirs();
            // The name always ends in .png whatever the MIME type; no file is made here, only when
            // openFile opens it with a create mode such as "w".
            files.add(new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + ".png"));
            // The id is the list size after adding, so the first insert returns the given URI with
            // /1 appended, the second with /2.
            return ContentUris.withAppendedId(uri, files.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the DATA column, whatever projection was asked for; selection and order are
            // ignored.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns.DATA});
            // One row: the path of the file for this URI's id.
            cursor.addRow(new Object[] {file(uri).getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // parseMode turns "r", "w", "rw" and the like into open flags; "w" also creates and
            // truncates the file.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        private File file(Uri uri) {
            // parseId reads the last path segment; an id of 0 or one beyond the list throws
            // IndexOutOfBoundsException, and a non-numeric segment throws NumberFormatException.
            return files.get((int) ContentUris.parseId(uri) - 1);
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as PNG, matching the .png names given on insert.
            return "image/png";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is deleted; zero rows are reported, so ids stay valid.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Nothing is updated; zero rows are reported.
            return 0;
        }
    }

    /** A template loads with its locked foreground, a face is added and nudged, Next, a dress from the sheet. */
    @Test
    public void templateFaceAndDress() throws Exception {
        // Starts the servers and manifest providers, opens the launcher activity and runs the
        // looper until the screens stop changing.
        AppRunner app = AppRunner.launch();
        // The background and foreground URLs are this prefix with the file name appended directly,
        // as in Royal1background.png.
        String template = CONTENT + "templates/Royal/Royal1";
        // Opening pushes EditorScreen on the runner's stack, pausing and stopping the launched
        // screen beneath it.
        app.open(new Intent(ctx, EditorScreen.class).putExtra("data",
                new EditorDataModel("", 2, Boolean.TRUE, template + "background.png", template + "foreground.png")));
        EditorScreen editor = (EditorScreen) app.current();
        StickerView canvas = editor.binding.stickerView;
        // Up to 20 s for the foreground to load over HTTP; a count of 1 shows that only the
        // foreground becomes a sticker.
        assertTrue(waitFor(() -> canvas.getStickerCount() == 1, 20_000));
        assertEquals("foreground", canvas.getStickers().get(0).getStickerName());
        assertTrue(canvas.getStickers().get(0).isLockSticker());

        // Ticking the box before proceeding is what the next assertion reads back through
        // AnimationLogic.
        proceedTutorial(true);
        assertTrue(AnimationLogic.getInstance(ctx).isFaceAnimationShow());

        // Row 0 of the bottom bar shows the chooser fragment in R.id.choose_image.
        clickRow(editor.binding.bottomLayout, 0);
        ChooseImageFragment chooser = (ChooseImageFragment) editor.getSupportFragmentManager().findFragmentById(R.id.choose_image);
        // This starts MyCroppedImagesActivity for a result; answer pops that intent without
        // opening it, and the cut-out request that follows is answered next, so the two answers
        // must come in this order.
        chooser.binding.myCrop.performClick();
        File picture = picture("face.png");
        answer(editor, MyCroppedImagesActivity.class, picture);
        answer(editor, MainCutOutActivity.class, picture);
        // Two stickers: the locked foreground and the new face.
        assertTrue(waitFor(() -> canvas.getStickerCount() == 2, 5_000));
        Sticker face = canvas.getCurrentSticker();
        assertNotEquals("foreground", face.getStickerName());
        assertTrue(editor.bottomBarAdapter.isEnable());

        clickRow(editor.binding.bottomLayout, 1);
        // Row 1 shows EditFragment in options_frame; the face stays the selected sticker the
        // buttons act on.
        float y = values(face)[Matrix.MTRANS_Y];
        ((EditFragment) editor.getSupportFragmentManager().findFragmentById(R.id.options_frame)).binding.upBtn.performClick();
        // The up button moves the sticker 5 px up, so MTRANS_Y falls by 5, for example from 120 to
        // 115.
        assertEquals(y - 5, values(face)[Matrix.MTRANS_Y], 0.01);

        // Save writes the canvas to a file and starts EditorAActivity with its path; settle opens
        // the started intent onto the stack.
        editor.binding.icSave.performClick();
        app.settle();
        EditorAActivity dresses = (EditorAActivity) app.current();
        assertTrue(new File(dresses.getIntent().getStringExtra("filepath")).length() > 0);
        // Proceeding unticked leaves the dress-animation flag false, as the next line asserts.
        proceedTutorial(false);
        assertFalse(AnimationLogic.getInstance(ctx).isDressAnimationShow());
        // Row 0 of the first tab's list; its URL is checked against the content base next.
        Sticker dress = addFromSheet(dresses, dresses.binding.bottomLayout, dresses.binding.stickerView, 0);
        assertEquals(CONTENT + "dresses/Suits/suit/suit1.png", ((DrawableSticker) dress).getStringDrawable());
        // The layer list gets one row for the one dress added.
        assertEquals(1, dresses.dragDropAdapter.getItemCount());
    }

    /** The sheet's shop icon opens the shop; back from it, a user without pro is offered the subscription. */
    @Test
    public void sheetShopOpensTheShopThenOffersPro() throws Exception {
        AppRunner app = AppRunner.launch();
        // The editor opens on a copy of the stub picture passed as its filepath extra.
        EditorAActivity editor = (EditorAActivity) open(app, EditorAActivity.class, "filepath");
        proceedTutorial(false);
        clickRow(editor.binding.bottomLayout, 0);
        // Lets the bottom sheet's fragment transaction commit so findFragmentByTag finds it.
        idle(300);
        StickersBottomSheetFragment sheet = (StickersBottomSheetFragment) editor.getSupportFragmentManager().findFragmentByTag("StickersBottomSheet");
        sheet.binding.shopIcon.performClick();
        app.settle();
        // The shop opens as a new activity while the sheet stays attached to the editor.
        assertEquals(ShopActivityDisplay.class, app.current().getClass());
        assertTrue(sheet.isAdded());
        // Finishing the shop lets settle pop it and restart the editor, which then starts
        // SubscriptionActivity for a user without pro and dismisses the sheet.
        app.current().finish();
        app.settle();
        assertEquals(SubscriptionActivity.class, app.current().getClass());
        assertFalse(sheet.isAdded());
    }

    /** Nudge, rotate, size and opacity of the selected sticker through the option fragments, each one undone. */
    @Test
    public void optionFragmentsChangeTheSelectedStickerAndUndoRestoresIt() throws Exception {
        AppRunner app = AppRunner.launch();
        EditorAActivity editor = (EditorAActivity) open(app, EditorAActivity.class, "filepath");
        proceedTutorial(false);
        Sticker dress = addFromSheet(editor, editor.binding.bottomLayout, editor.binding.stickerView, 0);
        // A tap at the sticker's centre selects it, so the option fragments act on it.
        tap(editor.binding.stickerView, dress);
        // The nine matrix values before any change, compared after all the undos.
        float[] start = values(dress);

        clickRow(editor.binding.bottomLayout, 1);
        ((EditFragment) option(editor)).binding.rightBtn.performClick();
        // The right button adds 5 px to MTRANS_X.
        assertEquals(start[Matrix.MTRANS_X] + 5, values(dress)[Matrix.MTRANS_X], 0.01);

        clickRow(editor.binding.bottomLayout, 2);
        // A drag 30 px left on the wheel; the check only needs the rotation to have moved more
        // than 0.5 from 0.
        turn(((RotationFragment) option(editor)).binding.rotationBar, -30);
        assertNotEquals(0, dress.getRotationValue(), 0.5);

        float[] turned = values(dress);
        clickRow(editor.binding.bottomLayout, 3);
        turn(((SizeFragment) option(editor)).binding.sizeSeekBar, -20);
        // A drag 20 px left on the size wheel raises the progress above 100.
        assertTrue(dress.getProgress() > 100);
        float[] sized = values(dress);
        // For scale s and angle t, MSCALE_X is s cos t and MSKEW_Y is s sin t, so atan2 of the two
        // gives t whatever s is: resizing must keep the rotation.
        assertEquals(Math.atan2(turned[Matrix.MSKEW_Y], turned[Matrix.MSCALE_X]), Math.atan2(sized[Matrix.MSKEW_Y], sized[Matrix.MSCALE_X]), 1e-4);

        clickRow(editor.binding.bottomLayout, 4);
        turn(((OpacityFragment) option(editor)).binding.opacityBar, 40);
        assertTrue(dress.getAlpha() < 255);

        // Four undos reverse opacity, size, rotation and nudge, newest first.
        for (int i = 0; i < 4; i++) {
            editor.binding.icUndo.performClick();
        }
        assertEquals(255, dress.getAlpha());
        // Uses the local helper, which allows 0.5 per value.
        assertArrayEquals(start, values(dress));
        // One redo reapplies only the oldest undone step, the nudge.
        editor.binding.icRedo.performClick();
        assertEquals(start[Matrix.MTRANS_X] + 5, values(dress)[Matrix.MTRANS_X], 0.01);
    }

    /** Undo and redo of add, replace, drag, zoom, flip and delete, on the facial-hair editor. */
    @Test
    public void undoAndRedoOfAddReplaceDragZoomFlipDelete() throws Exception {
        AppRunner app = AppRunner.launch();
        EditorBActivity editor = (EditorBActivity) open(app, EditorBActivity.class, "filepath");
        proceedTutorial(false);
        StickerView canvas = editor.binding.stickerView;
        Sticker beard = addFromSheet(editor, editor.binding.bottomLayout, canvas, 0);
        // The placement of the first beard, which later undos must bring back.
        float[] placed = values(beard);

        tap(canvas, beard);
        clickRow(editor.binding.bottomLayout, 0);
        // With the beard selected, a pick replaces it instead of adding, so the count stays 1 and
        // the wait is on the current sticker changing.
        Sticker replaced = pick(editor, canvas, 1, () -> canvas.getCurrentSticker() != beard);
        assertEquals(CONTENT + "FacialHairs/Beards/beard/beard2.png", ((DrawableSticker) replaced).getStringDrawable());
        assertEquals(1, canvas.getStickerCount());

        // The drag is sent as a down, two moves and an up; MTRANS_X must grow by 30 within 1 px.
        drag(canvas, replaced, 30, 20);
        assertEquals(placed[Matrix.MTRANS_X] + 30, values(replaced)[Matrix.MTRANS_X], 1);
        // Finger distance goes from 20 to 40 px, so the scale doubles.
        pinch(canvas, replaced, 2);
        assertEquals(2 * placed[Matrix.MSCALE_X], values(replaced)[Matrix.MSCALE_X], 0.05);
        tap(canvas, replaced);
        // The top-right corner in canvas coordinates; tapping there flips the sticker, as the
        // negative MSCALE_X next shows.
        float[] corner = corner(replaced, 1, 0);
        touch(canvas, corner[0], corner[1], corner[0], corner[1]);
        assertTrue(values(replaced)[Matrix.MSCALE_X] < 0);
        // Tapping the top-left corner deletes the sticker, leaving the canvas empty.
        float[] close = corner(replaced, 0, 0);
        touch(canvas, close[0], close[1], close[0], close[1]);
        assertEquals(0, canvas.getStickerCount());

        // Six single undos follow, reversing delete, flip, zoom, drag, replace and add in that
        // order; after the last one nothing is left to undo.
        undo(editor.binding.icUndo, 1);
        assertSame(replaced, canvas.getStickers().get(0));
        assertTrue(values(replaced)[Matrix.MSCALE_X] < 0);
        undo(editor.binding.icUndo, 1);
        assertEquals(2 * placed[Matrix.MSCALE_X], values(replaced)[Matrix.MSCALE_X], 0.05);
        undo(editor.binding.icUndo, 1);
        assertEquals(placed[Matrix.MSCALE_X], values(replaced)[Matrix.MSCALE_X], 0.05);
        undo(editor.binding.icUndo, 1);
        assertArrayEquals(placed, values(replaced));
        undo(editor.binding.icUndo, 1);
        assertSame(beard, canvas.getStickers().get(0));
        undo(editor.binding.icUndo, 1);
        assertEquals(0, canvas.getStickerCount());
        assertFalse(editor.undoRedoManager.canUndo());

        // Six redos reapply every step, delete included, so the canvas is empty again.
        for (int i = 0; i < 6; i++) {
            editor.binding.icRedo.performClick();
        }
        assertEquals(0, canvas.getStickerCount());
        // Undoing only the delete brings back the flipped, zoomed sticker: MSCALE_X is -2 times
        // the placed scale.
        undo(editor.binding.icUndo, 1);
        assertSame(replaced, canvas.getStickers().get(0));
        assertEquals(-2 * placed[Matrix.MSCALE_X], values(replaced)[Matrix.MSCALE_X], 0.05);
    }

    /** The layer list of the accessories editor: a row selects its sticker, a drop reorders the layers (undoable). */
    @Test
    public void layersSelectAndReorder() throws Exception {
        AppRunner app = AppRunner.launch();
        EditorCActivity editor = (EditorCActivity) open(app, EditorCActivity.class, "filepath");
        proceedTutorial(false);
        StickerView canvas = editor.binding.stickerView;
        Sticker first = addFromSheet(editor, editor.binding.bottomLayout, canvas, 0);
        // The second sticker is added after the first, so it sits above it at index 1.
        Sticker second = addFromSheet(editor, editor.binding.bottomLayout, canvas, 1);

        // The drag-drop image shows the layer panel in frameLayout.
        editor.binding.dragDropImg.performClick();
        assertEquals(View.VISIBLE, editor.binding.frameLayout.getVisibility());
        RecyclerView layers = editor.binding.dragDropRecycler;
        assertEquals(2, layers.getAdapter().getItemCount());
        waitFor(() -> layers.findViewHolderForAdapterPosition(0) != null, 2_000);
        // Row 0 stands for the first sticker added; clicking its image makes that sticker current.
        layers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.drag_drop_custom_img).performClick();
        assertSame(first, canvas.getCurrentSticker());

        // A drop in the list reaches the screen through the drag listener it registered on the list.
        editor.onItemDropped(0, 1, editor.dragDropModels.get(0));
        // The drop from 0 to 1 swaps the canvas order; the undo after it restores it.
        assertSame(second, canvas.getStickers().get(0));
        assertSame(first, canvas.getStickers().get(1));
        undo(editor.binding.icUndo, 1);
        assertSame(first, canvas.getStickers().get(0));
    }

    /** Next carries the picture A -> B -> C; Save without pro offers both pictures; save with watermark; the save screen's buttons. */
    @Test
    public void saveChainWithoutProGoesThroughTheWatermarkScreen() throws Exception {
        AppRunner app = AppRunner.launch();
        EditorAActivity a = (EditorAActivity) open(app, EditorAActivity.class, "filepath");
        proceedTutorial(false);
        addFromSheet(a, a.binding.bottomLayout, a.binding.stickerView, 0);
        // Save on A writes the picture and starts B with its path; the file must be non-empty.
        a.binding.icSave.performClick();
        app.settle();
        EditorBActivity b = (EditorBActivity) app.current();
        assertTrue(new File(b.getIntent().getStringExtra("filepath")).length() > 0);
        proceedTutorial(false);
        b.binding.icSave.performClick();
        app.settle();
        EditorCActivity c = (EditorCActivity) app.current();
        proceedTutorial(false);
        // Without pro the watermark is shown on C.
        assertEquals(View.VISIBLE, c.binding.waterMark.getVisibility());

        // Save on C starts RemoveWaterMarkActivity with two different, non-empty files, one with
        // and one without the watermark.
        c.binding.icSave.performClick();
        app.settle();
        RemoveWaterMarkActivity watermark = (RemoveWaterMarkActivity) app.current();
        File with = new File(watermark.getIntent().getStringExtra("with_water_mark"));
        File without = new File(watermark.getIntent().getStringExtra("without_water_mark"));
        assertTrue(with.length() > 0 && without.length() > 0 && !with.equals(without));

        // Yes keeps the watermark and leads to SaveImageScreen with a path in the gallery folder.
        watermark.binding.yes.performClick();
        app.settle();
        SaveImageScreen saved = (SaveImageScreen) app.current();
        File inGallery = new File(saved.getIntent().getStringExtra("path"));
        assertEquals(galleryFolder(), inGallery.getParentFile());
        assertTrue(inGallery.length() > 0);
        // Share starts a chooser; started pops it without opening it, and its wrapped ACTION_SEND
        // carries a FileProvider URI under the package name plus .provider.
        saved.binding.share.performClick();
        Intent chooser = started();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(ctx.getPackageName() + ".provider", picture.getAuthority());
        // The gallery view uses the same URI as the share.
        saved.binding.showInGallery.performClick();
        Intent gallery = started();
        assertEquals(Intent.ACTION_VIEW, gallery.getAction());
        assertEquals(picture, gallery.getData());
        // Make again starts TemplateScreen and finishes the save screen; settle is not run, so the
        // finishing screen still answers the next click.
        saved.binding.makeAgain.performClick();
        assertEquals(TemplateScreen.class.getName(), started().getComponent().getClassName());
        assertTrue(saved.isFinishing());
        // Home starts MainActivity; the intent is only popped, never opened.
        saved.binding.home.performClick();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    /** Pro (restored through the app's own code) saves straight to the gallery folder; others watch a video to drop the watermark. */
    @Test
    public void watermarkChoiceFollowsPro() throws Exception {
        AppRunner app = AppRunner.launch();
        EditorCActivity c = (EditorCActivity) open(app, EditorCActivity.class, "filepath");
        proceedTutorial(false);
        c.binding.icSave.performClick();
        app.settle();
        RemoveWaterMarkActivity watermark = (RemoveWaterMarkActivity) app.current();
        // No leads, once settle has run, to SaveImageScreen too.
        watermark.binding.no.performClick();
        app.settle();
        assertTrue(app.current() instanceof SaveImageScreen);

        // Registers an owned subscription; opening MainActivity lets the app's restore code mark
        // pro, polled for up to 5 s.
        OwnedPurchases.own(BillingClient.SkuType.SUBS, "pro_content_subscription");
        app.open(new Intent(ctx, MainActivity.class));
        assertTrue(waitFor(() -> FreeTaskManager.getInstance(ctx).isProPurchased(), 5_000));
        // A new C reads pro at creation, so the watermark is gone.
        EditorCActivity pro = (EditorCActivity) open(app, EditorCActivity.class, "filepath");
        assertEquals(View.GONE, pro.binding.waterMark.getVisibility());
        // With pro, Save skips the watermark screen and writes straight into the gallery folder.
        pro.binding.icSave.performClick();
        app.settle();
        SaveImageScreen saved = (SaveImageScreen) app.current();
        File file = new File(saved.getIntent().getStringExtra("path"));
        assertEquals(galleryFolder(), file.getParentFile());
        assertTrue(file.length() > 0);
    }

    // ---- helpers ----

    /** The platform's permission groups that the home screen's PermissionX rationale reads (a phone has them). */

    private Activity open(AppRunner app, Class<? extends Activity> editor, String extra) throws Exception {
        // The 300 ms idle lets the first layout and the tutorial dialog appear before the caller
        // reads them.
        app.open(new Intent(ctx, editor).putExtra(extra, picture("photo.png").getPath()));
        idle(300);
        return app.current();
    }

    private File picture(String name) throws Exception {
        // The file sits in the cache dir, so the first call copies the stub background there and
        // later calls reuse it; the source path is relative to the working directory.
        File file = new File(ctx.getCacheDir(), name);
        if (!file.exists()) {
            Files.copy(Paths.get("stubs/server/content/templates/Royal/Royal1background.png"), file.toPath());
        }
        return file;
    }

    /** Answers the activity the screen started for a result, as that screen returns a picture. */
    private void answer(Activity screen, Class<? extends Activity> started, File picture) throws Exception {
        // Lets the screen queue its request first; intents are popped in the order the app started
        // them.
        idle(200);
        Intent request = shadowOf(ctx).getNextStartedActivity();
        assertEquals(started.getName(), request.getComponent().getClassName());
        // receiveResult matches the request to the screen's pending request and returns RESULT_OK
        // with the picture in "path"; the second idle lets the screen handle it.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("path", picture.getPath()));
        idle(200);
    }

    /** Opens a category's sheet from the bottom bar and picks a sticker; returns the sticker added. */
    private Sticker addFromSheet(FragmentActivity editor, RecyclerView bar, StickerView canvas, int row) throws Exception {
        // The count before the pick tells the wait when a sticker has been added.
        int before = canvas.getStickerCount();
        clickRow(bar, 0);
        return pick(editor, canvas, row, () -> canvas.getStickerCount() > before);
    }

    private Sticker pick(FragmentActivity editor, StickerView canvas, int row, BooleanSupplier done) throws Exception {
        // Lets the sheet's fragment show before looking it up by tag.
        idle(300);
        StickersBottomSheetFragment sheet = (StickersBottomSheetFragment) editor.getSupportFragmentManager().findFragmentByTag("StickersBottomSheet");
        StickersViewPagerFragment page = null;
        // The pager holds several page fragments; only the resumed one whose list is the first
        // tab's list is used. If none matches, page stays null and the click throws.
        for (Fragment f : sheet.getChildFragmentManager().getFragments()) {
            if (f instanceof StickersViewPagerFragment && f.isResumed() && ((StickersViewPagerFragment) f).sticker == sheet.tabStickerLists.get(0)) {
                page = (StickersViewPagerFragment) f;
            }
        }
        clickRow(page.binding.recyclerView, row);
        // Fails the test if the pick has no effect within 5 s.
        assertTrue(waitFor(done, 5_000));
        // After a pick the sheet must no longer be showing.
        assertFalse(sheet.isAdded() && sheet.getDialog() != null && sheet.getDialog().isShowing());
        // The canvas makes the added or replacing sticker current, which the tests use as the
        // sticker picked.
        return canvas.getCurrentSticker();
    }

    /** The gallery folder SaveImages saves finished pictures to (Utils.APP_DIR, DCIM/Dress Editor). */
    private File galleryFolder() {
        // DCIM plus the app's gallery folder name from resources.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ctx.getString(R.string.directory_name_in_gallery));
    }

    /** The next activity the app starts, without opening it. */
    private Intent started() throws Exception {
        // A one-element array lets the lambda keep the intent it popped; the assertion fails if
        // none arrives within 5 s.
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(ctx).getNextStartedActivity()) != null, 5_000));
        return next[0];
    }

    private static Fragment option(FragmentActivity editor) throws Exception {
        // Lets the fragment replacement commit before options_frame is read.
        idle(200);
        return editor.getSupportFragmentManager().findFragmentById(R.id.options_frame);
    }

    private static void proceedTutorial(boolean dontShowAgain) {
        // The latest dialog shown is the tutorial; it must be showing and closed by proceed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RadioButton) dialog.findViewById(R.id.rb_donot_show)).setChecked(dontShowAgain);
        dialog.findViewById(R.id.proceed_btn).performClick();
        assertFalse(dialog.isShowing());
    }

    private static void clickRow(RecyclerView list, int position) throws Exception {
        // The wait's result is not checked; if the row is still not bound, the next line throws
        // NullPointerException.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 2_000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(200);
    }

    /**
     * One click per undo step; a loop count above the history does nothing more.
     */
    private static void undo(View icon, int times) {
        for (int i = 0; i < times; i++) {
            icon.performClick();
        }
    }

    private static float[] values(Sticker sticker) {
        // Nine values in row-major order, indexed by the Matrix constants such as MTRANS_X.
        float[] v = new float[9];
        sticker.getMatrix().getValues(v);
        return v;
    }

    /** A corner of the sticker (0 or 1 of its width and height) on the canvas. */
    private static float[] corner(Sticker sticker, int x, int y) {
        // x and y scale the drawable's size, so (1, 0) on a 200 by 100 drawable is (200, 0) before
        // the sticker matrix maps it onto the canvas.
        float[] p = {x * sticker.getDrawable().getIntrinsicWidth(), y * sticker.getDrawable().getIntrinsicHeight()};
        sticker.getMatrix().mapPoints(p);
        return p;
    }

    private static void tap(StickerView canvas, Sticker sticker) throws Exception {
        float[] c = centre(sticker);
        // Same start and end point, so touch sends only a down and an up.
        touch(canvas, c[0], c[1], c[0], c[1]);
    }

    private static void drag(StickerView canvas, Sticker sticker, float dx, float dy) throws Exception {
        float[] c = centre(sticker);
        touch(canvas, c[0], c[1], c[0] + dx, c[1] + dy);
    }

    private static float[] centre(Sticker sticker) {
        // Half the drawable's size, for example (100, 50) for 200 by 100, mapped onto the canvas.
        float[] p = {sticker.getDrawable().getIntrinsicWidth() / 2f, sticker.getDrawable().getIntrinsicHeight() / 2f};
        sticker.getMatrix().mapPoints(p);
        return p;
    }

    private static void touch(View view, float x, float y, float toX, float toY) throws Exception {
        // All events share one down time; event times are offsets of 0, 20, 40 and 60 ms from it.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves only when the point changes: one halfway, one at the end, so a drag of 30 px steps
        // 15 then 30.
        if (toX != x || toY != y) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, (x + toX) / 2, (y + toY) / 2, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_MOVE, toX, toY, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, toX, toY, 0));
        // Lets the view's handlers and any posted work run.
        idle(100);
    }

    /** Two fingers on the sticker, moved apart to factor times their distance. */
    private static void pinch(StickerView canvas, Sticker sticker, float factor) throws Exception {
        // The fingers start d to each side of the centre, 20 px apart.
        float[] c = centre(sticker);
        float d = 10;
        long down = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, c[0] - d, c[1], 0));
        // The second pointer's down carries index 1 in the action's pointer-index bits.
        canvas.dispatchTouchEvent(twoFingers(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c, d));
        // Both fingers move to d times factor from the centre; with factor 2 they end 40 px apart.
        canvas.dispatchTouchEvent(twoFingers(down, MotionEvent.ACTION_MOVE, c, d * factor));
        canvas.dispatchTouchEvent(twoFingers(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c, d * factor));
        // The last finger lifts where the first finger ended.
        canvas.dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, c[0] - d * factor, c[1], 0));
        idle(100);
    }

    private static MotionEvent twoFingers(long down, int action, float[] c, float d) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            // Pointer 0 goes left of the centre and pointer 1 right, on the same row.
            at[i].x = c[0] + (i == 0 ? -d : d);
            at[i].y = c[1];
        }
        // Two pointers at down plus 40 ms, with precision 1 and no meta state or flags.
        return MotionEvent.obtain(down, down + 40, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Turns an option wheel by a sideways drag of dx pixels. */
    private static void turn(HorizontalWheelView wheel, float dx) throws Exception {
        // From the wheel's middle, 5 px down from its top, dx px sideways; negative dx drags left.
        float x = wheel.getWidth() / 2f;
        touch(wheel, x, 5, x + dx, 5);
    }

    private static void assertArrayEquals(float[] expected, float[] actual) {
        // Matrix values allow 0.5 of difference each.
        org.junit.Assert.assertArrayEquals(expected, actual, 0.5f);
    }

    private static void idle(long ms) throws Exception {
        // The condition is never true, so this always runs until the deadline.
        waitFor(() -> false, ms);
    }

    private static boolean waitFor(BooleanSupplier condition, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        // The condition is checked before each step, so one already true returns at once without
        // running the looper.
        while (!condition.getAsBoolean()) {
            // The deadline is wall-clock time; false is returned and each caller decides whether
            // to assert on it.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // Each step moves the looper's clock 50 ms and runs what is due, then sleeps 20 ms so
            // other threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return true;
    }
}
