/*
 * Shows a live back-camera preview with an overlay image drawn over it, so a photo can be lined up
 * with the overlay before capture. The overlay comes from the "data" extra when present, otherwise
 * from the default in imageUrl, and Glide loads it. A captured picture is decoded, saved to hidden
 * storage and then shown in OverlayImageConfirmationFragment by its saved path. The switch and
 * capture buttons use external listeners that act back on this activity.
 */
package com.dorberia.dressup.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.draviza.mediation.constants.PlaceholderName;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.dorberia.dressup.R;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.databinding.ActivityImageOverlayBinding;
import com.dorberia.dressup.fragment.OverlayImageConfirmationFragment;
import com.dorberia.dressup.util.EventType;
import com.dorberia.dressup.util.SaveImages;
import com.dorberia.dressup.util.ScreenIDs;
import com.dorberia.dressup.util.log_manager.EventCreator;
import com.dorberia.dressup.util.log_manager.LogManager;

import app.listeners.EditorClickListener;
import app.listeners.ImageOverlayAdsCallback;
import app.listeners.OverlayClickListener;

public class ImageOverlayActivity extends AppCompatActivity {
        public String imageUrl = "https://cdn.example/android/devTemplates/Arabian/Arabian10foreground.png";
        public ActivityImageOverlayBinding binding;
        public static final int REQUEST_CODE = 0;
        public SaveImages saveImages;
        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                binding = ActivityImageOverlayBinding.inflate(getLayoutInflater());
                setContentView(binding.getRoot());
                LogManager.getInstance().log(this,EventCreator.getInstance().createEvent(ScreenIDs.IMAGE_OVERLAY_ACTIVITY, EventType.SCREEN,"PhotoShoot"));
                // The interstitial is loaded at start with an ImageOverlayAdsCallback bound to
                // this activity, so it is ready before any later request to show it.
                AdsManager.getInstance().loadInterstitial(ImageOverlayActivity.this,new ImageOverlayAdsCallback(ImageOverlayActivity.this), PlaceholderName.Settings, true);
                saveImages = new SaveImages(this);
                if(getIntent().getStringExtra("data") != null){
                        imageUrl = getIntent().getStringExtra("data");
                }
                // Glide fetches and decodes the overlay off the main thread and sets it into the
                // overlay view when it is ready.
                Glide.with(this).load(imageUrl).into(binding.overlay);
                try {
                        // Binding the camera to this activity's lifecycle lets the view open and
                        // close the camera as the activity resumes and pauses, with no manual
                        // calls.
                        binding.camera.setLifecycleOwner(this);
                        binding.camera.setFacing(Facing.BACK);
                        binding.camera.setMode(Mode.PICTURE);
                        binding.camera.setFlash(Flash.AUTO);
                        binding.camera.setPlaySounds(true);
                        binding.camera.addCameraListener(new CameraListener() {
                                @Override
                                public final void onPictureTaken(@NonNull PictureResult result) {
                                        // The picture arrives as compressed bytes, which are
                                        // decoded into a Bitmap so SaveImages can write it.
                                        Bitmap recentImageFile = BitmapFactory.decodeByteArray(result.getData(), 0, result.getData().length);
                                        if(saveImages.saveImageToHiddenStorage(recentImageFile,true)) {
                                                // The fragment receives the path that SaveImages
                                                // recorded for this save; if saving fails, no
                                                // fragment is shown.
                                                openFragment(OverlayImageConfirmationFragment.newInstance(saveImages.getImagePath()), R.id.fragment_container);
                                        }
                                }
                        });
                } catch(Exception e){
            e.printStackTrace();
                        Toast.makeText(this, getString(R.string.camera_not_available), Toast.LENGTH_SHORT).show();
                        finish();
            }
            binding.switchImage.setOnClickListener(new EditorClickListener(this,1));
            binding.capturebutton.setOnClickListener(new OverlayClickListener(this,0));
        }

        /**
         * Adds rather than replaces, so the camera screen stays underneath and back pops the
         * fragment to return to it. commitAllowingStateLoss lets the commit go through even after
         * the activity has saved its state, which a late picture callback could hit; the cost is
         * that the transaction is not restored.
         */
        public void openFragment(@NonNull final Fragment fragment, @IdRes int containerId) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(containerId, fragment);
                transaction.addToBackStack(null);
                transaction.commitAllowingStateLoss();
        }

}
