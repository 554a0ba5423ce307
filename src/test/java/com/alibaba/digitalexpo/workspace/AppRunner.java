/*
 * Runs the app under Robolectric the way a device would, for all the screen tests. launch builds
 * each activity from its intent, idles the main looper and follows the intents it started until
 * none is left: activities that finished are destroyed, and the rest are kept in OPEN. State
 * shared between tests lives in statics: OPEN, workManagerOf and the library and app statics that
 * startHost resets once for each new Application. Tests call startServer in @BeforeClass. signIn,
 * launch and launchNext then move through screens, and waitFor or idle let the server's answers
 * reach the main thread.
 */
package com.alibaba.digitalexpo.workspace;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.FileProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.common.AppStatus;
import app.common.prefs.PrefsStore;
import app.http.HttpHelper;
import server.ExpoServer;

/**
 * Runs the app as Android would under Robolectric: starts an activity from its intent, then each
 * activity that it starts in turn, and finishes those that finish themselves.
 */
public final class AppRunner {

    /** The activities left open, destroyed at the next test's first launch as Android would when the process ended. */
    private static final List<ActivityController<? extends Activity>> OPEN = new ArrayList<>();

    /**
     * Only static helpers; never instantiated.
     */
    private AppRunner() {
    }

    /** The launcher intent that the manifest declares. */
    public static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the package manager's launch intent for this app's own package, which is the
        // activity the manifest marks as launcher.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Starts the intent's activity and follows the activities started from it; returns the last one still open. */
    public static Activity launch(Intent intent) throws Exception {
        // Only controllers whose Application differs from the current one are closed, that is,
        // those left by an earlier test, because Robolectric gives each test a new Application.
        closeEarlier(false);
        startHost();
        Activity open = null;
        while (intent != null) {
            // The intent must name its component; an implicit intent has none, and the lookup
            // fails here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // Idling lets work posted during setup run, so an activity that finishes itself shows
            // isFinishing before the check below.
            idle();
            Activity activity = controller.get();
            if (activity.isFinishing()) {
                // A finished activity is taken to destroyed at once and never becomes the returned
                // screen; for example, a launcher that starts the login page and finishes makes
                // launch return the login page.
                controller.pause().stop().destroy();
            } else {
                open = activity;
                OPEN.add(controller);
            }
            // The loop ends when no intent is queued; if every activity finished, the result is
            // null.
            intent = nextStartedActivity();
        }
        return open;
    }

    /** Destroys the activities left open by earlier tests (all: by earlier test classes too). */
    private static void closeEarlier(boolean all) {
        // A copy is iterated because matching controllers are removed from OPEN inside the loop.
        for (ActivityController<? extends Activity> earlier : new ArrayList<>(OPEN)) {
            if (all || earlier.get().getApplication() != RuntimeEnvironment.getApplication()) {
                OPEN.remove(earlier);
                // Each lifecycle step is tried on its own and its failure is ignored, so a
                // controller that is already paused or stopped still reaches destroy.
                for (Runnable step : new Runnable[]{earlier::pause, earlier::stop, earlier::destroy}) {
                    try {
                        step.run();
                    } catch (RuntimeException e) {
                        // Past that step already.
                    }
                }
            }
        }
    }

    /** Waits for the activity that the app starts next, as the server answers, and launches it. */
    public static Activity launchNext() throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStartedActivity()) != null);
        return launch(next[0]);
    }

    /**
     * The Application that startHost last prepared; identity with the current one means the host
     * work for this test is already done.
     */
    private static Application workManagerOf;

    /**
     * Once for each app, what Android has done as the app's first screen starts and Robolectric
     * leaves out: the device's network is validated (it reaches the internet), and WorkManager is
     * started, as the start-up provider that the manifest declares starts it. Static state of an
     * earlier test's app is cleared.
     */
    private static void startHost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (workManagerOf == app) {
            return;
        }
        workManagerOf = app;
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are attached to the active network, so the app finds an
        // internet-capable, validated connection when it queries it.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // WorkManager keeps its instance in static fields, which outlive the app of an earlier test.
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            // With both instances cleared, the initialize call below starts from nothing and is
            // not bound to an earlier test's app.
            field.set(null, null);
        }
        // Its constraint trackers too, which would watch the network of the first test's app.
        Trackers.setInstance(null);
        WorkManager.initialize(app, new Configuration.Builder().build());
        // So does AppStatus its count of started activities, which tells whether the app is in front.
        Field started = AppStatus.class.getDeclaredField("activityCount");
        started.setAccessible(true);
        // A count left over from an earlier test would make the app think it is already in front.
        started.setInt(AppStatus.getInstance(), 0);
        // And FileProvider the folders of the app it first served.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The device reports its network validated to the callbacks registered for it, as Android does. */
    public static void validateNetwork(Activity activity) {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), connectivity.getNetworkCapabilities(connectivity.getActiveNetwork()));
        }
    }

    /** The next activity intent that the app started, or null. */
    public static Intent nextStartedActivity() {
        // Each call removes the intent it returns, so repeated calls walk the queue and return
        // null once it is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs what the main thread has to do in the next half second, as a screen settles. */
    public static void idle() {
        // Advances the main looper's clock by 500 ms, running every task that falls due on the
        // way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Starts the stand-in app server and points the app's addresses at it (the expo.server setting);
     * call it before the app is created (@BeforeClass), since the app reads the setting as it starts.
     */
    public static ExpoServer startServer() throws Exception {
        // true closes everything still open, including activities left by earlier test classes,
        // before the new server starts.
        closeEarlier(true);
        ExpoServer server = new ExpoServer().start();
        System.setProperty(HttpHelper.SERVER_PROPERTY, server.url());
        return server;
    }

    /** Runs the main thread, as the server's answers arrive, until the condition holds (20 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each pass, so one that already holds costs no wait;
        // otherwise the main looper runs its queued tasks every 20 ms of real time until 20000 ms
        // have passed.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A final half-second idle lets the screen settle after the condition turns true.
        idle();
    }

    /**
     * Signs in from the app's start as a user would (privacy agreed before): the account, the code
     * the server sent, the agreement ticked; returns the screen reached and the activities it started.
     */
    public static Activity signIn(ExpoServer server, String account) throws Exception {
        // With the agreement stored, the launch below goes past the privacy dialog to the login
        // page.
        PrefsStore.getDefault().putBooleanAsync("splashAgree", true);
        Activity login = launch(launcherIntent());
        ((android.widget.EditText) login.findViewById(R.id.et_login_name)).setText(account);
        login.findViewById(R.id.tv_send_code).performClick();
        // The code exists only after the server has handled the send request, so the test polls
        // the server instead of the screen.
        waitFor(() -> server.lastCode(account) != null);
        ((android.widget.EditText) login.findViewById(R.id.et_code)).setText(server.lastCode(account));
        login.findViewById(R.id.iv_agreement_select).performClick();
        login.findViewById(R.id.tv_login).performClick();
        Intent[] next = new Intent[1];
        // Login starts the next screen only after the server answers, so the intent is awaited,
        // not taken at once.
        waitFor(() -> (next[0] = nextStartedActivity()) != null);
        return launch(next[0]);
    }

    /** On the SelectActivity: taps the row-th brand or organization and submits; returns the screen reached. */
    public static Activity select(Activity select, int row) throws Exception {
        androidx.recyclerview.widget.RecyclerView list = select.findViewById(R.id.rv_select);
        // row waits for the list to lay the row out before tapping it.
        row(list, row).performClick();
        select.findViewById(R.id.tv_submit).performClick();
        return launchNext();
    }

    /** The row's view once the list has laid it out. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        try {
            // waitFor's checked InterruptedException becomes an AssertionError, so callers can use
            // row without a throws clause.
            waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view of the type in the activity's window, or null. */
    public static <T extends View> T findView(Activity activity, Class<T> type) {
        // Breadth-first search: children are appended to the same list that the index walks, so
        // the match nearest the root wins.
        List<View> views = new ArrayList<>();
        views.add(activity.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (type.isInstance(view)) {
                return type.cast(view);
            }
            if (view instanceof android.view.ViewGroup) {
                for (int c = 0; c < ((android.view.ViewGroup) view).getChildCount(); c++) {
                    views.add(((android.view.ViewGroup) view).getChildAt(c));
                }
            }
        }
        return null;
    }

    /** Draws every window on screen (the activity, then its dialogs centred over it) into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size, so the activity must be laid out first; a zero
        // width or height would fail here.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : rootViews()) {
            if (root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE) {
                canvas.save();
                // Each window is centred on the bitmap; for example, a 900x600 dialog on a
                // 1080x1920 screen is moved by 90 across and 660 down.
                canvas.translate((bitmap.getWidth() - root.getWidth()) / 2f, (bitmap.getHeight() - root.getHeight()) / 2f);
                root.draw(canvas);
                canvas.restore();
            }
        }
        // The path is relative to the working directory of the test run.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @SuppressWarnings("unchecked")
    private static List<View> rootViews() throws Exception {
        // WindowManagerGlobal keeps the root view of every window added, dialogs included, in its
        // hidden mViews list, which reflection reads here.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        // The list is copied so that sorting does not reorder the window manager's own list.
        List<View> roots = new ArrayList<>((List<View>) views.get(instance));
        // Windows stack by type: the activity's base window under its dialogs.
        roots.sort(Comparator.comparingInt(root -> ((WindowManager.LayoutParams) root.getLayoutParams()).type));
        return roots;
    }
}
