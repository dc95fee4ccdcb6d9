/*
 * Routes one click to a target held as a plain Object, casting it by the mode fixed at
 * construction; only modes 2 and 4 are matched, so every other mode, not only 6, takes the
 * fragment branch.
 */
package com.amplifyframework.devmenu;

import android.content.Intent;
import android.view.View;

import com.draviza.mediation.constants.PlaceholderName;
import com.dorberia.dressup.activities.EditorScreen;
import com.dorberia.dressup.activities.MainActivity;
import com.dorberia.dressup.activities.TemplateScreen;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.fragment.ItemDisplayFragment;
import com.dorberia.dressup.util.EventType;
import com.dorberia.dressup.util.ScreenIDs;
import com.dorberia.dressup.util.log_manager.EventCreator;
import com.dorberia.dressup.util.log_manager.LogManager;

/**
 * Click dispatcher; mode picks the target type: 2 EditorScreen (back), 4 MainActivity (outfit
 * templates), 6 ItemDisplayFragment (watch video to unlock). A mismatched target fails the cast on
 * click.
 */
public final class NavigateClickDispatcher implements View.OnClickListener {
    public final Object target;
    /**
     * Read on every click, so one instance always takes the same branch.
     */
    public final int mode;

    public NavigateClickDispatcher(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 2: {
                EditorScreen activity = (EditorScreen) target;
                // Hands the tap to the editor's own back handling, so it behaves as the system
                // back key does.
                activity.onBackPressed();
                return;
            }
            case 4: {
                MainActivity activity = (MainActivity) target;
                LogManager.getInstance().log(activity, EventCreator.getInstance().createEvent(ScreenIDs.HOME_ACTIVITY, EventType.BTN, "OutfitTemplates"));
                // No "Category" extra: TemplateScreen shows every template set and its interstitial.
                activity.startActivity(new Intent(activity, TemplateScreen.class));
                return;
            }
            default: {
                // Reached for any mode but 2 and 4, e.g. mode 6 or 0; requireActivity throws if
                // the fragment is no longer attached to an activity.
                ItemDisplayFragment fragment = (ItemDisplayFragment) target;
                AdsManager.getInstance().showRewarded(fragment.requireActivity(), fragment, PlaceholderName.About);
            }
        }
    }
}
