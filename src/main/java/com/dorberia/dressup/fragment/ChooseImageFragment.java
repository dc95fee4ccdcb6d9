/*
 * Lets the user pick an image and then either stores it in a shared stickers view model or opens
 * an editor screen with its path. The "Indicator" argument chooses the flow: 2 selects the
 * stickers flow and the Activity3 banner, and any other value selects the editor flow and the
 * MainMenu banner. handleSelectedImage branches on the same value. showCropPromptOrLaunch shows a
 * video prompt only in the indicator-2 flow while the crop-animation flag is false; otherwise it
 * calls launchCropper, which starts the cropping activity through cropLauncher.
 */
package com.dorberia.dressup.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import builders.ResourceUriBuilder;

import com.draviza.mediation.constants.PlaceholderName;
import com.dorberia.dressup.R;
import com.dorberia.dressup.activities.EditorAActivity;
import com.dorberia.dressup.activities.ImageCroppingActivity;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.databinding.ChosseImageFragmentBinding;
import com.dorberia.dressup.util.AnimationLogic;
import com.dorberia.dressup.util.ContentDB;
import com.dorberia.dressup.view_model.CustomStickersViewModel;

import app.listeners.ActionClickListener;
import app.listeners.BackClickListener;
import app.listeners.LoopingPreparedListener;
import app.listeners.ToolbarClickListener;
import app.listeners.ToolbarClickListener2;

import handlers.CropResultCallback;
import handlers.GalleryResultCallback;
import handlers.ProceedClickListener;

public class ChooseImageFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;
    /**
     * registerForActivityResult must run before the fragment reaches CREATED; a field initializer
     * runs at construction, so that holds, and the returned launcher is what later starts the
     * gallery activity.
     */
    public ActivityResultLauncher<Intent> galleryLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new GalleryResultCallback(this, 0));
    /**
     * Registered the same way as galleryLauncher; launchCropper is the only caller of launch()
     * shown here.
     */
    public ActivityResultLauncher<Intent> cropLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new CropResultCallback(this, 0));
    /**
     * Reassigned on every onCreateView, so it always refers to the most recently inflated view
     * hierarchy.
     */
    public ChosseImageFragmentBinding binding;
    /**
     * launchCropper copies this flag into the "is_camera" extra; it stays false unless code
     * outside this class sets it.
     */
    public boolean cameraMode = false;
    /**
     * Assigned only when Indicator is 2 and stays null otherwise; handleSelectedImage dereferences
     * it only in that same branch.
     */
    public CustomStickersViewModel stickersViewModel;

    public static ChooseImageFragment newInstance() {
        return new ChooseImageFragment();
    }

    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Callers must supply an arguments bundle with "Indicator" before the view is created,
        // because newInstance sets none and getArguments() is read without a null check.
        binding = ChosseImageFragmentBinding.inflate(inflater, container, false);
        // Check activity indicator and load banner ad accordingly
        if (getArguments().getInt("Indicator") == 2) {
            // Scoped to the activity, so any fragment that gets CustomStickersViewModel from the
            // same activity sees the same instance and the Uri stored in handleSelectedImage.
            stickersViewModel = new ViewModelProvider(requireActivity()).get(CustomStickersViewModel.class);
            AdsManager.getInstance().showBanner(requireActivity(), binding.bannerAd, PlaceholderName.Activity3);
        } else {
            AdsManager.getInstance().showBanner(requireActivity(), binding.bannerAd, PlaceholderName.MainMenu);
        }

        // Set click listeners
        binding.crossIconIv.setOnClickListener(new BackClickListener(this, 3));

        binding.icCamera.setOnClickListener(new BackClickListener(this, 2));

        binding.icGallery.setOnClickListener(new ActionClickListener(this, 2));

        binding.myCrop.setOnClickListener(new ToolbarClickListener2(this, 3));

        return binding.getRoot();
    }

    /**
     * In the indicator-2 flow it only stores the Uri and leaves this fragment showing; otherwise
     * it records screen location "1", opens EditorAActivity with the Uri's path, and pops the back
     * stack in both outcomes.
     */
    public final void handleSelectedImage(Uri imageUri) {
        int indicator = getArguments().getInt("Indicator");
        if (indicator == 2) {
            stickersViewModel.setImageForRemove(imageUri);
        } else {
            ContentDB.getInstance(requireActivity().getApplicationContext(), false)
                    .setScreenLocation("1");

            // Uri.getPath() returns null for opaque URIs, and in that case a toast is shown
            // instead of opening the editor.
            String imagePath = imageUri.getPath();

            if (imagePath != null) {
                Intent intent = new Intent(requireActivity(), EditorAActivity.class);
                intent.putExtra("image_path", imagePath);
                intent.putExtra("type", "default");
                // The editor always receives Indicator 1 from here; this branch runs only when
                // this fragment's own indicator is not 2.
                intent.putExtra("Indicator", 1);

                startActivity(intent);
            } else {
                Toast.makeText(
                                requireActivity(),
                                getString(R.string.exception_message),
                                Toast.LENGTH_SHORT)
                        .show();
            }
            // Runs after either the startActivity or the toast, so this screen is removed even
            // when no path was available.
            requireActivity().getSupportFragmentManager().popBackStack();
        }

    }

    /**
     * The getActivity() check makes this a no-op while detached, where requireContext() would
     * otherwise throw.
     */
    public final void launchCropper() {
        if (getActivity() != null) {
            Intent intent = new Intent(requireContext(), ImageCroppingActivity.class);

            // Both branches launch the same intent; only the boolean extra differs, and it always
            // equals cameraMode.
            if (cameraMode) {
                intent.putExtra("is_camera", true);
                cropLauncher.launch(intent);
            } else {
                intent.putExtra("is_camera", false);
                cropLauncher.launch(intent);
            }
        }
    }

    /**
     * The prompt needs both conditions: for example, Indicator 1 launches the cropper directly
     * whatever the animation flag holds, and Indicator 2 with the flag already true does the same.
     */
    public final void showCropPromptOrLaunch() {
        if (!AnimationLogic.getInstance(requireActivity().getApplicationContext()).isCropAnimationShow() && (getArguments().getInt("Indicator") == 2)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            // The dialog is shown before setContentView because the window content is replaced
            // only after show(). Cancelable is set on the dialog itself, since the builder has
            // already created it.
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

            LayoutInflater inflater = getLayoutInflater();
            View alertDialogLayout = inflater.inflate(R.layout.crop_fragment_animation, null);
            alertDialog.getWindow().setContentView(alertDialogLayout);
            alertDialog.setCancelable(false);
            VideoView videoView = alertDialogLayout.findViewById(R.id.video_view);
            String videoPath = ResourceUriBuilder.create("android.resource://")
                    .append(requireActivity().getApplicationContext().getPackageName())
                    .append("/")
                    .append(R.raw.crop_face_video)
                    .toString();

            Uri uri = Uri.parse(videoPath);
            videoView.setVideoURI(uri);
            videoView.start();
            // The same shared listener instance is attached on every call, so no new object is
            // created each time the prompt appears.
            videoView.setOnPreparedListener(LoopingPreparedListener.INSTANCE);

            Button proceedBtn = alertDialogLayout.findViewById(R.id.proceed_btn);
            ImageView cross = alertDialogLayout.findViewById(R.id.ic_close);
            RadioButton dontShow = alertDialogLayout.findViewById(R.id.rb_donot_show);

            // The proceed handler gets the "don't show" radio button and the dialog, and it is the
            // only control here that receives both.
            proceedBtn.setOnClickListener(new ProceedClickListener(this,dontShow,alertDialog));

            // setCancelable(false) blocks back-press and outside-touch dismissal, so this close
            // icon and the proceed button are the only controls in the layout wired to the dialog.
            cross.setOnClickListener(new ToolbarClickListener(alertDialog,5));

        } else {
            // Any exception thrown while building or launching the crop intent is caught here and
            // reported only as a short "Image not selected." toast.
            try {
                this.launchCropper();
            } catch (Exception e) {
                Toast.makeText(requireActivity(), "Image not selected.", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }
}
