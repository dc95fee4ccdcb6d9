/*
 * Robolectric tests that start the app through AppRunner, move through its screens by clicks,
 * drawer picks and finishing activities, and then check the effects in logs (TestAds,
 * FirebaseAnalytics, CAAnalytics), in StandInServers.REQUESTS and in stored preferences. Each test
 * class starts from FreshProcess, which empties the SDK and app singletons before MyApplication
 * runs. setUp empties the request log so each test counts only its own requests. tearDown drops
 * owned purchases and singletons, so a purchase or a cached instance never carries over into the
 * next test.
 */
package com.dorberia.dressup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.OwnedPurchases;
import com.dorberia.dressup.activities.ImagesPreviewScreen;
import com.dorberia.dressup.activities.MainActivity;
import com.dorberia.dressup.activities.PrivacyPolicy;
import com.dorberia.dressup.activities.ShopActivity;
import com.dorberia.dressup.activities.TemplateScreen;
import com.dorberia.dressup.application.MyApplication;
import com.dorberia.dressup.custom_view.CustomExitDialog;
import com.dorberia.dressup.helper.FirebaseConfigWrapper;
import com.dorberia.dressup.util.ContentDB;
import com.dorberia.dressup.util.FirebasePushNotification;
import com.dorberia.dressup.util.FreeTaskManager;
import com.draviza.ca_analytics.CAAnalytics;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.admob.CAAdmobInterstitial;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.draviza.CAStaticInterstitial;
import com.draviza.mediation.helper.PlayerPrefs;
import com.draviza.mediation.models.PlaceholderDataSet;
import com.draviza.mediation.networking.ServerConfig;
import com.draviza.sdk.interstitialads.InterstitialAdDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import server.StandInServers;

/**
 * Ads through AdsManager on the AdMob and DraviZa paths, remote config
 * into ContentDB, analytics, the download record and push notifications; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AdsAndConfigTest.FreshProcess.class)
public class AdsAndConfigTest {
    /**
     * The Robolectric application, that is the FreshProcess instance. Inside tests a local
     * AppRunner named app hides this field, so those tests reach it as this.app.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * MyApplication as a new process starts it: singletons other tests of this JVM left are dropped
     * first (AppRunner.launch then creates the manifest's providers, as Android does).
     */
    public static class FreshProcess extends MyApplication {
        @Override
        public void onCreate() {
            // Runs before super.onCreate, so MyApplication builds every listed singleton anew
            // instead of reusing one left over by an earlier test class in this JVM.
            clearSingletons();
            AppRunner.newProcess();
            super.onCreate();
        }
    }

    @Before
    public void setUp() {
        // The user has granted the permissions home asks for.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.POST_NOTIFICATIONS");
        // requests() counts entries in this list, so exact counts such as 1 for
        // startNewAdSession_2 hold only because the list is empty at each test's start.
        StandInServers.REQUESTS.clear();
    }

    @After
    public void tearDown() {
        // Without this, a purchase added by OwnedPurchases.own would still be found by the next
        // test's purchase restore at startup.
        OwnedPurchases.clear();
        // What this test stored stays out of the next test class's start.
        clearSingletons();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void adMobPathShowsEveryFormatAndTheRewardUnlocksPhotoShoot() throws Exception {
        // The no-argument launchToHome stores ad network 2 before launching; the DraviZa test
        // passes 1 instead.
        AppRunner app = launchToHome();
        Activity home = app.current();
        assertTrue(texts(home.findViewById(R.id.banner_adView)).contains("Test Ad"));
        assertTrue(texts(home.findViewById(R.id.native_ad)).contains("This is a test native ad."));
        // The app came to the foreground: the first screen after the splash got the app-open ad.
        assertTrue(shown("AppOpenAd shown on IntroActivity"));
        // ... and each return to the app gets one.
        app.leaveAndComeBack();
        // shown() searches every TestAds line, so this needs a new line that names MainActivity;
        // the earlier IntroActivity line does not match.
        assertTrue(shown("AppOpenAd shown on MainActivity"));

        // The reward path ends on TemplateScreen, and the "PS" Category extra checked below is
        // what the photo shoot entry passes.
        home.findViewById(R.id.icon_ad).performClick();
        app.settle();
        assertTrue(shown("RewardedAd shown on MainActivity"));
        assertEquals(TemplateScreen.class, app.current().getClass());
        assertEquals("PS", app.current().getIntent().getStringExtra("Category"));
        back(app);

        home.findViewById(R.id.shop_cv).performClick();
        app.settle();
        assertTrue(shown("InterstitialAd shown on ImagesPreviewScreen"));
        back(app);

        // exitBanner opens and closes the exit dialog; its banner view is kept, so its texts can
        // still be read after the dialog is gone.
        assertTrue(texts(exitBanner(home)).contains("Test Ad"));
    }

    @Test
    public void dravizaPathMediatesAdMobAndShowsItsOwnNetworksInterstitial() throws Exception {
        AppRunner app = launchToHome(1);
        // At least one sync, not exactly one, is required here.
        assertTrue(requests("/mediation/syncUserDevice") >= 1);
        Activity home = app.current();
        assertTrue(texts(home.findViewById(R.id.banner_adView)).contains("Test Ad"));
        assertTrue(texts(home.findViewById(R.id.native_ad)).contains("This is a test native ad."));
        // The ad's icon is shown in the layout's icon slot.
        View icon = ((ViewGroup) home.findViewById(R.id.native_ad).findViewById(R.id.native_ad_icon)).getChildAt(0);
        assertTrue(icon instanceof ImageView && ((ImageView) icon).getDrawable() != null);

        home.findViewById(R.id.icon_ad).performClick();
        app.settle();
        assertTrue(shown("RewardedAd shown on MainActivity"));
        assertEquals(TemplateScreen.class, app.current().getClass());
        back(app);
        openMyDresses(app);
        assertTrue(shown("InterstitialAd shown on ImagesPreviewScreen"));
        back(app);
        assertTrue(texts(exitBanner(home)).contains("Test Ad"));
        // The app-open ad asked for at the start, while Mobile Ads was still starting, shows on the first return.
        app.leaveAndComeBack();
        assertTrue(shown("AppOpenAd shown on MainActivity"));

        // The shop's About placeholder names the maker's own network.
        home.findViewById(R.id.shop_icon).performClick();
        app.settle();
        assertEquals(ShopActivity.class, app.current().getClass());
        // Exactly one, counted from setUp, where the request log was emptied.
        assertEquals(1, requests("/admin/api/startNewAdSession_2"));
        // The cast fails with ClassCastException if the newest dialog is not the network's
        // interstitial, which fails the test as well.
        InterstitialAdDialog ad = (InterstitialAdDialog) ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertNotNull(ad.adImage.getDrawable());

        ad.adImage.performClick();
        // The click request and the store launch are not in place at once, so waitFor keeps idling
        // the main looper until each shows up.
        waitFor(() -> requests("/admin/api/recordClicksFromDevice") == 1);
        waitFor(() -> shadowOf(this.app).peekNextStartedActivity() != null);
        // getNextStartedActivity also takes the intent off the queue that peekNextStartedActivity
        // only looked at.
        assertEquals("market://details?id=com.example.promoted", shadowOf(this.app).getNextStartedActivity().getDataString());
    }

    @Test
    public void remoteConfigAnalyticsAndPushNotification() throws Exception {
        AppRunner app = launchToHome();
        ContentDB db = ContentDB.getInstance(this.app, false);
        // The key is passed as the message, so a failure names the missing preference.
        for (String key : new String[]{"A", "AdNetwork", "ShowInterstitialAd", "ShowNativeAd", "can_pro_remove", "NEED_UPDATE"}) {
            assertTrue(key, db.preferences.contains(key));
        }
        // The remote value; aNewStartCopiesTheRemoteValuesOverStoredOnes shows that it replaces a
        // different stored value.
        assertEquals(2, db.getAdNetwork());
        assertEquals("U2tWb2JUaHU1Z1FvR0t5V0g2bzlyTDVv", db.getA());

        select(app, R.id.nav_privacy_policy);
        assertEquals(PrivacyPolicy.class, app.current().getClass());
        // The WebView and FirebaseConfigWrapper must both give this same link, which is built from
        // the server base.
        String link = StandInServers.BASE + "privacy_policy.html";
        assertEquals(link, shadowOf((WebView) app.current().findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(link, FirebaseConfigWrapper.getInstance(this.app).getPrivacyPolicyLink());

        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // The event name is taken as the second space-separated word of each log message; a
            // message without a space would throw ArrayIndexOutOfBoundsException here.
            events.add(item.msg.split(" ")[1]);
        }
        // containsAll ignores order and extra events; the list is the failure message.
        assertTrue(events.toString(), events.containsAll(List.of("e_1_SCN_SplashScreen", "e_2_SCN_IntroScreen", "e_3_SCN_HomeScreen")));

        Bundle message = new Bundle();
        message.putString("gcm.notification.title", "New outfits");
        message.putString("gcm.notification.body", "Ten new dresses in the shop");
        // The gcm.notification keys give the RemoteMessage a notification part, which is what the
        // service turns into a shown notification.
        Robolectric.setupService(FirebasePushNotification.class).onMessageReceived(new RemoteMessage(message));
        List<Notification> shown = shadowOf(this.app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("New outfits", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten new dresses in the shop", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        // A data-only message shows nothing.
        Bundle data = new Bundle();
        data.putString("offer", "hats");
        Robolectric.setupService(FirebasePushNotification.class).onMessageReceived(new RemoteMessage(data));
        // Still 1: the earlier notification only, with nothing added for the data message.
        assertEquals(1, shadowOf(this.app.getSystemService(NotificationManager.class)).getAllNotifications().size());
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void mediationConfigGivesScenesPerPlaceholderAndABadReplyKeepsTheGoodOne() throws Exception {
        // launch without going on to home is enough, since the mediation config is in place once
        // the app has started.
        launch(1);
        DraviZa draviza = DraviZa.Instance();
        PlaceholderDataSet placeholders = draviza.getPlaceholderDataSet();
        assertEquals(0, placeholders.defaultPlaceholderIndex);
        // About is given scene 1 by the config, while the default placeholder index is 0.
        assertEquals(1, draviza.getMediationManager().getPlaceholderIndex(PlaceholderName.About));
        // A placeholder the config does not name uses the Default scene.
        assertEquals(0, draviza.getMediationManager().getPlaceholderIndex(PlaceholderName.MainMenu));
        assertTrue(draviza.scenesArray[1].isStaticInterstitial());
        assertEquals(2, draviza.scenesArray[1].staticInterstitialDetails.networkList.length);
        // Two networks: not a placeholder of the own network alone.
        assertTrue(placeholders.staticInterstitialCrossPromoPlaceholdersList.isEmpty());
        assertTrue(draviza.getFromAdNetworkList(AdNetworkName.ADMOBINTERSTITIAL) instanceof CAAdmobInterstitial);
        assertTrue(draviza.getFromAdNetworkList(AdNetworkName.CONSOLIADSSTATICINTERSTITIAL) instanceof CAStaticInterstitial);

        // The last accepted sync reply, stored under appJson; the replies below are checked
        // against it.
        String good = PlayerPrefs.GetString("appJson", "");
        assertTrue(good.contains("Sync completed"));
        // Neither this reply (another message and an empty placeholder) nor the next (the right
        // message but no placeholders) may replace the stored reply.
        ServerConfig.Instance().onSyncUserDeviceCompleted("{\"message\":\"Invalid app key\",\"placeholders\":[{}]}", "[]");
        ServerConfig.Instance().onSyncUserDeviceCompleted("{\"message\":\"Sync completed\",\"placeholders\":[]}", "[]");
        assertEquals(good, PlayerPrefs.GetString("appJson", ""));
    }

    @Test
    public void removeAdsRestoredAtStartSuppressesTheDravizaAds() throws Exception {
        // Owned before launch, so the restore at startup finds it.
        OwnedPurchases.own(BillingClient.SkuType.INAPP, "remove_ads");
        AppRunner app = launchToHome(1);
        assertTrue(FreeTaskManager.getInstance(this.app).isRemovedAdPurchased());
        assertFalse(FreeTaskManager.getInstance(this.app).isProPurchased());

        app.current().findViewById(R.id.shop_icon).performClick();
        app.settle();
        assertEquals(ShopActivity.class, app.current().getClass());
        // texts() finds no TextView in the banner frame, so no ad was put into it.
        assertTrue(texts(app.current().findViewById(R.id.banner_adView)).isEmpty());
        assertFalse(ShadowDialog.getLatestDialog() instanceof InterstitialAdDialog);
        assertFalse(shown("on ShopActivity"));
    }

    @Test
    public void proSubscriptionSuppressesAdsUntilItLapses() throws Exception {
        OwnedPurchases.own(BillingClient.SkuType.SUBS, "pro_content_weekly");
        AppRunner app = launchToHome();
        assertTrue(FreeTaskManager.getInstance(this.app).isProPurchased());
        openMyDresses(app);
        assertTrue(texts(app.current().findViewById(R.id.banner_adView)).isEmpty());
        assertFalse(shown("shown on ImagesPreviewScreen"));
        back(app);

        // With the subscription gone, Restore purchases must clear the pro flag, and the ads come
        // back on the next opening.
        OwnedPurchases.clear();
        select(app, R.id.restore_purchases);
        assertFalse(FreeTaskManager.getInstance(this.app).isProPurchased());
        openMyDresses(app);
        assertTrue(texts(app.current().findViewById(R.id.banner_adView)).contains("Test Ad"));
        assertTrue(shown("InterstitialAd shown on ImagesPreviewScreen"));
    }

    @Test
    public void aNewStartCopiesTheRemoteValuesOverStoredOnes() throws Exception {
        // Lets the application's posted startup work finish first, so it cannot land after the
        // values stored below.
        shadowOf(Looper.getMainLooper()).idle();
        ContentDB db = ContentDB.getInstance(app, false);
        db.setAdNetwork(1);
        db.setShowInterstitial(0);
        db.setCanProRemove("1");
        db.preferences.edit().putString("content_updated_version", "7").apply();
        // Dropping the instance makes the next getInstance read the preferences again, as a new
        // process would.
        ContentDB.instance = null;

        AppRunner.launch();
        db = ContentDB.getInstance(app, false);
        assertEquals(2, db.getAdNetwork());
        assertEquals(1, db.getShowInterstitial());
        assertFalse(db.getCanProRemove());
        // A changed content version is stored and asks for the metadata again; the same one does not.
        assertEquals("", db.getLatestVersion());
        assertTrue(db.getNeedUpdate());
        // Reset again, so this getInstance builds a new instance; the idle then runs what it
        // posted.
        ContentDB.instance = null;
        ContentDB.getInstance(app, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ContentDB.getInstance(app, false).getNeedUpdate());
    }

    @Test
    public void theDownloadIsRecordedOnce() throws Exception {
        launch(1);
        // The flag is written once the download has been recorded, so polling it ensures the
        // request count below is final.
        waitFor(() -> app.getSharedPreferences("CA_ANALYTICS", Context.MODE_PRIVATE).getBoolean("downloadRecorded", false));
        assertEquals(1, requests("/admin/analytics/recordDownloads"));
        // The next start of the app
        CAAnalytics.instance = null;
        CAAnalytics.getInstance().init(app, "YOUR_DRAVIZA_APP_KEY", com.draviza.sdk.ApplicationConstants.sdkPlatform.getValue());
        // Reads only the last CAAnalytics message, so any earlier messages do not matter.
        assertEquals("Download Already Reported", ShadowLog.getLogsForTag("CAAnalytics").get(ShadowLog.getLogsForTag("CAAnalytics").size() - 1).msg);
        assertEquals(1, requests("/admin/analytics/recordDownloads"));
    }

    // ------------------------------------------------------------------ helpers

    /** Launches with the stored ad network (a remote-config value the first start would have copied). */
    private AppRunner launch(int adNetwork) throws Exception {
        // Startup work is idled first, so it cannot overwrite the network stored next.
        shadowOf(Looper.getMainLooper()).idle();
        ContentDB.getInstance(app, false).setAdNetwork(adNetwork);
        // The network is stored before launch, so the launch reads the chosen value rather than a
        // remote value from an earlier test.
        return AppRunner.launch();
    }

    private AppRunner launchToHome(int adNetwork) throws Exception {
        AppRunner runner = launch(adNetwork);
        // Searches the whole window for the text, since the skip control is found by its label,
        // not by an id.
        click(runner.current().getWindow().getDecorView(), "SKIP");
        runner.settle();
        assertEquals(MainActivity.class, runner.current().getClass());
        return runner;
    }

    private AppRunner launchToHome() throws Exception {
        return launchToHome(2);
    }

    private static void openMyDresses(AppRunner app) throws Exception {
        app.current().findViewById(R.id.shop_cv).performClick();
        app.settle();
        assertEquals(ImagesPreviewScreen.class, app.current().getClass());
    }

    /** Presses back on home: the exit dialog opens; its banner frame. */
    private static View exitBanner(Activity home) {
        // The first back opens CustomExitDialog as the fragment in animation_loader; the second
        // back, after the banner is taken, closes it again.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        CustomExitDialog exit = (CustomExitDialog) ((MainActivity) home).getSupportFragmentManager().findFragmentById(R.id.animation_loader);
        View banner = exit.binding.bannerAd;
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        return banner;
    }

    private static void back(AppRunner app) throws Exception {
        // Finishing the activity, rather than pressing back, returns to the screen below it
        // without going through that screen's back handling.
        app.current().finish();
        app.settle();
    }

    /** Picks a drawer item through the listener home registered. */
    private static void select(AppRunner app, int itemId) throws Exception {
        MainActivity home = (MainActivity) app.current();
        MenuItem item = ((NavigationView) home.findViewById(R.id.navigation)).getMenu().findItem(itemId);
        // Calls home's listener directly instead of opening the drawer, then settles, so whatever
        // screen the item starts is current.
        home.onNavigationItemSelected(item);
        app.settle();
    }

    /**
     * Depth-first search that stops at the first view whose click is handled. If a TextView with
     * matching text returns false from performClick, the search goes on to later views.
     */
    private static boolean click(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Collects the text of each TextView (and any subclass) under the view, depth-first. A null
     * view gives an empty list, because instanceof is false for null.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Whether the Mobile Ads stand-in showed a full-screen ad whose log line holds the text. */
    private static boolean shown(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TestAds")) {
            // Substring match: "on ShopActivity" matches an app-open, interstitial or rewarded
            // line for that screen.
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    private static int requests(String path) {
        int count = 0;
        for (String request : StandInServers.REQUESTS) {
            // Entries begin with the path and a space, so the trailing space keeps "/a" from
            // counting "/ab" requests.
            if (request.startsWith(path + " ")) count++;
        }
        return count;
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 200 tries of 25 ms each, about 5 seconds, each try idling the main looper first.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Checks once more, so running out of tries fails with an assertion instead of returning
        // quietly.
        assertTrue(condition.getAsBoolean());
    }

    /** Drops the singletons and static contexts a process holds, as a new process starts without them. */
    static void clearSingletons() {
        // Class.forName also runs each class's static initializer if it has not yet run.
        String[] names = {"ads.cache.CampaignCacheManager", "app.ads.AdNetworkManager", "app.ads.AdSessionResponseHandler",
                "app.ads.VolleyManager", "app.log.SdkLogger", "com.dorberia.dressup.adsmanager.AdMobManager",
                "com.dorberia.dressup.adsmanager.AdsManager", "com.dorberia.dressup.adsmanager.AllAds",
                "com.dorberia.dressup.helper.FirebaseConfigWrapper", "com.dorberia.dressup.util.AnimationLogic",
                "com.dorberia.dressup.util.ContentDB", "com.dorberia.dressup.util.DataClass",
                "com.dorberia.dressup.util.FreeTaskManager", "com.dorberia.dressup.util.SliderLogic",
                "com.dorberia.dressup.util.StickersAndTemplateDB", "com.dorberia.dressup.util.log_manager.LogManager",
                "com.draviza.ca_analytics.CAAnalytics", "com.draviza.ca_analytics.ApplicationConstants",
                "com.draviza.ca_analytics.deviceid.GAIDGenerator", "com.draviza.ca_analytics.deviceid.HuaweiGAIDGenerator",
                "com.draviza.ca_analytics.events.EventManager", "com.draviza.ca_analytics.helper.DeviceUtils",
                "com.draviza.ca_analytics.helper.EncyptedPreferences", "com.draviza.ca_analytics.logger.LogManager",
                "com.draviza.ca_analytics.net.VolleyClient", "com.draviza.ca_analytics.net.VolleyWebService",
                "com.draviza.mediation.CALogManager", "com.draviza.mediation.DraviZa", "com.draviza.mediation.admob.CAAdmob",
                "com.draviza.mediation.autoMediation.RTBManager", "com.draviza.mediation.autoMediation.RTBNetworkManager",
                "com.draviza.mediation.draviza.CAManager", "com.draviza.mediation.helper.FileCache",
                "com.draviza.mediation.helper.PlayerPrefs", "com.draviza.mediation.networking.ServerConfig",
                "com.draviza.mediation.networking.VolleyWebService", "com.draviza.sdk.AdManager",
                "com.draviza.sdk.ApplicationConstants", "com.draviza.sdk.CAPlaceholderDataSet", "com.draviza.sdk.DravizaSdk",
                "com.draviza.sdk.RequestQueueManager", "com.draviza.sdk.SDK", "com.draviza.sdk.SdkConfig",
                "com.draviza.sdk.helper.SdkHelper", "com.google.firebase.FirebaseApp",
                "com.google.firebase.analytics.FirebaseAnalytics", "com.google.firebase.messaging.FirebaseMessaging",
                "com.google.firebase.remoteconfig.FirebaseRemoteConfig", "com.guardanis.imageloader.CAImageLoader"};
        try {
            for (String name : names) {
                Class<?> type = Class.forName(name);
                for (Field field : type.getDeclaredFields()) {
                    int mods = field.getModifiers();
                    // Only static fields that are not final can be reset; final ones are left as
                    // they are.
                    if (!Modifier.isStatic(mods) || Modifier.isFinal(mods)) continue;
                    field.setAccessible(true);
                    // Three kinds of static field are set to null: a field of the class's own type
                    // (its instance), a Context, or one named preferences. A field named
                    // initialized is set back to FALSE.
                    if (field.getType() == type || Context.class.isAssignableFrom(field.getType())
                            || field.getName().equals("preferences")) {
                        field.set(null, null);
                    } else if (field.getName().equals("initialized")) {
                        field.set(null, Boolean.FALSE);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            // A listed class that cannot be loaded, or a field that cannot be set, fails the test
            // rather than leaving state behind.
            throw new AssertionError(e);
        }
    }
}
