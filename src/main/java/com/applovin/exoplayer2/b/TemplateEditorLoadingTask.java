package com.applovin.exoplayer2.b;

import com.dorberia.dressup.R;
import com.dorberia.dressup.activities.EditorScreen;
import com.dorberia.dressup.animation_fragments.AnimationFragment;

/**
 * Editor task; mode 1 shows the loading fragment (animation resource and message) in the
 * template editor while a sticker is being loaded, as DeferredEditorTask mode 0 does in EditorA.
 */
public final class TemplateEditorLoadingTask implements Runnable {
    public final int mode;
    public final EditorScreen editorScreen;
    public final Integer animationRes;
    public final String message;

    public TemplateEditorLoadingTask(EditorScreen editorScreen, Integer animationRes, String message, int mode) {
        this.mode = mode;
        this.editorScreen = editorScreen;
        this.animationRes = animationRes;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 1:
                editorScreen.openFragment(AnimationFragment.newInstance(animationRes, message), R.id.graphic_frag_container);
        }
    }
}
