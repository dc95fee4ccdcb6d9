/*
 * Stand-in for ImagePickerActivity of com.github.drjacky.imagepicker (not served here), written
 * from the calls in app/imagepicker/callbacks: launchers f (gallery), g (camera) and h (crop),
 * whose results go to the gallery provider b, the camera provider c and mCropProvider. A provider
 * hands the result it gets back to this activity's caller and closes the picker.
 */
package com.github.drjacky.imagepicker;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

public class ImagePickerActivity extends AppCompatActivity {
    public Provider b = new Provider();
    public Provider c = new Provider();
    public Provider mCropProvider = new Provider();

    public final ActivityResultLauncher<Intent> f = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), r -> { if (b != null) b.handleResult(r); });
    public final ActivityResultLauncher<Intent> g = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), r -> { if (c != null) c.handleResult(r); });
    public final ActivityResultLauncher<Intent> h = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), r -> mCropProvider.handleResult(r));

    public class Provider {
        public void handleResult(ActivityResult result) {
            setResult(result.getResultCode(), result.getData());
            finish();
        }
    }
}
