package com.alibaba.digitalexpo.workspace.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.common.prefs.PrefsStore;

import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.login.activity.LoginActivity;
import com.alibaba.digitalexpo.workspace.splash.activity.SplashActivity;
import com.alibaba.digitalexpo.workspace.view.dialog.SplashAgreeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * First start: the privacy dialog over the splash; declining closes the app, agreeing stores the
 * choice and routes to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static SplashAgreeDialog agreeDialog(Activity splash) {
        return (SplashAgreeDialog) ((FragmentActivity) splash).getSupportFragmentManager().findFragmentByTag("splashDialog");
    }

    @Test
    public void decliningThePrivacyDialogClosesTheApp() throws Exception {
        Activity splash = AppRunner.launch(AppRunner.launcherIntent());
        assertTrue(splash instanceof SplashActivity);
        SplashAgreeDialog dialog = agreeDialog(splash);
        assertTrue(dialog.getDialog().isShowing());

        dialog.requireView().findViewById(R.id.tv_cancel).performClick();
        AppRunner.idle();

        assertTrue(splash.isFinishing());
        assertFalse(PrefsStore.getDefault().getBoolean("splashAgree", false));
        assertNull(AppRunner.nextStartedActivity());
    }

    @Test
    public void agreeingStoresTheChoiceAndOpensLogin() throws Exception {
        Activity splash = AppRunner.launch(AppRunner.launcherIntent());
        agreeDialog(splash).requireView().findViewById(R.id.tv_confirm).performClick();
        AppRunner.idle();

        assertTrue(PrefsStore.getDefault().getBoolean("splashAgree", false));
        assertTrue(splash.isFinishing());
        Intent next = AppRunner.nextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The next start shows no dialog and goes straight on to the login screen.
        Activity reached = AppRunner.launch(AppRunner.launcherIntent());
        assertTrue(reached instanceof LoginActivity);
    }
}
