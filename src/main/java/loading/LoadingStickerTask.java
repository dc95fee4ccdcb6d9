package loading;

import com.dorberia.dressup.R;
import com.dorberia.dressup.activities.EditorBActivity;
import com.dorberia.dressup.animation_fragments.AnimationFragment;

/**
 * Mode 1 shows the loading fragment (animation resource and message) in EditorB while a sticker is
 * being loaded; AddStickerTask closes it.
 */
public final class LoadingStickerTask implements Runnable {
    public final int mode;
    public final EditorBActivity activity;
    public final Integer animationRes;
    public final String message;

    public LoadingStickerTask(EditorBActivity activity, Integer animationRes, String message, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.animationRes = animationRes;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 1:
                activity.openFragment(AnimationFragment.newInstance(animationRes, message), R.id.graphic_frag_container);
        }
    }
}
