package com.alibaba.digitalexpo.workspace.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.ExpoServer;

/** Changing the account's contact: the current one verified by code, then the new one with its code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeContactActivityTest {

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
    public void verifiesTheCurrentContactThenChangesIt() throws Exception {
        Activity main = AppRunner.signIn(server, "sponsor@expo.test");
        ((BottomNavigationView) main.findViewById(R.id.v_navigation)).setSelectedItemId(R.id.tab_mine);
        AppRunner.idle();
        main.findViewById(R.id.v_personal).performClick();
        Activity personal = AppRunner.launch(AppRunner.nextStartedActivity());
        personal.findViewById(R.id.v_contact).performClick();
        Activity step1 = AppRunner.launch(AppRunner.nextStartedActivity());
        step1.findViewById(R.id.tv_send_code).performClick();
        AppRunner.waitFor(() -> server.lastCode("sponsor@expo.test") != null);
        ((EditText) step1.findViewById(R.id.et_code)).setText(server.lastCode("sponsor@expo.test"));
        step1.findViewById(R.id.tv_next).performClick();
        Activity step2 = AppRunner.launchNext();

        // The new contact with its code: a company account takes only an e-mail, a wrong code is
        // refused, the right one changes the account.
        ((EditText) step2.findViewById(R.id.et_login_name)).setText("13800000001");
        step2.findViewById(R.id.tv_send_code).performClick();
        assertEquals(step2.getString(R.string.login_name_format_tips), ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // the screen drops a second tap within a second
        ((EditText) step2.findViewById(R.id.et_login_name)).setText("anna@expo.test");
        step2.findViewById(R.id.tv_send_code).performClick();
        AppRunner.waitFor(() -> server.lastCode("anna@expo.test") != null);
        String code = server.lastCode("anna@expo.test");
        ((EditText) step2.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        step2.findViewById(R.id.tv_submit).performClick();
        AppRunner.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("verification code"));
        assertEquals("sponsor@expo.test", server.first("accounts", "userId", "1001").get("account").getAsString());
        AppRunner.screenshot(step2, "ChangeContact2Activity");
        ((EditText) step2.findViewById(R.id.et_code)).setText(code);
        Thread.sleep(1100); // the screen drops a second tap within a second
        step2.findViewById(R.id.tv_submit).performClick();
        AppRunner.waitFor(step2::isFinishing);
        assertEquals("anna@expo.test", server.first("accounts", "userId", "1001").get("account").getAsString());
        assertTrue(step1.isFinishing() && personal.isFinishing());
    }
}
