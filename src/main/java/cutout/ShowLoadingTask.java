/*
 * Makes the loading overlay visible and starts the given animation in the view with id
 * animateToEnd, which is looked up from the activity on each run.
 */
package cutout;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.dorberia.dressup.R;
import com.dorberia.dressup.activities.removeBackground.MainCutOutActivity;

/**
 * Shows the cut-out screen's loading overlay with the given Lottie animation while the picture is
 * saved.
 */
public final class ShowLoadingTask implements Runnable {
    public final MainCutOutActivity activity;
    public final Integer animationRes;

    public ShowLoadingTask(MainCutOutActivity activity, Integer animationRes) {
        this.activity = activity;
        this.animationRes = animationRes;
    }

    @Override
    public final void run() {
        activity.loadingModal.setVisibility(View.VISIBLE);
        LottieAnimationView animationView = activity.findViewById(R.id.animateToEnd);
        // animationRes must not be null: it is unboxed to the int that setAnimation takes.
        animationView.setAnimation(animationRes);
        animationView.playAnimation();
    }
}
