/*
 * Click listener whose mode picks the type of target and the action. Mode 0 logs a Next tap on
 * editor B, saves the sticker view as an image with borders hidden, and opens EditorCActivity with
 * the saved path. Mode 1 logs the tap and saves the image named by the with_water_mark extra. Mode
 * 2 calls undo on the cut-out screen's draw view. Mode 3 opens MyCroppedImagesActivity. Any other
 * mode opens the subscription screen.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.dorberia.dressup.activities.EditorBActivity;
import com.dorberia.dressup.activities.EditorCActivity;
import com.dorberia.dressup.activities.MyCroppedImagesActivity;
import com.dorberia.dressup.activities.RemoveWaterMarkActivity;
import com.dorberia.dressup.activities.SubscriptionActivity;
import com.dorberia.dressup.activities.removeBackground.MainCutOutActivity;
import com.dorberia.dressup.fragment.ChooseImageFragment;
import com.dorberia.dressup.fragment.StickersViewPagerFragment;
import com.dorberia.dressup.util.EventType;
import com.dorberia.dressup.util.SaveImages;
import com.dorberia.dressup.util.ScreenIDs;
import com.dorberia.dressup.util.log_manager.EventCreator;
import com.dorberia.dressup.util.log_manager.LogManager;

import java.util.Objects;

public final class ToolbarClickListener2 implements View.OnClickListener {
    public final int mode;
    public final Object target;

    /**
     * The target must be an EditorBActivity, RemoveWaterMarkActivity, MainCutOutActivity or
     * ChooseImageFragment for modes 0 to 3, and a StickersViewPagerFragment otherwise.
     */
    public ToolbarClickListener2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                EditorBActivity activity = (EditorBActivity) target;
                int defaultIndex = EditorBActivity.DEFAULT_INDEX;
                Objects.requireNonNull(activity);
                LogManager.getInstance().log(activity, EventCreator.getInstance().createEvent(ScreenIDs.EDITOR_B_ACTIVITY, EventType.ICON, "Next"));
                // Borders are hidden before saveImage captures the view, then shown again after
                // the save attempt.
                activity.binding.stickerView.showBorder(false);
                Bitmap croppedImage = activity.binding.stickerView.saveImage();
                activity.saveImages = new SaveImages(activity);
                // EditorCActivity opens only if the hidden-storage save succeeds; the borders come
                // back either way.
                if (activity.saveImages.saveImageToHiddenStorage(croppedImage, true)) {
                    Intent intent = new Intent(activity, EditorCActivity.class);
                    intent.putExtra("filepath", activity.saveImages.getImagePath());
                    activity.startActivity(intent);
                }
                activity.binding.stickerView.showBorder(true);
                return;
            }
            case 1: {
                RemoveWaterMarkActivity activity = (RemoveWaterMarkActivity) target;
                int defaultValue = RemoveWaterMarkActivity.DEFAULT_VALUE;
                Objects.requireNonNull(activity);
                LogManager.getInstance().log(
                        activity,
                        EventCreator.getInstance()
                                .createEvent(ScreenIDs.REMOVE_WATERMARK_ACTIVITY, EventType.BTN, "SaveWithWaterMark")
                );
                // The bitmap is decoded from the file path carried in the with_water_mark intent
                // extra.
                activity.saveAndShowResult(BitmapFactory.decodeFile(activity.getIntent().getExtras().getString("with_water_mark")));
                return;
            }
            case 2: {
                MainCutOutActivity activity = (MainCutOutActivity) target;
                activity.drawView.undo();
                return;
            }
            case 3: {
                ChooseImageFragment fragment = (ChooseImageFragment) target;
                int defaultIndex = ChooseImageFragment.DEFAULT_INDEX;
                // An Indicator of 2 launches through galleryLauncher, and any other value uses
                // plain startActivity. Both intents pass the same Indicator on.
                if (fragment.getArguments().getInt("Indicator") == 2) {
                    Intent myCropIntent = new Intent(fragment.requireContext(), MyCroppedImagesActivity.class);
                    myCropIntent.putExtra("Indicator", fragment.getArguments().getInt("Indicator"));
                    fragment.galleryLauncher.launch(myCropIntent);
                } else {
                    Intent myCropIntent = new Intent(fragment.requireContext(), MyCroppedImagesActivity.class);
                    myCropIntent.putExtra("Indicator", fragment.getArguments().getInt("Indicator"));
                    fragment.startActivity(myCropIntent);
                }
                return;
            }
            default: {
                StickersViewPagerFragment fragment = (StickersViewPagerFragment) target;
                int defaultType = StickersViewPagerFragment.DEFAULT_TYPE;
                Objects.requireNonNull(fragment);
                // The intent is built from the host activity, so the fragment must be attached
                // when clicked.
                Intent subscriptionIntent = new Intent(fragment.requireActivity(), SubscriptionActivity.class);
                fragment.startActivity(subscriptionIntent);
            }
        }
    }
}
