package app.tasks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorberia.dressup.activities.EditorScreen;

/**
 * Starts the given intent from the activity when posted; mode 1 is EditorScreen, whose loading
 * animation, shown during the delay, is hidden once the next screen is started.
 */
public final class DelayedActivityLaunchTask implements Runnable {
    public final Activity activity;
    public final Intent intent;
    public final int mode;

    public DelayedActivityLaunchTask(Activity activity, Intent intent, int mode) {
        this.activity = activity;
        this.intent = intent;
        this.mode = mode;
    }

    @Override
    public final void run() {
        activity.startActivity(intent);
        if (mode == 1) {
            ((EditorScreen) activity).binding.animation.setVisibility(View.GONE);
        }
    }
}
