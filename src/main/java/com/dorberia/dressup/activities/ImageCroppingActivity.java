/*
 * Lets the user take a camera photo or choose an image and crop it at a chosen aspect ratio before
 * saving. onCreate builds the screen and then calls launchImageSource, which either starts the
 * camera through cameraLauncher or opens a chooser whose result returns through onActivityResult.
 * A camera shot goes straight to the editor, while a chosen image is loaded into the crop panel
 * and the ratio row appears. The ratio row is a set of text views that share one
 * RatioClickListener, which keeps selectedRatioView as the only highlighted entry and passes the
 * matching aspect ratio to the crop panel. Done saves the crop and moves on to the saved-crops
 * list.
 */
package com.dorberia.dressup.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.draviza.mediation.constants.PlaceholderName;
import com.dorberia.dressup.R;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.databinding.ActivityImageCroppingBinding;
import com.dorberia.dressup.util.AspectRatio;
import com.dorberia.dressup.util.EventType;
import com.dorberia.dressup.util.RatioText;
import com.dorberia.dressup.util.SaveImages;
import com.dorberia.dressup.util.ScreenIDs;
import com.dorberia.dressup.util.log_manager.EventCreator;
import com.dorberia.dressup.util.log_manager.LogManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageCroppingActivity extends AppCompatActivity {

    /**
     * Request code passed to startActivityForResult for the gallery chooser; onActivityResult only
     * acts on results that carry this code.
     */
    public static final int PICK_IMAGE = 1;

    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public Handler handler = new Handler(Looper.getMainLooper());
    public ProgressDialog progressDialog;

    public ActivityImageCroppingBinding binding;
    public TextView selectedRatioView;
    public final RatioClickListener ratioClickListener = new RatioClickListener();
    public SaveImages saveImages;
    /**
     * Registered as a field initializer so registration happens before the activity is started,
     * which the result API requires. The callback reads imageUri, so launchImageSource must set it
     * before launching; a false result leaves this screen open and deletes the empty entry.
     */
    public final ActivityResultLauncher<Uri> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.TakePicture(), result -> {
                if (result == true) {
                    // The editor reads the photo's file path from "image_path" (the media store
                    // row's DATA path, as SaveImages.getPath resolves it). Finishing removes this
                    // screen from the back stack.
                    Intent i = new Intent(ImageCroppingActivity.this, EditorAActivity.class);
                    i.putExtra("image_path", saveImages.getPath(ImageCroppingActivity.this.imageUri));
                    i.putExtra("Indicator", 1);
                    startActivity(i);
                    finish();
                } else if (ImageCroppingActivity.this.imageUri != null) {
                    getContentResolver().delete(ImageCroppingActivity.this.imageUri, null, null);
                    ImageCroppingActivity.this.imageUri = null;
                }
            }
    );
    /**
     * MediaStore entry that launchImageSource creates as the camera's output target and that
     * cameraLauncher's callback reads back.
     */
    public Uri imageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("image_uri");
        }
        binding = ActivityImageCroppingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        LogManager.getInstance().log(this,EventCreator.getInstance().createEvent(ScreenIDs.IMAGE_CROPPING_ACTIVITY, EventType.SCREEN,"ImageCroppingScreen"));
        setProgressDialog();
        saveImages = new SaveImages(this);
        AdsManager.getInstance().showBanner(this, binding.bannerAdView, PlaceholderName.Activity3);
        binding.back.setOnClickListener(view -> {
            onBackPressed();
        });
        // If the crop panel has no image or saving fails, nothing happens and the user stays on
        // this screen.
        binding.done.setOnClickListener(view -> {
            Bitmap croppedImage = binding.cropPanel.getCroppedImage();
            if(croppedImage != null) {
                if (saveImages.saveImageToHiddenStorage(croppedImage, false)) {
                    // Recycling is posted to the main thread so it runs after this click handler
                    // returns, once saving no longer needs the bitmap.
                    handler.post(() -> {
                        croppedImage.recycle();
                    });
                    Intent i = new Intent(ImageCroppingActivity.this, MyCroppedImagesActivity.class);
                    i.putExtra("key","1");
                    startActivity(i);
                    finish();
                }
            }
        });
        // The source picker opens as soon as the screen is first created, so the camera or chooser
        // appears before the crop panel is used.
        if (savedInstanceState == null) {
            launchImageSource();
        }
        binding.pickImage.setOnClickListener(view -> {
            launchImageSource();
        });
        // Clears any views declared in the layout so the row holds only the entries built below,
        // one per RatioText value in enum order.
        binding.ratioListGroup.removeAllViews();
        LinearLayout.LayoutParams ratioDimen = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ratioDimen.gravity = Gravity.CENTER;
        // Margins are in pixels, which puts 40 pixels between neighbouring entries.
        ratioDimen.leftMargin = 20;
        ratioDimen.rightMargin = 20;

        for (int i = 0, j = RatioText.values().length; i < j; i++) {
            RatioText ratioText = RatioText.values()[i];

            TextView ratioTextView = new TextView(this);
            highlightRatioText(ratioTextView, false);
            ratioTextView.setTextSize(15);
            ratioTextView.setTextColor(getResources().getColor(R.color.black));
            ratioTextView.setAllCaps(true);
            ratioTextView.setTypeface(ratioTextView.getTypeface(), Typeface.BOLD);
            ratioTextView.setText(getResources().getText(ratioText.getRatioTextId()));

            binding.ratioListGroup.addView(ratioTextView, ratioDimen);

            // The first enum value starts as the selection. This needs RatioText to have at least
            // one value, or the highlight after the loop has no view to act on.
            if (i == 0) {
                selectedRatioView = ratioTextView;
            }

            // The tag carries the enum value so RatioClickListener can map a tapped view back to
            // its ratio without a lookup.
            ratioTextView.setTag(RatioText.values()[i]);
            ratioTextView.setOnClickListener(ratioClickListener);
        }

        highlightRatioText(selectedRatioView, true);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("image_uri", imageUri);
    }

    public final void launchImageSource() {
        // The "is_camera" extra decides the source; when it is absent, the gallery chooser is
        // used.
        if (getIntent().getBooleanExtra("is_camera", false)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Inserting an empty row yields a content Uri that the camera writes the full-size
                // photo into.
                imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                cameraLauncher.launch(imageUri);
            } else {
                Toast.makeText(this, "Camera Permission is not Granted", Toast.LENGTH_SHORT).show();
                // Without camera permission the screen closes, because this branch has no other
                // source to fall back to.
                finish();
            }
        } else {
            Intent getIntent = new Intent(Intent.ACTION_GET_CONTENT);
            getIntent.setType("image/*");
            Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickIntent.setType("image/*");
            Intent chooserIntent = Intent.createChooser(getIntent, "Select Image");
            // The selected image comes back in onActivityResult under PICK_IMAGE.
            startActivityForResult(chooserIntent, PICK_IMAGE);
        }
    }

    /**
     * Only the text color changes: primary for the selected entry and black otherwise. Size and
     * typeface set in onCreate stay as they are.
     */
    public final void highlightRatioText(TextView textView, boolean highlight) {
        int textColorResId;

        if (highlight) {
            textColorResId = R.color.primary;
        }else {
            textColorResId = R.color.black;
        }
        int textColor = ContextCompat.getColor(this, textColorResId);
        textView.setTextColor(textColor);
    }

    public final class RatioClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            // Clearing the previous highlight first keeps exactly one entry highlighted, even when
            // the same entry is tapped again.
            highlightRatioText(selectedRatioView, false);

            TextView clickedRadioText = (TextView) view;
            highlightRatioText(clickedRadioText, true);
            selectedRatioView = clickedRadioText;

            final RatioText ratioText = (RatioText) clickedRadioText.getTag();
            final boolean isFree = (ratioText == RatioText.FREE);

            // FREE lets the crop window take any shape; every other entry fixes the window to its
            // AspectRatio's X to Y proportion.
            if (isFree) {
                binding.cropPanel.setFixedAspectRatio(false);

            } else {
                AspectRatio aspectRatio = ratioText.getAspectRatio();
                binding.cropPanel.setAspectRatio(aspectRatio.getAspectX(), aspectRatio.getAspectY());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of data is checked. A result with no data closes this screen rather
        // than leaving an empty crop panel.
        if (requestCode == PICK_IMAGE && data != null) {
            // The image loads in the background. Hiding the pick button and showing the ratio row
            // switch the screen from choosing to cropping.
            binding.cropPanel.setImageUriAsync(data.getData());
            binding.pickImage.setVisibility(View.GONE);
            binding.ratioListGroup.setVisibility(View.VISIBLE);
        } else if (requestCode == PICK_IMAGE && data == null) {
            finish();
        }
    }

    /**
     * Configures a spinner dialog that back press or an outside touch cannot dismiss; this method
     * does not show it.
     */
    public void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Making the things ready...");
        progressDialog.setTitle("Loading Cropped Image");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
    }

}
