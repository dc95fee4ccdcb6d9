package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

import com.dorberia.dressup.R;
import com.dorberia.dressup.activities.EditorAActivity;
import com.dorberia.dressup.activities.EditorBActivity;
import com.dorberia.dressup.animation_fragments.AnimationFragment;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of three editor actions chosen by mode; the activity and both args must match the types
 * that mode casts them to.
 */
public final class DeferredEditorTask implements Runnable {
    public final int mode;
    public final AppCompatActivity activity;
    public final Object arg1;
    public final Object arg2;

    public DeferredEditorTask(AppCompatActivity activity, Object arg1, Object arg2, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Mode 0 opens the animation fragment for the given index and identifier.
            case 0: {
                EditorAActivity editorAActivity = (EditorAActivity) activity;
                Integer idx = (Integer) arg1;
                String identifier = (String) arg2;
                int defaultIndex = EditorAActivity.DEFAULT_INDEX;
                Objects.requireNonNull(editorAActivity);
                editorAActivity.openFragment(AnimationFragment.newInstance(idx, identifier), R.id.graphic_frag_container);
                return;
            }
            // Mode 1 follows EditorA's sticker add and closes the loading fragment mode 0 opened.
            case 1: {
                ((EditorAActivity) activity).resetBottomBar();
                return;
            }
            // Any other mode finishes a sticker replace on EditorBActivity (posted by
            // ReplaceStickerDownloadRunnable); arg1 holds the old sticker and arg2 its replacement.
            default: {
                EditorBActivity activity = (EditorBActivity) this.activity;
                AtomicReference<DrawableSticker> stickerRef = (AtomicReference<DrawableSticker>) arg1;
                AtomicReference<DrawableSticker> replaceRef = (AtomicReference<DrawableSticker>) arg2;
                // A set uiReady flag marks a failed load: it is cleared and nothing is replaced,
                // but the options fragment is still popped.
                if (activity.uiReady) {
                    activity.uiReady = false;
                } else {
                    // Undo/redo is recorded before the replace so that undo can restore the old
                    // sticker.
                    activity.undoRedoManager.stickerReplaceUndoRedo(stickerRef.get(), replaceRef.get());
                    activity.undoRedoManager.replaceSticker(stickerRef.get(), replaceRef.get());
                    activity.dragDropAdapter.replaceSticker(replaceRef.get().getDrawable(), stickerRef.get().getStickerName());
                }
                activity.popOptionsFragment();
                return;
            }
        }
    }
}
