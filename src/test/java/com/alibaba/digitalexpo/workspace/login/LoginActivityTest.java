package com.alibaba.digitalexpo.workspace.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.session.UserSession;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.home.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ExpoServer;

/** Signing in by code against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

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

    @Test
    public void oneBrandAndOrganizationSignsStraightIn() throws Exception {
        Activity reached = AppRunner.signIn(server, "sponsor@expo.test");

        assertTrue(reached instanceof MainActivity);
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals("SPONSOR_BOSS", UserSession.getInstance().getUserRole());
        assertEquals("cs1", UserSession.getInstance().getCustomerInfo().getCustomerServiceId());
        assertNotNull(UserSession.getInstance().getAppUid());
    }
}
