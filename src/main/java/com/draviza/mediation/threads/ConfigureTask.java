/*
 * Builds the list of ad network adapters that are present in the app and hands it to the UI side,
 * running as a Callable. getIntegratedAdNetworks maps AdNetworkName values to adapter class names,
 * loads and instantiates each class by reflection, and records the enum value together with the
 * adapter's SDK version. call runs that scan and stores the result as JSON in the shared static
 * ConfigureData.integratedAdNetworks. It then posts a TASK_ID_CONFIGURE_DATA message through the
 * weakly held UiThreadCallback, which must already be set for the message to go out.
 */
package com.draviza.mediation.threads;

import android.os.Message;
import android.util.Log;

import com.draviza.mediation.AdNetwork;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.models.ConfigureData;
import com.draviza.mediation.models.IntegratedAdNetwork;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ConfigureTask implements Callable<Object> {
    /**
     * Held weakly so the task does not keep the callback, and whatever it references, reachable;
     * it is null until setUiThreadCallback is called, and get() returns null once the callback has
     * been collected.
     */
    public WeakReference<UiThreadCallback> callbackRef;

    public ConfigureTask() {
    }

    // Instantiates each known adapter class by name and collects the ones present in the build.
    public final List<IntegratedAdNetwork> getIntegratedAdNetworks() {
        // One entry is added for each enum value whose adapter loads, so an adapter shared by
        // several values appears several times; the list is empty when no adapter class is on the
        // classpath.
        List<IntegratedAdNetwork> config = new ArrayList<IntegratedAdNetwork>();

        // Several enum values map to one class: UNITYADS, UNITYADSREWARDEDVIDEO,
        // UNITYADSSTATICINTERSTITIAL and UNITYADSBANNER all resolve to CAUnityAds, so if that
        // class exists the list gets four entries, each with its own enum value and the same SDK
        // version.
        for (AdNetworkName adNetworkName : AdNetworkName.values()) {
            // Stays null for any enum value without a case below, which makes the loop skip that
            // value.
            String adNetworkString = null;
            switch (adNetworkName) {
                case UNITYADS:
                case UNITYADSREWARDEDVIDEO:
                case UNITYADSSTATICINTERSTITIAL:
                case UNITYADSBANNER:
                    adNetworkString = ("com.draviza.mediation.unityads.CAUnityAds");
                    break;
                case CONSOLIADSREWARDEDVIDEO:
                case DRAVIZA:
                case CONSOLIADSBANNER:
                case CONSOLIADSNATIVE:
                case CONSOLIADSICONAD:
                case CONSOLIADSSTATICINTERSTITIAL:
                    adNetworkString = "com.draviza.mediation.draviza.CAInterstitial";
                    break;
                case ADMOBINTERSTITIAL:
                case ADMOBREWARDEDVIDEO:
                case ADMOBBANNER:
                case ADMOBNATIVEAD:
                case ADMOBSTATICINTERSTITIAL:
                case ADMOBAPPOPENAD:
                case ADMOBREWARDEDINTERSTITIAL:
                    adNetworkString = (
                            "com.draviza.mediation.admob.CAAdmobInterstitial");
                    break;
                case IRONSOURCEBANNER:
                case SUPERSONICINTERSTITIAL:
                case SUPERSONICOFFERWALL:
                case SUPERSONICREWARDEDVIDEO:
                    adNetworkString = (
                            "com.draviza.mediation.ironsource.CASupersonicInterstitial");
                    break;
                case APPLOVININTERSTITIAL:
                case APPLOVINREWARDEDVIDEO:
                case APPLOVINBANNER:
                    adNetworkString = (
                            "com.draviza.mediation.applovin.CAAppLovinInterstitial");
                    break;
                case CHARTBOOST:
                case CHARTBOOSTREWARDEDVIDEO:
                case CHARTBOOSTBANNER:
                    adNetworkString = (
                            "com.draviza.mediation.chartboost.CAChartBoost");
                    break;
                case ADCOLONYREWARDEDVIDEO:
                case ADCOLONY:
                case ADCOLONYSTATICINTERSTITIAL:
                    adNetworkString = (
                            "com.draviza.mediation.adcolony.CAAdColonyInterstitial");
                    break;
                case TAPJOYREWARDED:
                case TAPJOYADS:
                    adNetworkString = (
                            "com.draviza.mediation.tapjoy.CATapJoyAds");
                    break;
                case VUNGLEREWARDED:
                case VUNGLEADS:
                    adNetworkString = (
                            "com.draviza.mediation.vungle.CAVungleAds");
                    break;
                case FACEBOOKINTERSTITIAL:
                case FACEBOOKBANNER:
                case FACEBOOKNATIVE:
                case FACEBOOKREWARDEDVIDEO:
                    adNetworkString = (
                            "com.draviza.mediation.facebook.CAFacebookInterstitial");
                    break;
                case STARTAPPINTERSTITIAL:
                case STARTAPPREWARDEDVIDEO:
                case STARTAPPBANNER:
                case STARTAPPNATIVE:
                    adNetworkString = (
                            "com.draviza.mediation.startapp.CAStartAppInterstitial");
                    break;
                case KIDOZINTERSTITIAL:
                case KIDOZREWARDEDVIDEO:
                case KIDOZBANNER:
                    adNetworkString = (
                            "com.draviza.mediation.kidoz.CAKidozInterstitial");
                    break;
                case HUAWEIINTERSTITIAL:
                case HUAWEIREWARDED:
                case HUAWEIBANNER:
                    adNetworkString = (
                            "com.draviza.mediation.huawei.CAHuaweiInterstitial");
                    break;
                case MOPUBINTERSTITIAL:
                case MOPUBREWARDEDVIDEO:
                case MOPUBBANNER:
                case MOPUBNATIVE:
                    adNetworkString = (
                            "com.draviza.mediation.mopub.CAMopubInterstitial");
                    break;
                case MINTEGRALINTERSTITIAL:
                case MINTEGRALSTATICINTERSTITIAL:
                case MINTEGRALNATIVE:
                case MINTEGRALREWARDEDVIDEO:
                case MINTEGRALBANNER:
                case MINTEGRALVIDEO:
                    adNetworkString = (
                            "com.draviza.mediation.mintegral.CAMintegralInterstitial");
                    break;
                case INMOBIINTERSTITIAL:
                case INMOBIREWARDEDVIDEO:
                case INMOBIBANNERAD:
                    adNetworkString = (
                            "com.draviza.mediation.inmobi.CAInmobiInterstitial");
                    break;
                case POLLFISHREWARDED:
                    adNetworkString = ("com.draviza.mediation.pollfish.CAPollfishRewarded");
                    break;
                case PANGLEREWARDED:
                case PANGLEBANNER:
                case PANGLEINTERSTITIAL:
                    adNetworkString = (
                            "com.draviza.mediation.pangle.CAPangleRewardedVideo");
                    break;
            }
            if (adNetworkString == null) {
                continue;
            }
            AdNetwork adNetwork = null;
            try {
                // Loading by name means no compile-time reference to the adapter classes is
                // needed; a class that is absent throws ClassNotFoundException, which is only
                // logged.
                Class<?> adNetworkClass = Class.forName(adNetworkString);
                // Class.newInstance needs an accessible no-argument constructor; otherwise
                // IllegalAccessException or InstantiationException is caught below and this enum
                // value is skipped.
                adNetwork = (AdNetwork) adNetworkClass.newInstance();
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                Log.d("ConfigureTask", "getAdNetworkInstanceFromString..." + e.getMessage());
            }
            // adNetwork is non-null only when both loading and construction succeeded; a fresh
            // instance is created for each enum value.
            if (adNetwork != null) {
                config.add(new IntegratedAdNetwork(adNetworkName.getValue(), adNetwork.getSdkVersion()));
            }
        }
        return config;
    }

    @Override
    public Object call() throws Exception {
        try {
            // Thread.interrupted also clears the interrupt flag; an interrupt before the scan
            // skips all work, and the catch below prints the trace and returns null without
            // posting a message.
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }

            List<IntegratedAdNetwork> integratedAdNetworkList = getIntegratedAdNetworks();
            Gson gson = new Gson();
            // Overwrites the shared static on each run; with no adapters present Gson writes an
            // empty JSON array, "[]".
            ConfigureData.integratedAdNetworks = gson.toJson(integratedAdNetworkList);

            // Only the what code is set, so receivers read the result from
            // ConfigureData.integratedAdNetworks, not from the message.
            Message msg = new Message();
            msg.what = Util.TASK_ID_CONFIGURE_DATA;

            // No message is sent if setUiThreadCallback was never called or the callback has
            // already been collected.
            UiThreadCallback callback = callbackRef != null ? callbackRef.get() : null;
            if (callback != null) {
                callback.publishToUiThread(msg);
            }

        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }

        // The result travels through the static field and the message, so the Future from
        // submitting this task carries only null.
        return null;
    }

    public void setUiThreadCallback(UiThreadCallback callback) {
        // Takes effect only if called before call reaches the callback lookup; each call replaces
        // the previous reference.
        this.callbackRef = new WeakReference<>(callback);
    }
}
