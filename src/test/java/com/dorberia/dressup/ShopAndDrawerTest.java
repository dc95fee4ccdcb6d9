/*
 * Drives the app from its launch activity under Robolectric and checks the shop's unlock paths,
 * shop pages after recreation, the drawer's intents, the exit dialog, the review launch count and
 * restoring purchases. Each test starts with home(), which reaches MainActivity; helpers then tap
 * views and idle the main looper so posted work runs before the asserts. The billing client in use
 * owns only what a test adds through OwnedPurchases and never ends a purchase flow paid, so
 * tapping a buy button alone changes no purchase flag. The After method empties the owned
 * purchases so one test's restore never sees another's.
 */
package com.dorberia.dressup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.OwnedPurchases;
import com.dorberia.dressup.activities.ImagesPreviewScreen;
import com.dorberia.dressup.activities.MainActivity;
import com.dorberia.dressup.activities.PrivacyPolicy;
import com.dorberia.dressup.activities.ShopActivity;
import com.dorberia.dressup.activities.SubscriptionActivity;
import com.dorberia.dressup.adapter.ShopAdapter;
import com.dorberia.dressup.custom_view.CustomExitDialog;
import com.dorberia.dressup.fragment.ItemDisplayFragment;
import com.dorberia.dressup.fragment.ShopFragment;
import com.dorberia.dressup.fragment.ShopStickersDisplayFragment;
import com.dorberia.dressup.models.S3DataModel;
import com.dorberia.dressup.util.FreeTaskManager;
import com.dorberia.dressup.util.StickersAndTemplateDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The shop and the drawer, exit, review and update from the app's start, and the purchase rules. */
@RunWith(RobolectricTestRunner.class)
public class ShopAndDrawerTest {

    @Before
    public void freshProcess() {
        AppRunner.newProcess();
    }

    @After
    public void nothingOwned() {
        // Tests add owned purchases with OwnedPurchases.own; without this, a later test's restore
        // would still find them and grant pro or ad removal.
        OwnedPurchases.clear();
    }

    @Test
    public void shopItemUnlocksByWatchingAVideo() throws Exception {
        AppRunner app = home();
        // The shop icon on home opens ShopActivity; settle lets the tabs and their first page
        // build before they are read.
        app.current().findViewById(R.id.shop_icon).performClick();
        app.settle();
        ShopActivity shop = (ShopActivity) app.current();
        assertEquals(Arrays.asList("Templates", "Dresses", "Outlooks"), Arrays.asList(tab(shop, 0), tab(shop, 1), tab(shop, 2)));
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("Arabian") && texts.contains("Gala"));
        // Only the titles now shown are read, so this checks that "Royal" is not among the cards
        // on the first page.
        assertFalse(texts.contains("Royal"));

        ItemDisplayFragment item = open(app, shop, "Arabian");
        // Polls up to 50 rounds of 100 ms (about 5 s), idling the main looper each round, until
        // the detail image has a drawable; sleeping gives work outside the main looper time to
        // post back, and the assert below fails if nothing arrived.
        for (int i = 0; i < 50 && item.binding.shopImage.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertNotNull(item.binding.shopImage.getDrawable());
        // This item's text offers a video unlock; tapping it unlocks the item without any
        // purchase.
        assertEquals("Watch a video to unlock", item.binding.accessBtn.getText().toString());
        item.binding.accessBtn.performClick();
        app.settle();
        assertEquals("Added", item.binding.alreadyAddedBtn.getText().toString());
        assertEquals(View.GONE, item.binding.accessBtn.getVisibility());
        // The saved key is the item's folder path with a trailing slash, e.g. "templates/Arabian/"
        // for the Arabian template.
        assertTrue(StickersAndTemplateDB.getInstance(shop).getSavedProDataList().contains("templates/Arabian/"));
    }

    /** Rotating the shop after its tabs were built: each page is restored with its own items. */
    @Test
    public void shopPagesKeepTheirItemsWhenRecreated() throws Exception {
        AppRunner app = home();
        app.current().findViewById(R.id.shop_icon).performClick();
        app.settle();
        ((ShopActivity) app.current()).binding.tabLayout.getTabAt(1).select();
        app.settle();
        app.recreate();
        // The pager's pages are fragments tagged "f" plus their position, as FragmentStateAdapter
        // names them, so f0 is Templates, f1 Dresses and f2 Outlooks.
        FragmentManager pages = ((ShopActivity) app.current()).getSupportFragmentManager();
        List<String> templates = new ArrayList<>();
        // Reads the titles straight from page f0's ShopAdapter; a page restored with another
        // page's items would give other titles here.
        for (S3DataModel item : ((ShopAdapter) ((ShopFragment) pages.findFragmentByTag("f0")).binding.shopItemsRv.getAdapter()).items) {
            templates.add(item.getTitle());
        }
        assertEquals(Arrays.asList("Arabian", "Gala"), templates);
        assertEquals("Suits", String.valueOf(((ShopStickersDisplayFragment) pages.findFragmentByTag("f1")).binding.tabLayout.getTabAt(0).getText()));
        assertEquals("Hats", String.valueOf(((ShopStickersDisplayFragment) pages.findFragmentByTag("f2")).binding.tabLayout.getTabAt(0).getText()));
    }

    @Test
    public void lockedItemsOfferTheirTypesUnlockAndProOwnsThemAll() throws Exception {
        AppRunner app = home();
        app.current().findViewById(R.id.shop_icon).performClick();
        app.settle();
        ShopActivity shop = (ShopActivity) app.current();
        // type 2: pro only; the subscription screen's purchases end unpaid and it stays open
        ItemDisplayFragment item = open(app, shop, "Gala");
        assertEquals("Get Pro", item.binding.accessBtn.getText().toString());
        item.binding.accessBtn.performClick();
        app.settle();
        SubscriptionActivity subscription = (SubscriptionActivity) app.current();
        // Each of the three buttons starts a billing flow that ends unpaid, so none of them grants
        // a flag or closes the screen.
        subscription.binding.purchaseBtn.performClick();
        subscription.binding.subscriptionBtn.performClick();
        subscription.binding.subscriptionBtnWeekly.performClick();
        app.settle();
        // The identity check proves no other screen replaced the subscription screen and it was
        // not told to finish.
        assertTrue(app.current() == subscription && !subscription.isFinishing());
        assertFalse(FreeTaskManager.getInstance(shop).isProPurchased());
        assertFalse(FreeTaskManager.getInstance(shop).isRemovedAdPurchased());
        subscription.finish();
        app.settle();
        shop.onBackPressed();
        // type 3: both ways
        shop.binding.tabLayout.getTabAt(2).select();
        app.settle();
        item = open(app, shop, "Crown");
        // Items that are both free by video and in pro show the two-button row in place of the
        // single access button.
        assertEquals(View.VISIBLE, item.binding.multipleBtn.getVisibility());
        assertEquals(View.GONE, item.binding.accessBtn.getVisibility());
        item.binding.proBtn.performClick();
        app.settle();
        assertTrue(app.current() instanceof SubscriptionActivity);
        app.current().finish();
        app.settle();
        item.binding.adBtn.performClick();
        app.settle();
        // The key keeps the folder names of the outlook path, here "outlooks/Men/Hats/crown/",
        // with the lower-case folder name and not the title "Crown".
        assertTrue(StickersAndTemplateDB.getInstance(shop).getSavedProDataList().contains("outlooks/Men/Hats/crown/"));

        // a restored pro purchase owns every item
        OwnedPurchases.own(BillingClient.SkuType.INAPP, "pro_content_purchase");
        // Finishing the shop returns to MainActivity, whose drawer holds the restore item.
        shop.finish();
        app.settle();
        drawer((MainActivity) app.current(), R.id.restore_purchases);
        app.current().findViewById(R.id.shop_icon).performClick();
        app.settle();
        item = open(app, (ShopActivity) app.current(), "Gala");
        assertEquals(View.VISIBLE, item.binding.alreadyAddedBtn.getVisibility());
        assertEquals(View.GONE, item.binding.accessBtn.getVisibility());
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        AppRunner app = home();
        MainActivity main = (MainActivity) app.current();
        // drawer() hands back the intent without running its activity; app.open is used where the
        // opened screen itself is checked.
        Intent myDresses = drawer(main, R.id.nav_my_dresses);
        assertEquals(ImagesPreviewScreen.class.getName(), myDresses.getComponent().getClassName());
        // getIntExtra gives 0 both when IS_SHOW_CROP is 0 and when it is absent, so this only
        // rules out any other value.
        assertEquals(0, myDresses.getIntExtra("IS_SHOW_CROP", 0));
        app.open(drawer(main, R.id.my_cropped));
        assertTrue(app.texts().contains("My Crops"));
        app.current().finish();
        app.settle();
        assertEquals(SubscriptionActivity.class.getName(), drawer(main, R.id.get_pro).getComponent().getClassName());
        assertTrue(drawer(main, R.id.nav_more_app).getDataString().startsWith("market://search?q=pub:"));
        assertEquals("market://details?id=com.dorberia.dressup", drawer(main, R.id.nav_rate_us).getDataString());
        Intent share = drawer(main, R.id.share_opt);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        assertEquals("text/plain", share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());

        // remove ads: the billing flow ends unpaid; restore with nothing owned changes nothing
        assertNull(drawer(main, R.id.remove_ads_item));
        assertNull(drawer(main, R.id.restore_purchases));
        assertFalse(FreeTaskManager.getInstance(main).isRemovedAdPurchased());
        assertFalse(FreeTaskManager.getInstance(main).isProPurchased());
        // With nothing bought, the pro icon on home stays visible.
        assertEquals(View.VISIBLE, main.getProImageView.getVisibility());

        app.open(drawer(main, R.id.nav_privacy_policy));
        WebView page = ((PrivacyPolicy) app.current()).binding.webView;
        assertEquals("http://localhost:8765/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void backAsksToExitAndTheReviewComesAfterThreeLaunches() throws Exception {
        AppRunner app = home();
        MainActivity main = (MainActivity) app.current();
        // Each exitDialog call presses back again, so the dialog is opened anew before No, before
        // the back keys and before Yes.
        exitDialog(main).binding.no.performClick();
        assertNull(shown(main));
        View dialogView = exitDialog(main).requireView();
        // The back key is sent as a down and an up event on the dialog's own view; both are needed
        // for a full key press, and afterwards no dialog is left in the container.
        dialogView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialogView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertNull(shown(main));
        exitDialog(main).binding.yes.performClick();
        assertTrue(main.isFinishing());

        // each launch counts until the count passes 3; then the review flow is asked for instead
        int[] counts = new int[4];
        for (int i = 0; i < counts.length; i++) {
            // Each count is read before the next launch, so the trace is 2, then 3, then 4; once
            // the count is past 3 a launch leaves it at 4.
            counts[i] = FreeTaskManager.getInstance(main).getRateUsCount();
            app.open(new Intent(main, MainActivity.class));
            app.settle();
        }
        assertEquals("[2, 3, 4, 4]", Arrays.toString(counts));
    }

    @Test
    public void restoreGrantsOwnedPurchasesAndTakesAnExpiredSubscriptionAway() throws Exception {
        AppRunner app = home();
        MainActivity main = (MainActivity) app.current();
        FreeTaskManager flags = FreeTaskManager.getInstance(main);
        // The first restore sees only the in-app remove_ads purchase, so ad removal is granted and
        // pro stays off.
        OwnedPurchases.own(BillingClient.SkuType.INAPP, "remove_ads");
        drawer(main, R.id.restore_purchases);
        assertTrue(flags.isRemovedAdPurchased());
        assertFalse(flags.isProPurchased());

        // remove_ads stays owned here; adding the subscription makes the next restore grant pro
        // and mark it as coming from a subscription.
        OwnedPurchases.own(BillingClient.SkuType.SUBS, "pro_content_subscription");
        drawer(main, R.id.restore_purchases);
        assertTrue(flags.isProPurchased() && flags.isThroughSubscriptionPurchased());

        // With nothing owned, a restore clears all three flags, including ones an earlier restore
        // set.
        OwnedPurchases.clear();
        drawer(main, R.id.restore_purchases);
        assertFalse(flags.isProPurchased() || flags.isRemovedAdPurchased() || flags.isThroughSubscriptionPurchased());
    }

    /** From the start to home, with the permissions granted as on a phone where the user allowed them. */
    private static AppRunner home() throws Exception {
        // Granting these permissions up front keeps the start from stopping at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        AppRunner app = AppRunner.launch();
        // A shown view with the text SKIP is tapped when present, so home() reaches MainActivity
        // whether or not that screen comes first.
        View skip = shown(app.current().getWindow().getDecorView(), "SKIP");
        if (skip != null) {
            skip.performClick();
            app.settle();
        }
        assertTrue(app.current() instanceof MainActivity);
        return app;
    }

    /** Picks the drawer item through the listener MainActivity registered; the activity it starts, if any. */
    private static Intent drawer(MainActivity main, int itemId) {
        // performIdentifierAction goes through the navigation menu, so the assert fails when no
        // listener handled the id.
        assertTrue(main.navigation.getMenu().performIdentifierAction(itemId, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes and returns the oldest started intent that was not yet
        // taken, or null when none was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static CustomExitDialog exitDialog(MainActivity main) {
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        CustomExitDialog dialog = shown(main);
        assertNotNull(dialog);
        return dialog;
    }

    private static CustomExitDialog shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        // The exit dialog is a fragment in the animation_loader container; null there means it was
        // dismissed or never shown.
        return (CustomExitDialog) main.getSupportFragmentManager().findFragmentById(R.id.animation_loader);
    }

    private static String tab(ShopActivity shop, int index) {
        return String.valueOf(shop.binding.tabLayout.getTabAt(index).getText());
    }

    /** Taps the shop card with the title; the item detail it opens. */
    private static ItemDisplayFragment open(AppRunner app, ShopActivity shop, String title) throws Exception {
        ((View) shown(shop.getWindow().getDecorView(), title).getParent()).findViewById(R.id.card_item).performClick();
        app.settle();
        return (ItemDisplayFragment) shop.getSupportFragmentManager().findFragmentById(R.id.image_frame);
    }

    /** The shown view whose text is the given one. */
    private static View shown(View view, String text) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // as a whole.
        if (!view.isShown()) {
            return null;
        }
        // contentEquals compares the characters only, so a styled text with the same characters
        // still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Searches depth first in child order and returns the first match, so with two shown
            // views of the same text the earlier one wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
