/*
 * Everything happens in onCreate: the binding is inflated and set as content, the visit is logged,
 * the back icon and page-load hook are wired, and only then is the link chosen and loaded.
 */
package com.dorberia.dressup.activities;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.dorberia.dressup.databinding.ActivityPrivacyPolicyBinding;
import com.dorberia.dressup.helper.FirebaseConfigWrapper;
import com.dorberia.dressup.util.EventType;
import com.dorberia.dressup.util.ScreenIDs;
import com.dorberia.dressup.util.log_manager.EventCreator;
import com.dorberia.dressup.util.log_manager.LogManager;

import app.listeners.ActionClickListener;

/**
 * Shows the privacy policy page whose link remote config stores, with a progress bar until the
 * page has loaded.
 */
public class PrivacyPolicy extends AppCompatActivity {
    public ActivityPrivacyPolicyBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // On Android 8.0 (API 26) alone the requested orientation stays unset; every other version
        // is locked to portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        LogManager.getInstance().log(this, EventCreator.getInstance().createEvent(ScreenIDs.PRIVACY_POLICY_ACTIVITY,
                EventType.SCREEN, "PrivacyPolicyScreen"));

        binding.icBack.setOnClickListener(new ActionClickListener(this, 0));
        // The client is set before loadUrl so the page-finished hook is in place for the first
        // load.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire more than once, e.g. on redirects; hiding an already
                // hidden bar changes nothing.
                binding.prgressBar.setVisibility(View.GONE);
            }
        });
        // Until the wrapper's first fetch has stored the link, remote config's current value is
        // used.
        FirebaseConfigWrapper configWrapper = FirebaseConfigWrapper.getInstance(getApplicationContext());
        String link = configWrapper.getPrivacyPolicyLink();
        // getPrivacyPolicyLink must return a non-null string here, since isEmpty is called on it
        // directly.
        if (link.isEmpty()) {
            link = configWrapper.remoteConfig.getString("privacy_policy");
        }
        binding.webView.loadUrl(link);
    }
}
