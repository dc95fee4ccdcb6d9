package com.dorberia.dressup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.bumptech.glide.Glide;
import com.dorberia.dressup.adsmanager.AdMobManager;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.util.AnimationLogic;
import com.dorberia.dressup.util.ContentDB;
import com.dorberia.dressup.util.FreeTaskManager;
import com.dorberia.dressup.util.SliderLogic;
import com.dorberia.dressup.util.StickersAndTemplateDB;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import server.StandInServers;

/**
 * Runs the app as a phone does, with Robolectric as its host: the stand-in servers start, the
 * launcher intent opens its activity, and the main looper runs (its clock kept with real time)
 * while activities start, finish and come back, until nothing has happened for a while.
 */
public final class AppRunner {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The application whose manifest providers were created (one per test, as one per process). */
    private static Application providersOf;

    @SuppressWarnings("unchecked")
    public static AppRunner launch() throws Exception {
        StandInServers.start();
        AppRunner runner = new AppRunner();
        Application app = runner.app;
        // A phone creates the providers the manifest names when the process starts, before its first
        // activity (lifecycle-process's starts ProcessLifecycleOwner); Robolectric does so only when asked.
        if (providersOf != app) {
            providersOf = app;
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name));
            }
        }
        runner.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        runner.settle();
        return runner;
    }

    /** The activity on top, the one the user sees. */
    public Activity current() {
        return stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    public void open(Intent intent) throws ClassNotFoundException {
        ActivityController<? extends Activity> top = stack.peek();
        if (top != null) {
            top.pause();
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(type, intent).setup());
        if (top != null) {
            top.stop();
        }
    }

    /** Runs the main looper until no activity has started or finished for two seconds. */
    public void settle() throws Exception {
        long quiet = System.currentTimeMillis();
        long end = quiet + 60_000;
        while (System.currentTimeMillis() - quiet < 2_000 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            // Robolectric hands the started intents back newest first; a phone stacks them oldest first.
            Deque<Intent> started = new ArrayDeque<>();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.push(next);
            }
            if (!started.isEmpty()) {
                for (Intent next : started) {
                    open(next);
                }
                quiet = System.currentTimeMillis();
            } else if (stack.size() > 0 && current().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (stack.size() > 0) {
                    stack.peek().restart().resume();
                }
                quiet = System.currentTimeMillis();
            }
        }
    }

    /** The screen is rotated: the activity is recreated with its saved state. */
    public void recreate() throws Exception {
        stack.peek().recreate();
        settle();
    }

    /** The user leaves the app for a second (the process goes to the background) and comes back to it. */
    public void leaveAndComeBack() throws Exception {
        stack.peek().pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        stack.peek().restart().resume();
        settle();
    }

    /** The texts of the shown views of the current screen, in layout order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(current().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the current screen into a PNG file. */
    public void screenshot(String file) throws IOException {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A new process on the same storage: the app's singletons go, their preference files stay. */
    public static void newProcess() {
        SliderLogic.instance = null;
        ContentDB.instance = null;
        FreeTaskManager.instance = null;
        AnimationLogic.instance = null;
        AdsManager.instance = null;
        AdMobManager.instance = null;
        Glide.tearDown();
        try {
            field(StickersAndTemplateDB.class, "instance").set(null, null);
            // ProcessLifecycleOwner is one per JVM: a new process has seen no activity start yet.
            Object owner = ProcessLifecycleOwner.get();
            for (String counter : new String[]{"mStartedCounter", "mResumedCounter"}) {
                field(owner.getClass(), counter).set(owner, 0);
            }
            field(owner.getClass(), "mPauseSent").set(owner, true);
            field(owner.getClass(), "mStopSent").set(owner, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The platform's camera and microphone permission groups, which the permission dialog names (Robolectric has none). */
    public static void platformPermissionGroups() {
        Resources system = Resources.getSystem();
        for (String group : new String[] {"CAMERA", "MICROPHONE"}) {
            PermissionGroupInfo info = new PermissionGroupInfo();
            info.name = "android.permission-group." + group;
            info.packageName = "android";
            info.labelRes = system.getIdentifier("permgrouplab_" + group.toLowerCase(), "string", "android");
            info.icon = system.getIdentifier("perm_group_" + group.toLowerCase(), "drawable", "android");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionGroupInfo(info);
        }
    }
}
