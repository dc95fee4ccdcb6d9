package tasks;

import com.dorberia.dressup.R;
import com.dorberia.dressup.activities.EditorCActivity;
import com.dorberia.dressup.animation_fragments.AnimationFragment;

/**
 * Mode 2 shows the loading fragment (animation resource and message) in EditorC while a sticker is
 * being loaded; androidx.emoji2.text.StickerAddReplaceTask closes it.
 */
public final class LoadingStickerTask implements Runnable {
    public final int mode;
    public final EditorCActivity activity;
    public final Integer animationRes;
    public final String message;

    public LoadingStickerTask(EditorCActivity activity, Integer animationRes, String message, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.animationRes = animationRes;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 2:
                activity.openFragment(AnimationFragment.newInstance(animationRes, message), R.id.graphic_frag_container);
        }
    }
}
