/*
 * Launches the app under Robolectric and checks the splash's fetch of live metadata, the intro
 * slides, the template tabs and the lock rules of template pages. Before each test the app state
 * is reset through AppRunner.newProcess and a Net proxy selector becomes the JVM default. Every
 * URL that consults the default selector is then recorded, and paths ending in a chosen suffix
 * fail to connect; the original selector is restored afterwards. Tests click shown views by their
 * text and poll the main looper with await until asynchronous loads appear.
 */
package com.dorberia.dressup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.OwnedPurchases;
import com.dorberia.dressup.activities.EditorScreen;
import com.dorberia.dressup.activities.IntroActivity;
import com.dorberia.dressup.activities.MainActivity;
import com.dorberia.dressup.activities.SubscriptionActivity;
import com.dorberia.dressup.activities.TemplateScreen;
import com.dorberia.dressup.fragment.ViewPagerFragment;
import com.dorberia.dressup.models.EditorDataModel;
import com.dorberia.dressup.util.FreeTaskManager;
import com.dorberia.dressup.util.StickersAndTemplateDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Launch, intro slides and templates from the app's start, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAndTemplatesTest {
    /**
     * URLs the app requests are compared with this prefix as exact strings.
     */
    private static final String BASE = "http://localhost:8765/";
    /**
     * Captured when the test object is built, so restore can put the JVM default back.
     */
    private final ProxySelector system = ProxySelector.getDefault();
    private final Net net = new Net();

    @Before
    public void freshProcess() throws Exception {
        AppRunner.newProcess();
        OwnedPurchases.clear();
        // Installed before launch so the splash's first request is already recorded.
        ProxySelector.setDefault(net);
        AppRunner.platformPermissionGroups();
    }

    @After
    public void restore() {
        ProxySelector.setDefault(system);
        OwnedPurchases.clear();
    }

    @Test
    public void launchFetchesLiveMetaStoresItAndOpensIntro() throws Exception {
        AppRunner app = AppRunner.launch();
        assertTrue(app.current() instanceof IntroActivity);
        assertTrue(net.asked(BASE + "live_meta.json"));
        // Joining readAllLines drops the line breaks, so the stored metadata is compared with the
        // served file's text without them.
        String served = String.join("", Files.readAllLines(Paths.get("stubs/server/content/live_meta.json")));
        assertEquals(served, StickersAndTemplateDB.getInstance(app.current()).getMetaData());
    }

    @Test
    public void failedFetchShowsNoInternetDialogAndOkClosesSplash() throws Exception {
        // The metadata request goes to a closed port and fails as with no internet.
        net.failing = "live_meta.json";
        AppRunner app = AppRunner.launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.current().getString(R.string.no_internet_title), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(app.current().isFinishing());
        // OK only finishes the splash; no other screen is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void introSlidesThenDoneOpensHome() throws Exception {
        AppRunner app = AppRunner.launch();
        // Two taps on the arrow move past two slides before DONE appears.
        click(app, "\u2192");
        click(app, "\u2192");
        click(app, "DONE");
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void homeCardOpensTemplateTabsAndFreeCellOpensEditor() throws Exception {
        AppRunner app = home();
        app.current().findViewById(R.id.ic_outfit_templates).performClick();
        app.settle();
        TemplateScreen screen = (TemplateScreen) app.current();
        assertEquals(3, screen.binding.tabLayout.getTabCount());
        assertEquals("Royal", screen.binding.tabLayout.getTabAt(0).getText());
        assertEquals("Gala", screen.binding.tabLayout.getTabAt(2).getText());
        // The first tab's thumbnail is requested once its page is shown.
        await(() -> net.asked(BASE + "templates/Royal/Royal1thumbnail.png"));

        // The first cell of the first tab is free and opens the editor directly.
        cell(app, 0, 0).performClick();
        app.settle();
        assertTrue(app.current() instanceof EditorScreen);
        EditorDataModel data = app.current().getIntent().getParcelableExtra("data");
        assertEquals(BASE + "templates/Royal/Royal1background.png", data.getBackground_template());
        assertEquals(BASE + "templates/Royal/Royal1foreground.png", data.getForegroundTemplate());
        // The editor requests both layers it was handed.
        await(() -> net.asked(data.getBackground_template()) && net.asked(data.getForegroundTemplate()));
    }

    /** Unpaid: type 1 unlocks by a rewarded video (and stays unlocked), type 2 asks for pro, type 3 offers both. */
    @Test
    public void lockedCellsFollowTheirTypeUntilUnlocked() throws Exception {
        AppRunner app = home();
        app.open(new Intent(app.current(), TemplateScreen.class));
        app.settle();

        // Page 1 is a rewarded-video page: its access button offers the video.
        ViewPagerFragment video = page(app, 1);
        assertEquals("Arabian", video.item.getTitle());
        assertEquals(View.VISIBLE, video.binding.accessBtn.getVisibility());
        assertEquals(app.current().getString(R.string.watch_video_to_unlock), video.binding.accessBtn.getText().toString());
        // A locked cell does not open the editor; the template screen stays current.
        cell(app, 1, 0).performClick();
        app.settle();
        assertTrue(app.current() instanceof TemplateScreen);
        // Watching the video hides the button and saves the page's folder as unlocked, so a
        // different cell on that page then opens the editor.
        video.binding.accessBtn.performClick();
        await(() -> video.binding.accessBtn.getVisibility() == View.GONE);
        assertTrue(StickersAndTemplateDB.getInstance(app.current()).getSavedProDataList().contains("templates/Arabian/"));
        cell(app, 1, 1).performClick();
        app.settle();
        assertTrue(app.current() instanceof EditorScreen);
        app.current().finish();
        app.settle();

        ViewPagerFragment pro = page(app, 2);
        assertEquals(View.VISIBLE, pro.binding.accessBtn.getVisibility());
        assertEquals(app.current().getString(R.string.get_pro), pro.binding.accessBtn.getText().toString());
        // Tapping a pro-locked cell starts nothing; only the access button leads to the
        // subscription screen.
        cell(app, 2, 0).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        pro.binding.accessBtn.performClick();
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The "PS" category's page 1 shows both the video and the pro buttons instead of the
        // single access button.
        app.open(new Intent(app.current(), TemplateScreen.class).putExtra("Category", "PS"));
        app.settle();
        ViewPagerFragment either = page(app, 1);
        assertEquals("Studio", either.item.getTitle());
        assertEquals(View.GONE, either.binding.accessBtn.getVisibility());
        assertEquals(View.VISIBLE, either.binding.multipleBtn.getVisibility());
        assertTrue(either.binding.adBtn.isShown());
        assertTrue(either.binding.proBtn.isShown());
    }

    /** Paid: the app's own restore grants pro, and pro opens every locked cell with no lock shown. */
    @Test
    public void proUnlocksEveryCell() throws Exception {
        // Recorded before launch so the app's own purchase restore at start sees it.
        OwnedPurchases.own(BillingClient.SkuType.INAPP, "pro_content_purchase");
        AppRunner app = home();
        assertTrue(FreeTaskManager.getInstance(app.current()).isProPurchased());
        app.current().findViewById(R.id.ic_outfit_templates).performClick();
        app.settle();
        ViewPagerFragment locked = page(app, 2);
        assertFalse(locked.binding.accessBtn.isShown());
        assertFalse(locked.binding.multipleBtn.isShown());
        cell(app, 2, 0).performClick();
        app.settle();
        assertTrue(app.current() instanceof EditorScreen);
    }

    /** The intro shows on the first start only; a later start (new process, same storage) opens home. */
    @Test
    public void laterStartOpensHomeNotIntro() throws Exception {
        assertTrue(AppRunner.launch().current() instanceof IntroActivity);
        // A new process keeps the storage, so the second launch skips the intro.
        AppRunner.newProcess();
        assertTrue(AppRunner.launch().current() instanceof MainActivity);
    }

    /** First start, skip the intro: the home screen. */
    private static AppRunner home() throws Exception {
        AppRunner app = AppRunner.launch();
        click(app, "SKIP");
        assertTrue(app.current() instanceof MainActivity);
        return app;
    }

    /** Selects the tab of the page, as the user taps it, and gives the page's fragment. */
    private static ViewPagerFragment page(AppRunner app, int position) throws Exception {
        TemplateScreen screen = (TemplateScreen) app.current();
        screen.binding.tabLayout.getTabAt(position).select();
        // ViewPager2's adapter tags its fragments "f" plus the item id, here the position; the
        // wait covers the page being created after selection.
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("f" + position) != null);
        return (ViewPagerFragment) screen.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    private static View cell(AppRunner app, int page, int index) throws Exception {
        ViewPagerFragment fragment = page(app, page);
        // Waits until the cell at that adapter position is bound before returning its image view.
        await(() -> fragment.binding.tempRecycler.findViewHolderForAdapterPosition(index) != null);
        return fragment.binding.tempRecycler.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.innerList_image);
    }

    private static void click(AppRunner app, String text) throws Exception {
        View view = find(app.current().getWindow().getDecorView(), text);
        // On failure the message lists the texts AppRunner sees, to show what was on screen.
        assertTrue("no shown view with text " + text + " in " + app.texts(), view != null);
        view.performClick();
        app.settle();
    }

    private static View find(View view, String text) {
        // Hidden subtrees are skipped, so only text the user could tap is matched.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    private static void await(Condition condition) throws Exception {
        // A wall-clock deadline; the final assertion re-checks the condition once more after the
        // loop.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.holds() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("condition not met in 10 s", condition.holds());
    }

    /**
     * Lets a check throw checked exceptions, which a plain Supplier cannot.
     */
    private interface Condition {
        boolean holds() throws Exception;
    }

    /**
     * The permission groups a phone's platform declares for the home screen's requests (camera,
     * microphone), whose label and icon PermissionX's rationale dialog reads; Robolectric's
     * package manager has none of them.
     */


    /**
     * The device's network as the app's HTTP connections see it: every URL asked is kept, and the
     * URLs ending in {@code failing} get no connection (a proxy on a closed port), as with no internet.
     */
    private static final class Net extends ProxySelector {
        /**
         * A copy-on-write list because select can run on the app's network threads while the test
         * thread reads it.
         */
        final List<String> asked = new CopyOnWriteArrayList<>();
        /**
         * Volatile so a value set by the test thread is seen by network threads.
         */
        volatile String failing;

        boolean asked(String url) {
            return asked.contains(url);
        }

        @Override
        public List<Proxy> select(URI uri) {
            asked.add(uri.toString());
            // Only the URL path's suffix is compared, so query strings do not affect the match.
            if (failing != null && uri.getPath() != null && uri.getPath().endsWith(failing)) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, closedPort()));
            }
            // Any other URL connects directly, with no proxy.
            return Collections.singletonList(Proxy.NO_PROXY);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }

        private static SocketAddress closedPort() {
            // Binds port 0 to get a free port number, then closes the socket on leaving the try
            // block, so no one listens there and the connection is refused.
            try (ServerSocket socket = new ServerSocket(0)) {
                return new InetSocketAddress("localhost", socket.getLocalPort());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
