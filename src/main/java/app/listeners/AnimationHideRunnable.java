/*
 * Hides the editor screen's loading animation, then shows the no-template dialog, reaching the
 * editor screen through the callback passed in.
 */
package app.listeners;

import android.view.View;

import com.dorberia.dressup.activities.EditorScreenAnimationCallback;

public final class AnimationHideRunnable implements Runnable {
    public final EditorScreenAnimationCallback outer;

    public AnimationHideRunnable(EditorScreenAnimationCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        this.outer.editorScreen.binding.animation.setVisibility(View.GONE);
        this.outer.editorScreen.showNoTemplateDialog();
    }
}
