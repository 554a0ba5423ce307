/*
 * Walks the settings screen from a signed-in sponsor, against an ExpoServer started for the class:
 * the about page, the push notification switch, the language choice and signing out. settings
 * reaches the screen by selecting the mine tab in the main screen's bottom navigation and clicking
 * the setting row. It is called again after the language change, because that change relaunches
 * the main screen. All steps share one sign-in and run in order, each relying on the state the
 * previous one left.
 */
package com.alibaba.digitalexpo.workspace.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.common.prefs.PrefsStore;
import app.session.UserSession;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.home.activity.MainActivity;
import com.alibaba.digitalexpo.workspace.login.activity.LoginActivity;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.ExpoServer;

/** Settings: about, the notification switch, the language, and signing out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingActivityTest {

    private static ExpoServer server;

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
    }

    /**
     * Selects the tab and idles first, so that the mine page's views, v_setting among them, exist
     * before the click.
     */
    private static Activity settings(Activity main) throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.v_navigation)).setSelectedItemId(R.id.tab_mine);
        AppRunner.idle();
        main.findViewById(R.id.v_setting).performClick();
        return AppRunner.launch(AppRunner.nextStartedActivity());
    }

    @Test
    public void aboutNotificationsLanguageAndLogout() throws Exception {
        Activity settings = settings(AppRunner.signIn(server, "sponsor@expo.test"));
        AppRunner.screenshot(settings, "SettingActivity");

        settings.findViewById(R.id.v_about).performClick();
        Activity about = AppRunner.launch(AppRunner.nextStartedActivity());
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().contains("1.0.0"));
        AppRunner.screenshot(about, "AboutActivity");

        settings.findViewById(R.id.v_switch_notification).performClick();
        Activity notifications = AppRunner.launch(AppRunner.nextStartedActivity());
        // The push account bound at sign-in is kept so the test can check that switching back on
        // binds the same account again.
        String bound = PushServiceFactory.getCloudPushService().getAccount();
        assertNotNull(bound);
        CompoundButton pushSwitch = notifications.findViewById(R.id.switch_push_setting);
        // Switching off unbinds the push account and stores pushSetting as false.
        pushSwitch.performClick();
        assertNull(PushServiceFactory.getCloudPushService().getAccount());
        assertFalse(PrefsStore.getDefault().getBoolean("pushSetting", true));
        pushSwitch.performClick();
        assertEquals(bound, PushServiceFactory.getCloudPushService().getAccount());

        settings.findViewById(R.id.v_switch_language).performClick();
        Activity language = AppRunner.launch(AppRunner.nextStartedActivity());
        AppRunner.screenshot(language, "SwitchLanguageActivity");
        // Choosing Chinese relaunches MainActivity, and its resources then use the zh locale.
        language.findViewById(R.id.tv_chinese).performClick();
        Activity main = AppRunner.launch(AppRunner.nextStartedActivity());
        assertTrue(main instanceof MainActivity);
        assertEquals("zh", main.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // Opens a new settings screen from the relaunched main screen.
        settings = settings(main);
        settings.findViewById(R.id.v_logout).performClick();
        AppRunner.idle();
        // The confirmation is a DialogFragment found by its tag, and its sure button is looked up
        // inside the dialog's own view.
        DialogFragment confirm = (DialogFragment) ((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag("logoutDialog");
        confirm.getDialog().findViewById(R.id.tv_sure).performClick();
        // Logging out must lead to the login screen, with the session no longer signed in.
        Activity login = AppRunner.launchNext();
        assertTrue(login instanceof LoginActivity);
        assertFalse(UserSession.getInstance().isLoggedIn());
    }
}
