/*
 * Checks the mine tab: the organization shown, switching organization, an employee's role, and a
 * brand switch the app refuses. One ExpoServer serves the class, and preferences are cleared
 * before each test. mineTab and pick are package-level, so MainActivityTest reaches the mine tab
 * the same way.
 */
package com.alibaba.digitalexpo.workspace.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.session.UserSession;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.home.activity.MainActivity;
import com.alibaba.digitalexpo.workspace.select.activity.SelectActivity;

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

/** The mine tab: the user's organization, switching organization or brand. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineFragmentTest {

    /**
     * Started before the first test and stopped after the last. Every test signs in against it.
     */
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

    /** Signs in as the exhibitor with two organizations, picking the first; opens the mine tab. */
    static Activity mineTab(ExpoServer server) throws Exception {
        Activity main = AppRunner.signIn(server, "13800000000");
        // Keeps choosing the first item for as long as sign-in lands on selection screens, so any
        // number of them leads on to the main screen.
        while (main instanceof SelectActivity) {
            main = pick(main, 0);
        }
        ((BottomNavigationView) main.findViewById(R.id.v_navigation)).setSelectedItemId(R.id.tab_mine);
        AppRunner.idle();
        return main;
    }

    /** Taps the item of the select screen at the index and submits; returns the screen that opens. */
    static Activity pick(Activity select, int index) throws Exception {
        RecyclerView list = select.findViewById(R.id.rv_select);
        // getChildCount counts laid-out child views, not adapter items. The wait needs index + 1
        // of them before getChildAt can return that row.
        AppRunner.waitFor(() -> list.getChildCount() > index);
        list.getChildAt(index).performClick();
        select.findViewById(R.id.tv_submit).performClick();
        // Submitting must start a screen, which is launched and returned.
        return AppRunner.launchNext();
    }

    @Test
    public void showsTheUserAndSwitchesOrganization() throws Exception {
        Activity main = mineTab(server);
        assertEquals("Green Tea Co.", ((TextView) main.findViewById(R.id.tv_company_name)).getText().toString());
        AppRunner.screenshot(main, "MineFragment");

        main.findViewById(R.id.v_organization).performClick();
        Activity select = AppRunner.launchNext();
        AppRunner.screenshot(select, "SelectOrganization");
        // Choosing the second organization opens a new main screen. The mine tab is selected again
        // on it before reading the company name.
        main = pick(select, 1);
        assertTrue(main instanceof MainActivity);
        ((BottomNavigationView) main.findViewById(R.id.v_navigation)).setSelectedItemId(R.id.tab_mine);
        AppRunner.idle();
        assertEquals("Blue Sea Trading", ((TextView) main.findViewById(R.id.tv_company_name)).getText().toString());
    }

    @Test
    public void anEmployeeSeesTheirRole() throws Exception {
        Activity main = AppRunner.signIn(server, "13900000000");
        ((BottomNavigationView) main.findViewById(R.id.v_navigation)).setSelectedItemId(R.id.tab_mine);
        AppRunner.idle();
        assertEquals("Exhibitor staff", ((TextView) main.findViewById(R.id.tv_user_role_info)).getText().toString());
    }

    @Test
    public void aBrandWithoutAccessToTheAppIsRefused() throws Exception {
        Activity main = mineTab(server);
        main.findViewById(R.id.v_brand).performClick();
        Activity select = AppRunner.launchNext();
        RecyclerView list = select.findViewById(R.id.rv_select);
        AppRunner.waitFor(() -> list.getChildCount() > 1);
        // The second brand is one this user may not use in the app.
        list.getChildAt(1).performClick();
        select.findViewById(R.id.tv_submit).performClick();
        // A refused brand shows the no-access toast and leaves the session's brand at tenant t1.
        AppRunner.waitFor(() -> select.getString(R.string.text_no_access_app).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("t1", UserSession.getInstance().getBrandInfo().getTenantId());
    }
}
