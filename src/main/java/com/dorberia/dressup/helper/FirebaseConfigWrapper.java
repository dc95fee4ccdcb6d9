/*
 * Sets up Firebase Remote Config with a 3000-second minimum fetch interval and the bundled XML
 * defaults. It starts a fetch-and-activate only while no privacy policy link is stored in the
 * app's shared preferences. Creation goes through getInstance, so the setup and any fetch run once
 * per process, and the completion listener receives this wrapper.
 */
package com.dorberia.dressup.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.dorberia.dressup.R;

import configfetch.ConfigFetchListener;

public class FirebaseConfigWrapper {

    public FirebaseRemoteConfig remoteConfig;
    public FirebaseRemoteConfigSettings configSettings;
    public static FirebaseConfigWrapper instance;
    public SharedPreferences preferences;

    public FirebaseConfigWrapper(Context context) {
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        this.configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3000L)
                .build();
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);

        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // The stored value defaults to an empty string, so on a fresh install the fetch always
        // starts; once a non-empty link is stored, no fetch is made here.
        if (getPrivacyPolicyLink().equals("")) {
            remoteConfig.fetchAndActivate().addOnCompleteListener(new ConfigFetchListener(this));
        } else {
            String link = getPrivacyPolicyLink();
        }
    }

    public static FirebaseConfigWrapper getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseConfigWrapper(context);
        }
        return instance;

    }


    public String getPrivacyPolicyLink() {
        return preferences.getString("PRIVACY_POLICY", "");
    }
}
