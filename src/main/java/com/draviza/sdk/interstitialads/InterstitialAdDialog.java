/*
 * Builds a full-screen dialog in the constructor from the campaign image found in CAImageLoader's
 * file cache, and reports its life to DravizaSdk. show reports it shown and stamps shownAt. The
 * first tap on the image reports a click with the time since show. Any dismissal reports it
 * closed. Redirects go through SDK.reDirectUserToBrowser, which answers through openedStore.
 * clickHandled and shownAt are the only state carried between these calls.
 */
package com.draviza.sdk.interstitialads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.log.SdkLogger;

import com.draviza.sdk.DravizaSdk;
import com.draviza.sdk.PlaceholderName;
import com.draviza.sdk.SDK;
import com.draviza.sdk.helper.ActionHelper;
import com.draviza.sdk.model.BaseCampaign;
import com.draviza.sdk.videoads.RedirectUserListener;
import com.guardanis.imageloader.CAImageLoader;

import java.io.File;

/**
 * Full-screen interstitial showing a campaign's cached image with a close button. A tap on the
 * image records the click once and sends the user on when the campaign redirects.
 */
public class InterstitialAdDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener, RedirectUserListener {
    public final Activity activity;
    public final PlaceholderName placeholderName;
    public final BaseCampaign campaign;
    public final ImageView adImage;
    public final TextView closeButton;
    /**
     * Set on the first tap on the image, so later taps still redirect but are never counted again;
     * one dialog counts at most one click.
     */
    public boolean clickHandled;
    /**
     * Milliseconds from System.currentTimeMillis at show; a click reports now minus this, e.g.
     * shown at 1000 and tapped at 3500 gives 2500.
     */
    public long shownAt;

    public InterstitialAdDialog(Activity activity, PlaceholderName placeholderName, BaseCampaign campaign) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.activity = activity;
        this.placeholderName = placeholderName;
        this.campaign = campaign;
        FrameLayout root = new FrameLayout(activity);
        adImage = new ImageView(activity);
        adImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The image comes from the loader's file cache, so it needs to be downloaded already;
        // decodeFile gives null for a file it cannot decode, and the image view is then left
        // empty.
        File image = CAImageLoader.getInstance(activity).getFileCache().getFile(campaign.getImageUrl());
        adImage.setImageBitmap(BitmapFactory.decodeFile(image.getAbsolutePath()));
        adImage.setOnClickListener(this);
        root.addView(adImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        closeButton = new TextView(activity);
        closeButton.setText("X");
        closeButton.setTextColor(Color.WHITE);
        closeButton.setTextSize(22);
        closeButton.setPadding(32, 32, 32, 32);
        closeButton.setOnClickListener(this);
        // Added after the image so FrameLayout draws it on top, in the top end corner.
        root.addView(closeButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        // The dismiss listener catches every way the dialog closes, the close button and the back
        // key alike, so onInterstitialClosed is reported from one place.
        setOnDismissListener(this);
    }

    @Override
    public void show() {
        super.show();
        // Stamped after super.show, so the click delay counts from when the dialog is on screen.
        shownAt = System.currentTimeMillis();
        DravizaSdk.getInstance().onInterstitialShown(placeholderName);
    }

    @Override
    public void onClick(View view) {
        // The close button only dismisses; it is never counted as a click on the campaign.
        if (view == closeButton) {
            dismiss();
            return;
        }
        // The click is reported before any redirect, so the report is out even if the redirect
        // leaves the app.
        if (ActionHelper.shouldTrackClick(clickHandled, campaign)) {
            clickHandled = true;
            SDK.getInstance().onAdClick(campaign, placeholderName.name(), false, System.currentTimeMillis() - shownAt);
            DravizaSdk.getInstance().onInterstitialClicked(placeholderName);
        }
        // Runs on every tap on the image, counted or not.
        if (campaign.isRedirectionEnabled()) {
            SDK.getInstance().reDirectUserToBrowser(campaign, placeholderName.name(), activity, false, this);
        }
    }

    @Override
    public void openedStore(boolean success) {
        // Only logs the outcome; the dialog stays open either way.
        SdkLogger.getInstance().log("InterstitialAdDialog", "Redirect for " + placeholderName + (success ? " opened" : " found no app to open it"), SdkLogger.LogLevel.INFO, SdkLogger.LogCategory.ALL);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DravizaSdk.getInstance().onInterstitialClosed(placeholderName);
    }
}
