package com.github.appintro;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.draviza.mediation.constants.PlaceholderName;
import com.dorberia.dressup.R;
import com.dorberia.dressup.activities.EditorAActivity;
import com.dorberia.dressup.activities.EditorScreen;
import com.dorberia.dressup.activities.MainActivity;
import com.dorberia.dressup.activities.SubscriptionActivity;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.fragment.ChooseImageFragment;
import com.dorberia.dressup.fragment.ItemDisplayFragment;
import com.dorberia.dressup.util.EventType;
import com.dorberia.dressup.util.ScreenIDs;
import com.dorberia.dressup.util.log_manager.EventCreator;
import com.dorberia.dressup.util.log_manager.LogManager;

/**
 * Click dispatcher; mode picks the target type: 1 EditorAActivity (back), 2 AlertDialog (dismiss),
 * 3 EditorScreen (layers panel), 5 MainActivity (make your template), 7 ItemDisplayFragment
 * (unlock button). A mismatched target fails the cast on click.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public ClickDispatcher(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 1: {
                EditorAActivity activity = (EditorAActivity) target;
                activity.onBackPressed();
                return;
            }
            case 2: {
                AlertDialog dialog = (AlertDialog) target;
                dialog.dismiss();
                return;
            }
            case 3: {
                EditorScreen activity = (EditorScreen) target;
                LogManager.getInstance().log(activity, EventCreator.getInstance().createEvent(ScreenIDs.EDITOR_ACTIVITY, EventType.ICON, "Layers"));
                // Toggles the layers panel between GONE and VISIBLE.
                if (activity.binding.frameLayout.getVisibility() == View.GONE) {
                    activity.binding.frameLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.frameLayout.setVisibility(View.GONE);
                }
                return;
            }
            case 5: {
                MainActivity activity = (MainActivity) target;
                LogManager.getInstance().log(activity, EventCreator.getInstance().createEvent(ScreenIDs.HOME_ACTIVITY, EventType.BTN, "MakeYourTemplate"));
                // The image chooser opens over the home content, on the back stack.
                activity.openFragment(ChooseImageFragment.newInstance(), R.id.chosse_img_frame);
                return;
            }
            default: {
                ItemDisplayFragment fragment = (ItemDisplayFragment) target;
                // Type 1 unlocks by the rewarded video loaded for this fragment, type 2 through
                // the subscription screen.
                if (fragment.item.getType() == 1) {
                    AdsManager.getInstance().showRewarded(fragment.requireActivity(), fragment, PlaceholderName.About);
                } else if (fragment.item.getType() == 2) {
                    fragment.startActivity(new Intent(fragment.requireActivity(), SubscriptionActivity.class));
                }
            }
        }
    }
}
