/*
 * Lists the crops saved to hidden storage and sends a tapped one either back to the caller or on
 * to the editor. onCreate loads the paths once into croppedImagePaths and passes them to
 * CroppedImagesAdapter, which reports a tap through onCroppedImageSelected. The "Indicator" extra
 * decides the route: 2 returns the path as an activity result, and any other value opens
 * EditorAActivity. The AdsCallback methods are empty.
 */
package com.dorberia.dressup.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dorberia.dressup.R;
import com.dorberia.dressup.adapter.CroppedImagesAdapter;
import com.dorberia.dressup.callbacks.AdsCallback;
import com.dorberia.dressup.callbacks.OnCroppedImageSelected;
import com.dorberia.dressup.databinding.ActivityMyCroppedImagesBinding;
import com.dorberia.dressup.util.ContentDB;
import com.dorberia.dressup.util.EventType;
import com.dorberia.dressup.util.SaveImages;
import com.dorberia.dressup.util.ScreenIDs;
import com.dorberia.dressup.util.log_manager.EventCreator;
import com.dorberia.dressup.util.log_manager.LogManager;

import app.listeners.CroppedImagesBackClickListener;

import java.util.List;

public class MyCroppedImagesActivity extends AppCompatActivity implements OnCroppedImageSelected, AdsCallback {
    public ActivityMyCroppedImagesBinding binding;
    public static final int DEFAULT_INDEX = 0;
    public List<String> croppedImagePaths;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityMyCroppedImagesBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        LogManager.getInstance().log(this,EventCreator.getInstance().createEvent(ScreenIDs.MY_CROPPED_IMAGES_ACTIVITY, EventType.SCREEN,"MyCroppedImagesScreen"));
        getString(R.string.base_url);
        binding.backBtn.setOnClickListener(new CroppedImagesBackClickListener(this,2));
        // The list is read once here, so crops saved while this screen stays open do not appear
        // until it is recreated.
        croppedImagePaths = new SaveImages(this).loadImageFromHiddenStorage();
        CroppedImagesAdapter adapter = new CroppedImagesAdapter(croppedImagePaths, this, this);
        binding.myCroppedRv.setAdapter(adapter);
        // The empty-state view is only ever turned on here; with one or more crops it keeps the
        // visibility set in its layout.
        if(croppedImagePaths.isEmpty()) {
            binding.noImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCroppedImageSelected(String croppedImagePath) {
        // A missing extra defaults to 1, so only callers that pass 2 get a result. With 2, the
        // path is returned under "path" with RESULT_OK and this screen closes.
        if(getIntent().getIntExtra("Indicator", 1) == 2) {
            final Intent data = new Intent();
            data.putExtra("path",croppedImagePath);
            setResult(RESULT_OK,data);
            finish();
        }
        else {
            // This branch does not finish, so back from the editor returns to this list.
            ContentDB.getInstance(getApplicationContext(), false).setScreenLocation("1");
            Intent i = new Intent(MyCroppedImagesActivity.this, EditorAActivity.class);
            i.putExtra("image_path", croppedImagePath);
            i.putExtra("type", "default");
            i.putExtra("Indicator", 1);
            startActivity(i);
        }
    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onFailedToShow() {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onShown() {

    }
}
