/*
 * Previews a finished outfit with its watermark and offers two ways out: save it with the
 * watermark, or watch a rewarded video to save the unwatermarked version. The two image files
 * arrive as paths in the "with_water_mark" and "without_water_mark" extras. This activity is its
 * own RewardedAdCallbacks, so a completed video calls onRewardedCompleted, which decodes the clean
 * file and passes it through saveAndShowResult to SaveImageScreen. When remove-ads has not been
 * bought, a purchase dialog also appears over the screen on entry.
 */
package com.dorberia.dressup.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.draviza.mediation.constants.PlaceholderName;
import com.dorberia.dressup.Interfaces.RewardedAdCallbacks;
import com.dorberia.dressup.R;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.databinding.ActivityRemoveWaterMarkBinding;
import com.dorberia.dressup.util.EventType;
import com.dorberia.dressup.util.FreeTaskManager;
import com.dorberia.dressup.util.SaveImages;
import com.dorberia.dressup.util.ScreenIDs;
import com.dorberia.dressup.util.log_manager.EventCreator;
import com.dorberia.dressup.util.log_manager.LogManager;

import app.listeners.DragDropClickListener;
import app.listeners.ScreenClickListener;
import app.listeners.ToolbarClickListener2;
import app.listeners.ToolbarClickListener3;
import app.listeners.WaterMarkCloseListener;
import app.listeners.WatermarkInterstitialCallback;

import java.io.File;

public class RemoveWaterMarkActivity extends AppCompatActivity implements RewardedAdCallbacks {
    public ActivityRemoveWaterMarkBinding binding;
    public SaveImages saveImages;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRemoveWaterMarkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Loading the rewarded video up front lets it be ready when the remove-watermark button is
        // pressed; onRewardedLoaded marks that button once it is.
        AdsManager.getInstance().loadRewarded(this,this, PlaceholderName.OptionB);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        LogManager.getInstance().log(this,EventCreator.getInstance().createEvent(ScreenIDs.REMOVE_WATERMARK_ACTIVITY, EventType.SCREEN,"ImagePreviewScreen"));
        AdsManager.getInstance().loadInterstitial(RemoveWaterMarkActivity.this,new WatermarkInterstitialCallback(RemoveWaterMarkActivity.this), PlaceholderName.OptionB,true);
        AdsManager.getInstance().showBanner(this,binding.bannerAdView, PlaceholderName.OptionB);
        // Only the watermarked file is displayed; the clean file is read only after a completed
        // video.
        Glide.with(this).load(new File(getIntent().getExtras().getString("with_water_mark"))).into(binding.photoView);
        // Zoom is turned off so the preview stays a fixed, whole view.
        binding.photoView.setZoomable(false);
        SpannableString spannableString = new SpannableString("Save\nwith watermark");
        // Shrinks the second line to three quarters size. "Save\n" takes indices 0 to 4, so the
        // span from 5 to 19 covers exactly "with watermark", the rest of the string.
        spannableString.setSpan(new RelativeSizeSpan(0.75f), 5, 19, 0);
        binding.yes.setText(spannableString);
        binding.yes.setOnClickListener(new ToolbarClickListener2(this,1));
        SpannableString spannableString1 = new SpannableString("Remove Watermark\nWatch Video");
        // The second label works the same way. "Remove Watermark" plus the newline fill indices 0
        // to 16, so 17 to 28 covers "Watch Video" to the end.
        spannableString1.setSpan(new RelativeSizeSpan(0.75f), 17, 28, 0);
        binding.no.setText(spannableString1);
        binding.no.setOnClickListener(new DragDropClickListener(this,2));
        binding.backBtn.setOnClickListener(new ScreenClickListener(this,3));
        if (!FreeTaskManager.getInstance(getApplicationContext()).isRemovedAdPurchased()) {
            LogManager
                    .getInstance()
                    .log(this, EventCreator
                            .getInstance()
                            .createEvent(ScreenIDs.REMOVE_WATERMARK_ACTIVITY,
                                    EventType.DIALOG,"RequestRemoveAdsPurchaseDialog"));
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            AlertDialog alertDialog = alertDialogBuilder.create();
            // show() comes before the window's setContentView because an AlertDialog builds its
            // default content on first show. Setting the custom view afterwards replaces that
            // content instead of being overwritten by it.
            alertDialog.show();
            View dialogView = getLayoutInflater().inflate(R.layout.purchase_remove_ads_dialog, null);
            alertDialog.getWindow().setContentView(dialogView);
            // The dialog is not cancelable, so it closes only through its own two buttons.
            alertDialog.setCancelable(false);
            ImageView removeAds = dialogView.findViewById(R.id.remove_ads);
            ImageView backBtn = dialogView.findViewById(R.id.back_btn);
            removeAds.setOnClickListener(new ToolbarClickListener3(this,4));
            backBtn.setOnClickListener(new WaterMarkCloseListener(this,alertDialog));
        }
    }

    /**
     * saveImages is recreated for each save, and getImagePath is read after saveImage, so the path
     * passed on is the one this save recorded. Finishing keeps the preview from coming back on
     * back press.
     */
    public final void saveAndShowResult(Bitmap bitmap) {
        saveImages = new SaveImages(this);
        this.saveImages.saveImage(bitmap, false);
        Toast.makeText(this, getString(R.string.outfit_ready), Toast.LENGTH_LONG).show();
        Intent i = new Intent(this, SaveImageScreen.class);
        i.putExtra("key", 1);
        i.putExtra("path", this.saveImages.getImagePath());
        startActivity(i);
        finish();
    }

    @Override
    public void onLoadFailure() {
    }

    @Override
    public void onRewardedCompleted() {
        // The reward decodes the clean file from its path extra and runs it through the same save
        // flow.
        Bitmap b = BitmapFactory.decodeFile(getIntent().getExtras().getString("without_water_mark"));
        saveAndShowResult(b);
    }

    @Override
    public void onRewardedLoaded() {
        // The yellow background marks the remove-watermark button once a video has loaded.
        binding.no.setBackgroundColor(getResources().getColor(R.color.yellow));
    }

    @Override
    public void onRewardedFailedToShow() {
        Toast.makeText(this, getString(R.string.on_rewarded_not_available), Toast.LENGTH_SHORT).show();
    }

}
