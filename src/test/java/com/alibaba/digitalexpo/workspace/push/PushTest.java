/*
 * Tests push end to end with the push SDK's CloudPushService, obtained once for the class. It
 * covers the device id and account binding after sign-in, notifications shown only while every
 * screen is in the background, routing from a notification or a start intent to the right screen,
 * and unbinding when push is off or the session ends. Before each test the preferences are cleared
 * and the bound account removed, so signIn can wait for a fresh bind. task builds the extras a
 * TASK push carries, toBackground pauses and stops every activity, and BridgeActivity turns an
 * opened push into its target screen.
 */
package com.alibaba.digitalexpo.workspace.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import app.common.crypto.Md5Utils;
import app.common.prefs.PrefsStore;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.home.activity.MainActivity;
import com.alibaba.digitalexpo.workspace.live.activity.LiveActivity;
import com.alibaba.digitalexpo.workspace.review.activity.ReviewDetailsActivity;
import com.alibaba.digitalexpo.workspace.splash.activity.SplashActivity;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import server.ExpoServer;

/** Push: registered at the start, bound once home loads, shown in the background, opened to its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static ExpoServer server;
    /**
     * One service for all tests, so its bound account carries from test to test unless
     * freshInstall removes it.
     */
    private static final CloudPushService push = PushServiceFactory.getCloudPushService();
    /** The account that the sponsor's organization user 2001 binds: MD5 of "userId:organizationUserId". */
    private static final String SPONSOR = Md5Utils.encrypt("2001:2001", null, false);

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshInstall() {
        PreferencesManage.getInstance().clearSync();
        // Unbinds any account left by an earlier test, so getAccount starts out null and signIn's
        // wait means a new bind.
        push.unbindAccount(null);
    }

    private static Map<String, String> task(String primary, String businessId) {
        Map<String, String> extras = new HashMap<>();
        extras.put("push_type", "TASK");
        // The context JSON is built by concatenation: task("PROCESS", "tk01") gives
        // {"primary":"PROCESS","businessId":"tk01"}.
        extras.put("push_context", "{\"primary\":\"" + primary + "\",\"businessId\":\"" + businessId + "\"}");
        return extras;
    }

    private static MainActivity signIn() throws Exception {
        MainActivity main = (MainActivity) AppRunner.signIn(server, "sponsor@expo.test");
        // Binding happens asynchronously after sign-in; waiting for it keeps the pushes below from
        // being sent to a device with no account.
        AppRunner.waitFor(() -> push.getAccount() != null);
        return main;
    }

    /** Every screen of the app is left, as when the user goes to another app. */
    private static void toBackground() {
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        // Pauses every resumed activity first, then stops every paused one, in lifecycle order;
        // the second query also sees the activities just paused.
        for (Activity activity : monitor.getActivitiesInStage(Stage.RESUMED)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        }
        for (Activity activity : monitor.getActivitiesInStage(Stage.PAUSED)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
        }
    }

    @Test
    public void aPushInTheBackgroundShowsANotificationThatOpensItsReview() throws Exception {
        MainActivity main = signIn();
        assertNotNull(push.getDeviceId());
        assertEquals(SPONSOR, push.getAccount());
        toBackground();

        // push returns true here because the target account is the one bound on this device.
        assertTrue(push.push(main, SPONSOR, "New review", "An exhibit waits for review", task("PROCESS", "tk01")));
        AppRunner.idle();
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        // Exactly one notification is posted, since no activity is resumed.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("New review", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("defNotification", notification.getChannelId());

        // The notification's pending intent targets BridgeActivity, and its saved intent is
        // replayed to build that activity.
        Intent bridge = shadowOf(notification.contentIntent).getSavedIntent();
        Activity bridgeActivity = Robolectric.buildActivity(BridgeActivity.class, bridge).setup().get();
        // The bridge finishes at once after starting the review screen, which gets the push's
        // businessId as reviewBusinessId.
        assertTrue(bridgeActivity.isFinishing());
        Intent review = AppRunner.nextStartedActivity();
        assertEquals(ReviewDetailsActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("tk01", review.getStringExtra("reviewBusinessId"));
    }

    @Test
    public void twoPushesInTheBackgroundShowTwoNotifications() throws Exception {
        MainActivity main = signIn();
        toBackground();
        assertTrue(push.push(main, SPONSOR, "New review", "An exhibit waits for review", task("PROCESS", "tk01")));
        assertTrue(push.push(main, SPONSOR, "New review", "A project waits for review", task("PROCESS", "tk02")));
        AppRunner.idle();
        // Two pushes give two notifications, so the second does not replace the first.
        assertEquals(2, shadowOf(main.getSystemService(NotificationManager.class)).getAllNotifications().size());
    }

    @Test
    public void aPushInTheForegroundShowsNothingAndNoneReachesAnotherAccount() throws Exception {
        MainActivity main = signIn();
        // A push to another account's hash is refused, and push returns false.
        assertFalse(push.push(main, Md5Utils.encrypt("2002:2002", null, false), "Other", "Not for this device", task("LIVE", "l1")));
        assertTrue(push.push(main, SPONSOR, "New review", "An exhibit waits for review", task("PROCESS", "tk01")));
        AppRunner.idle();
        // The matching push is accepted, but with the main screen resumed no notification is
        // posted.
        assertTrue(shadowOf(main.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    @Test
    public void aPushOpenedAtTheStartOpensTheMainScreenAndItsLive() throws Exception {
        signIn();
        // A push opened at start arrives as extras on the launcher intent, so title, summary and
        // the task fields are added to it.
        Intent start = AppRunner.launcherIntent().putExtra("title", "Live soon").putExtra("summary", "Opening live");
        for (Map.Entry<String, String> extra : task("LIVE", "l1").entrySet()) {
            start.putExtra(extra.getKey(), extra.getValue());
        }
        // setup runs the splash screen through create, start and resume, which reads these extras.
        Robolectric.buildActivity(SplashActivity.class, start).setup();

        // The live opens over the main screen.
        Intent live = AppRunner.nextStartedActivity();
        // The live screen is started before the main screen, so nextStartedActivity returns it
        // first.
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), AppRunner.nextStartedActivity().getComponent().getClassName());
        assertEquals("l1", live.getStringExtra("keyLiveId"));
    }

    @Test
    public void aNegotiationPushOpensTheMessageTab() throws Exception {
        MainActivity main = signIn();
        // Starts the bridge directly, with the push source type and the push JSON as keyDate.
        Intent bridge = new Intent(main, BridgeActivity.class)
                .putExtra("bridgeFromType", BridgeActivity.fromTypePushKey)
                .putExtra("keyDate", "{\"push_type\":\"NEGOTIATION\"}");
        Robolectric.buildActivity(BridgeActivity.class, bridge).setup();
        AppRunner.idle();
        // A NEGOTIATION push selects the message tab of the running main screen.
        assertEquals(R.id.tab_message, main.bottomNavigation.getSelectedItemId());
    }

    @Test
    public void theAccountIsNotBoundWithPushOffAndIsUnboundWhenTheSessionEnds() throws Exception {
        // Turns push off before sign-in, so home loads without binding an account.
        PrefsStore.getDefault().putBooleanAsync("pushSetting", false);
        MainActivity main = (MainActivity) AppRunner.signIn(server, "sponsor@expo.test");
        // Two tasks in rv_task are the sign that home has loaded; only then is it certain that no
        // account was bound.
        AppRunner.waitFor(() -> main.findViewById(R.id.rv_task) != null && ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.rv_task)).getAdapter().getItemCount() == 2);
        assertNull(push.getAccount());

        PrefsStore.getDefault().putBooleanAsync("pushSetting", true);
        // Binds directly, with push back on, so that the unbind at the end can be seen.
        push.bindAccount(SPONSOR, new com.alibaba.sdk.android.push.CommonCallback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
            }
        });
        // Ends the server's sessions, so the next home request finds the session gone.
        server.expireSessions();
        // Pulling the home tab reloads it, and the ended session logs out.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.srv_refresh))).onRefresh();
        // Logging out must unbind the account, which getAccount shows as null.
        AppRunner.waitFor(() -> push.getAccount() == null);
    }
}
