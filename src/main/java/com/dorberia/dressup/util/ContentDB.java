/*
 * Keeps remotely controlled settings in shared preferences and, on creation, can trigger Remote
 * Config fetches whose listeners receive this object. The settings cover an ad network id,
 * interstitial and native ad switches, update flags and a screen location. Each of the six
 * listeners gets its own fetchAndActivate call, and nothing here fixes the order in which they
 * complete. Getters fall back to built-in defaults when nothing is stored.
 */
package com.dorberia.dressup.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.dorberia.dressup.R;

import app.util.ProRemoveHandler;

import contentsync.ContentSyncListener;

import contentsync.ContentUpdateListener;

import contentload.ContentLoadListener;

import contentcheck.ContentCheckListener;
import contentcheck.ContentStatusListener;

public class ContentDB {
    public FirebaseRemoteConfig remoteConfig;
    public FirebaseRemoteConfigSettings configSettings;
    public SharedPreferences preferences;
    public static ContentDB instance;

    /**
     * Uses a one-hour minimum fetch interval on the same default Remote Config instance that
     * FirebaseConfigWrapper configures with 3000 seconds.
     */
    public ContentDB(Context context, boolean isForcedFetch) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        this.configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build();

        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // getA falls back to a fixed non-empty string, so without a forced fetch the fetches run
        // only when an empty string has been stored under A.
        if (isForcedFetch || getA().equals("")) {
            remoteConfig.fetchAndActivate().addOnCompleteListener(new ContentLoadListener(this, 3));
            remoteConfig.fetchAndActivate().addOnCompleteListener(new ContentCheckListener(this));
            remoteConfig.fetchAndActivate().addOnCompleteListener(new ContentSyncListener(this, 3));
            remoteConfig.fetchAndActivate().addOnCompleteListener(new ContentUpdateListener(this));
            remoteConfig.fetchAndActivate().addOnCompleteListener(new ContentStatusListener(this));
            remoteConfig.fetchAndActivate().addOnCompleteListener(new ProRemoveHandler(this));
        }
    }

    /**
     * isForcedFetch only matters on the first call, which builds the instance; later calls return
     * that instance without fetching again, whatever they pass.
     */
    public static ContentDB getInstance(Context context, boolean isForcedFetch) {
        if (instance == null) {
            instance = new ContentDB(context, isForcedFetch);
        }
        return instance;
    }

    public String getA() {
        return preferences.getString("A", "U2tWb2JUaHU1Z1FvR0t5V0g2bzlyTDVv");
    }

    public void setA(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("A", key);
        editor.apply();
    }

    public String getLatestVersion() {
        return preferences.getString("content_updated_version", "");
    }

    /**
     * Defaults to true, so an update is reported as needed until false is stored.
     */
    public boolean getNeedUpdate() {
        return preferences.getBoolean("NEED_UPDATE", true);
    }

    public void setNeedUpdate(boolean update) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("NEED_UPDATE", update);
        editor.apply();
    }

    public String getScreenLocation() {
        return preferences.getString("SCREEN_LOCATION", "1");
    }

    public void setScreenLocation(String screenLocation) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("SCREEN_LOCATION", screenLocation);
        editor.apply();
    }

    /**
     * Returns true once, then false: a stored 0 is not 5, so it writes 5 and returns true, and the
     * next call reads 5 and returns false.
     */
    public boolean getForcedUpdate() {
        if (preferences.getInt("FORCED_UPDATE", 0) == 5) {
            return false;
        }
        setForcedUpdate();
        return true;
    }

    public void setForcedUpdate() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("FORCED_UPDATE", 5);
        editor.apply();
    }


    /**
     * Only the exact string 1 counts as true; a missing value defaults to 0, and any other text is
     * false.
     */
    public boolean getCanProRemove() {
        return preferences.getString("can_pro_remove", "0").equals("1");
    }

    public void setCanProRemove(String can_pro_remove) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("can_pro_remove", can_pro_remove);
        editor.apply();
    }

    public void setAdNetwork(int adNetwork) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("AdNetwork", adNetwork);
        editor.apply();
    }

    /**
     * Defaults to ADMOB's id 2 when no network has been stored.
     */
    public int getAdNetwork() {
        return preferences.getInt("AdNetwork", AdNetwork.ADMOB.getId());
    }

    public void setShowInterstitial(int showInterstitial) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("ShowInterstitialAd", showInterstitial);
        editor.apply();
    }

    /**
     * Both ad switches default to 1 when unset.
     */
    public int getShowInterstitial() {
        return preferences.getInt("ShowInterstitialAd", 1);
    }


    public void setShowNative(int showNative) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("ShowNativeAd", showNative);
        editor.apply();
    }

    public int getShowNative() {
        return preferences.getInt("ShowNativeAd", 1);
    }
}
