/*
 * Drives the launcher from its entry activity through the privacy consent to the next screen, with
 * every test starting from cleared preferences so that neither a consent nor a session exists.
 * Each test launches through AppRunner, clicks views inside the consent dialog fragment found by
 * its tag, and lets the main looper run with idle. It then reads the stored choice through
 * PrefsStore and the started intent through nextStartedActivity. The last test seeds the keys
 * splashAgree, authorization and brandInfo through PrefsStore before launching, and the tests rely
 * on the store cleared through PreferencesManage holding these keys.
 */
package com.alibaba.digitalexpo.workspace.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.common.prefs.PrefsStore;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.home.activity.MainActivity;
import com.alibaba.digitalexpo.workspace.login.activity.LoginActivity;
import com.alibaba.digitalexpo.workspace.splash.activity.SplashActivity;
import com.alibaba.digitalexpo.workspace.view.dialog.SplashAgreeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: on a first start the privacy dialog shows over the splash; declining closes the app,
 * agreeing stores the choice and routes to the login screen. A stored session opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void freshInstall() {
        // The app's preferences outlive a test in this process; each test starts with none.
        PreferencesManage.getInstance().clearSync();
    }

    /**
     * Finds the consent dialog by the fragment tag "splashDialog" in the support fragment manager.
     * The result is null while no such fragment is added, so callers use it only after launch has
     * returned.
     */
    private static SplashAgreeDialog agreeDialog(Activity splash) {
        return (SplashAgreeDialog) ((FragmentActivity) splash).getSupportFragmentManager().findFragmentByTag("splashDialog");
    }

    @Test
    public void decliningThePrivacyDialogClosesTheApp() throws Exception {
        // The launcher intent opens the splash first; with no stored consent the dialog is already
        // showing by the time launch returns.
        Activity splash = AppRunner.launch(AppRunner.launcherIntent());
        assertTrue(splash instanceof SplashActivity);
        SplashAgreeDialog dialog = agreeDialog(splash);
        assertTrue(dialog.getDialog().isShowing());

        // tv_cancel is the decline button; idle runs the posted work so that finish and any
        // activity start have happened before the checks.
        dialog.requireView().findViewById(R.id.tv_cancel).performClick();
        AppRunner.idle();

        assertTrue(splash.isFinishing());
        // With a default of false, this check passes whether the key is absent or holds false.
        assertFalse(PrefsStore.getDefault().getBoolean("splashAgree", false));
        // Null means declining started no other screen at all.
        assertNull(AppRunner.nextStartedActivity());
    }

    @Test
    public void agreeingStoresTheChoiceAndOpensLogin() throws Exception {
        Activity splash = AppRunner.launch(AppRunner.launcherIntent());
        // tv_confirm is the agree button inside the same dialog.
        agreeDialog(splash).requireView().findViewById(R.id.tv_confirm).performClick();
        AppRunner.idle();

        assertTrue(PrefsStore.getDefault().getBoolean("splashAgree", false));
        assertTrue(splash.isFinishing());
        // The login intent is only recorded, not launched, so the splash can still be seen
        // finishing; the second launch below is a fresh start that now finds the stored consent.
        Intent next = AppRunner.nextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The next start shows no dialog and goes straight on to the login screen.
        Activity reached = AppRunner.launch(AppRunner.launcherIntent());
        assertTrue(reached instanceof LoginActivity);
    }

    @Test
    public void aStoredSessionOpensTheMainScreen() throws Exception {
        // The three async writes seed a consent, a token and a brand record with brand and tenant
        // ids, and the launch right after relies on them being readable already. With all three
        // present neither the dialog nor the login screen appears.
        PrefsStore.getDefault().putBooleanAsync("splashAgree", true);
        PrefsStore.getDefault().putStringAsync("authorization", "token");
        PrefsStore.getDefault().putStringAsync("brandInfo", "{\"brandId\":\"b1\",\"tenantId\":\"t1\"}");

        Activity reached = AppRunner.launch(AppRunner.launcherIntent());

        // The assertion message is the reached activity's string form, so a failure names
        // whichever screen opened instead.
        assertTrue(String.valueOf(reached), reached instanceof MainActivity);
    }
}
