package com.alibaba.digitalexpo.workspace.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import server.ExpoServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineFragmentTest {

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
        AppRunner.waitFor(() -> list.getChildCount() > index);
        list.getChildAt(index).performClick();
        select.findViewById(R.id.tv_submit).performClick();
        android.content.Intent[] next = new android.content.Intent[1];
        AppRunner.waitFor(() -> (next[0] = AppRunner.nextStartedActivity()) != null);
        return AppRunner.launch(next[0]);
    }

    @Test
    public void showsTheUserAndSwitchesOrganization() throws Exception {
        Activity main = mineTab(server);
        assertEquals("Green Tea Co.", ((TextView) main.findViewById(R.id.tv_company_name)).getText().toString());
        AppRunner.screenshot(main, "MineFragment");

        main.findViewById(R.id.v_organization).performClick();
        android.content.Intent[] next = new android.content.Intent[1];
        AppRunner.waitFor(() -> (next[0] = AppRunner.nextStartedActivity()) != null);
        Activity select = AppRunner.launch(next[0]);
        AppRunner.screenshot(select, "SelectOrganization");
        main = pick(select, 1);
        System.out.println("REACHED " + main);
        ((BottomNavigationView) main.findViewById(R.id.v_navigation)).setSelectedItemId(R.id.tab_mine);
        AppRunner.idle();
        assertEquals("Blue Sea Trading", ((TextView) main.findViewById(R.id.tv_company_name)).getText().toString());
    }
}
