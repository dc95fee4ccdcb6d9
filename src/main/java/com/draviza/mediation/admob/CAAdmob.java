/*
 * Starts the Google Mobile Ads SDK once per process through a lazily created singleton, then tells
 * the adapters that asked. Two flags track progress: initialized ends every later call at once,
 * while initializing puts callers that arrive during start-up on a waiting list. The first
 * caller's listener hears first, then each waiting listener in arrival order, all with success
 * true. Test device ids collect in one list, and the whole list goes to the SDK on each addition.
 */
package com.draviza.mediation.admob;

import android.app.Activity;
import android.content.Context;

import com.draviza.mediation.CALogManager;
import com.draviza.mediation.listeners.AdNetworkInitializeListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The Google Mobile Ads SDK shared by all AdMob adapters. The first adapter to initialize starts
 * it; it and any adapter that initializes while it is starting are told when it is ready.
 */
public class CAAdmob {

    /**
     * Created on the first Instance() call and reused afterwards; the adapters reach the shared
     * SDK state only through it.
     */
    public static CAAdmob instance;
    public boolean initialized = false;
    public boolean initializing = false;
    public List<String> testDeviceIds = new ArrayList<>();
    private final List<AdNetworkInitializeListener> pendingListeners = new ArrayList<>();

    public static CAAdmob Instance() {
        if (instance == null) {
            instance = new CAAdmob();
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize(Activity activity, String appID, boolean isTest, final AdNetworkInitializeListener listener) {
        if (initialized)
            return;
        // A caller that arrives while the SDK is starting does not start it again; its listener
        // waits for the first start to complete, and a null listener is dropped.
        if (initializing) {
            if (listener != null)
                pendingListeners.add(listener);
            return;
        }
        initializing = true;
        CALogManager.Instance().Log(CALogManager.LogType.INFO, "CAAdmob", "initialize", "appID ", appID);
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                initialized = true;
                initializing = false;
                if (listener != null)
                    listener.onAdNetworkInitialized(true);
                // The list is copied, then cleared, so the loop walks a snapshot and the shared
                // list is already empty when the waiting listeners run.
                List<AdNetworkInitializeListener> waiting = new ArrayList<>(pendingListeners);
                pendingListeners.clear();
                for (AdNetworkInitializeListener pending : waiting)
                    pending.onAdNetworkInitialized(true);
            }
        });
    }

    public AdRequest createAdRequest(Context context) {
        return new AdRequest.Builder().build();
    }

    /**
     * Requests from the given devices get AdMob's test ads.
     */
    public void addAdmobTestDevice(String deviceID) {
        // Duplicates are skipped, but the configuration is set again with the full list each time;
        // adding A, then B, then A leaves [A, B].
        if (!testDeviceIds.contains(deviceID))
            testDeviceIds.add(deviceID);
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());
    }
}
