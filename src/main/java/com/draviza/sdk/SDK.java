/*
 * Runs the DraviZa ad session for the app. start fills ApplicationConstants, starts analytics and
 * asks for the advertising id; whichever way that request answers, startSession then sends the
 * session request with the screen size. The session callbacks store the session in SdkConfig,
 * update the starting and sessionStarted flags, and tell the initialization listener. Once the
 * session runs, shown ads call onAdClick to send click records and reDirectUserToBrowser to open
 * the click address, resolving its redirect through Volley first.
 */
package com.draviza.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.ads.AdNetworkManager;
import app.ads.RedirectResolveRequest;
import app.ads.SessionCallback;
import app.ads.VolleyManager;
import app.log.SdkLogger;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draviza.ca_analytics.CAAnalytics;
import com.draviza.ca_analytics.deviceid.GAIDGenerator;
import com.draviza.ca_analytics.deviceid.GAIDResponseDelegate;
import com.draviza.ca_analytics.helper.HashStringHelper;
import com.draviza.sdk.delegates.DravizaSdkInitializationListener;
import com.draviza.sdk.helper.ActionHelper;
import com.draviza.sdk.model.ApplicationMode;
import com.draviza.sdk.model.BaseCampaign;
import com.draviza.sdk.model.SessionModel;
import com.draviza.sdk.videoads.RedirectUserListener;

import java.util.UUID;

/**
 * The ad network's engine: starts the ad session (after the advertising id is known), and sends
 * clicks and redirects for the ads shown.
 */
public class SDK implements SessionCallback, GAIDResponseDelegate {

    public static final String TAG = "draviza_sdk";
    public static SDK instance;
    public Context context;
    public boolean userConsent;
    /**
     * Empty until the advertising id request answers, and stays empty if it fails; the session and
     * click requests then carry an empty id.
     */
    public String advertisingId = "";
    /**
     * starting is true from start until the session answers. sessionStarted turns true once a
     * session is stored, and nothing in this class sets it back to false.
     */
    public boolean starting;
    public boolean sessionStarted;
    public DravizaSdkInitializationListener initializationListener;

    public static synchronized SDK getInstance() {
        if (instance == null) {
            instance = new SDK();
        }
        return instance;
    }

    /**
     * Records the app, starts the analytics (which records the download once), then asks for the
     * advertising id; the session request follows in success or failure.
     */
    public void start(Context appContext, String appKey, boolean userConsent, DravizaSdkInitializationListener listener) {
        // The listener is stored before the early return. A second start made while one is in
        // progress therefore replaces the first caller's listener, and only the latest listener
        // hears the result.
        initializationListener = listener;
        if (starting || sessionStarted) {
            // A repeat call after success answers at once. A call made while starting waits for
            // the pending result instead of sending a second request.
            if (sessionStarted && listener != null) {
                listener.onInitializationSuccess();
            }
            return;
        }
        starting = true;
        // Only the application context is kept, because this singleton outlives any activity that
        // was passed in.
        context = appContext.getApplicationContext();
        this.userConsent = userConsent;
        ApplicationConstants.context = context;
        ApplicationConstants.appKey = appKey;
        ApplicationConstants.appPackageName = context.getPackageName();
        ApplicationConstants.applicationMode = ApplicationMode.Production;
        // Missing package info is only logged; the version name and code then keep whatever values
        // they held before.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            ApplicationConstants.appVersionName = String.valueOf(info.versionName);
            ApplicationConstants.appVersionCode = String.valueOf(info.versionCode);
        } catch (Exception e) {
            SdkLogger.getInstance().log(TAG, "No package info: " + e, SdkLogger.LogLevel.WARNING, SdkLogger.LogCategory.ALL);
        }
        String uniqueDeviceID = GAIDGenerator.generateUniqueDeviceID(context);
        ApplicationConstants.uniqueDeviceID = uniqueDeviceID != null ? uniqueDeviceID : "";
        CAAnalytics.getInstance().init(context, appKey, ApplicationConstants.sdkPlatform.getValue());
        // Passing this as the delegate is why SDK implements GAIDResponseDelegate; the answer
        // arrives in success or failure below.
        GAIDGenerator.getInstance().generateGAID(context, this);
    }

    public boolean isSessionStarted() {
        return sessionStarted;
    }

    @Override
    public void success(String id) {
        // A null id is stored as empty, so the session request and later click records always
        // receive a non-null string.
        advertisingId = id != null ? id : "";
        startSession();
    }

    @Override
    public void failure(String errorMsg) {
        SdkLogger.getInstance().log(TAG, "No advertising id: " + errorMsg, SdkLogger.LogLevel.WARNING, SdkLogger.LogCategory.ALL);
        startSession();
    }

    public void startSession() {
        // Relies on the context set by start. The current screen width and height in pixels go
        // with the session request.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        AdNetworkManager.getInstance().sendSessionRequest(ApplicationConstants.appKey, ApplicationConstants.uniqueDeviceID,
                advertisingId, metrics.widthPixels, metrics.heightPixels, null, null, this, 5, 0, userConsent,
                context, "startSession", false);
    }

    @Override
    public void onStartNewAdSession(SessionModel currentSessionModel) {
        // The session is stored before sessionStarted is set. By the time isSessionStarted returns
        // true, SdkConfig already holds the session that fetches take campaigns from.
        SdkConfig.getInstance().setSession(currentSessionModel);
        ApplicationConstants.sessionToken = currentSessionModel.sessionToken;
        starting = false;
        sessionStarted = true;
        if (initializationListener != null) {
            initializationListener.onInitializationSuccess();
        }
    }

    @Override
    public void onStartNewAdSessionError(String errorMessage) {
        onError(errorMessage);
    }

    @Override
    public void onPauseNewAdSession(String appKey, SessionModel sessionModel) {
        SdkLogger.getInstance().log(TAG, "Session paused", SdkLogger.LogLevel.INFO, SdkLogger.LogCategory.ALL);
    }

    @Override
    public void onPauseNewAdSessionError(String error) {
        SdkLogger.getInstance().log(TAG, "Session pause failed: " + error, SdkLogger.LogLevel.WARNING, SdkLogger.LogCategory.ALL);
    }

    /**
     * A failed session start, or a failed click record once the session runs.
     */
    @Override
    public void onError(String errorMessage) {
        SdkLogger.getInstance().log(TAG, "Ad server error: " + errorMessage, SdkLogger.LogLevel.ERROR, SdkLogger.LogCategory.ALL);
        // Once the session has started, errors such as a failed click record are only logged, and
        // the initialization listener is not told again. Before that, starting is cleared so a
        // later start call can try again.
        if (!sessionStarted) {
            starting = false;
            if (initializationListener != null) {
                initializationListener.onInitializationError(errorMessage);
            }
        }
    }

    /**
     * Records a click on the campaign shown for the placeholder. sinceLastEvent is the time in ms
     * since its impression or previous click.
     */
    public void onAdClick(BaseCampaign campaign, String placeholderName, boolean devMode, long sinceLastEvent) {
        SdkLogger.getInstance().log(TAG, "Click on " + campaign.getCampaignId() + " for " + placeholderName + " after " + sinceLastEvent + " ms", SdkLogger.LogLevel.INFO, SdkLogger.LogCategory.ALL);
        // Each click carries a new random UUID, the current time in ms as text, the advertising id
        // and its SHA-1 hash. sinceLastEvent is only logged, not sent. This object receives the
        // error callback if the record fails.
        AdNetworkManager.getInstance().sendCampaignClick(8, campaign, placeholderName, UUID.randomUUID().toString(),
                String.valueOf(System.currentTimeMillis()), ApplicationConstants.userSignature, advertisingId,
                HashStringHelper.SHA1(advertisingId), this, context, devMode);
    }

    /**
     * The server has no impression record; impressions are logged.
     */
    public void onImmersiveAdImpression(BaseCampaign campaign, String placeholderName) {
        SdkLogger.getInstance().log(TAG, "Impression of " + campaign.getCampaignId() + " for " + placeholderName, SdkLogger.LogLevel.INFO, SdkLogger.LogCategory.ALL);
    }

    /**
     * Sends the user to the campaign's click address. Unless it is already final (resolved), the
     * address is first asked for the place it redirects to. activity may be null.
     */
    public void reDirectUserToBrowser(BaseCampaign campaign, String placeholderName, Activity activity, boolean resolved, RedirectUserListener listener) {
        // The activity is preferred for opening the address; without one, the application context
        // kept by start is used.
        Context target = activity != null ? activity : context;
        String url = campaign.getClickUrl();
        // An empty click address skips the redirect lookup and goes straight to openUrl. As on
        // every other path, the listener hears whether the address was opened.
        if (TextUtils.isEmpty(url) || resolved) {
            boolean opened = ActionHelper.openUrl(url, target);
            if (listener != null) {
                listener.openedStore(opened);
            }
            return;
        }
        // One object serves as both the success and the error listener, so an address is opened
        // whether or not the redirect lookup succeeds.
        RedirectOpener opener = new RedirectOpener(url, target, listener);
        VolleyManager.getInstance(context).addToRequestQueue(
                new RedirectResolveRequest(RedirectResolveRequest.HttpVerb.GET, url, opener, opener), "redirect " + placeholderName);
    }

    /**
     * Opens where the click address redirects, or the click address itself when it names none.
     */
    public static final class RedirectOpener implements Response.Listener, Response.ErrorListener {
        /**
         * The click address is kept as the fallback target for both callbacks.
         */
        public final String url;
        public final Context context;
        public final RedirectUserListener listener;

        public RedirectOpener(String url, Context context, RedirectUserListener listener) {
            this.url = url;
            this.context = context;
            this.listener = listener;
        }

        @Override
        public void onResponse(Object location) {
            // A null location means no redirect target came back, so the original click address is
            // opened.
            open(location != null ? (String) location : url);
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // A failed lookup still opens the original click address, so the click is not lost.
            open(url);
        }

        public void open(String address) {
            boolean opened = ActionHelper.openUrl(address, context);
            if (listener != null) {
                listener.openedStore(opened);
            }
        }
    }

    /**
     * The session carries no AdChoices image, so there is no path to give.
     */
    public String getImmersiveAdChoicesPath() {
        // Callers always get an empty string here, never null.
        return "";
    }
}
