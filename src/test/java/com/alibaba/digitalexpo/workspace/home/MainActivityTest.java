package com.alibaba.digitalexpo.workspace.home;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.home.activity.MainActivity;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.AppRunner;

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
public class MainActivityTest {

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
    public void explore() throws Exception {
        MainActivity main = (MainActivity) AppRunner.signIn(server, "sponsor@expo.test");
        Thread.sleep(1000); AppRunner.idle();
        AppRunner.screenshot(main, "explore_home");
        main.bottomNavigation.setSelectedItemId(R.id.tab_exhibition);
        AppRunner.waitFor(() -> main.findViewById(R.id.rv_navigation_first) != null && ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.rv_navigation_first)).getAdapter() != null && ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.rv_navigation_first)).getAdapter().getItemCount() > 1);
        AppRunner.screenshot(main, "explore_exhibition");
        main.bottomNavigation.setSelectedItemId(R.id.tab_message);
        AppRunner.idle();
        AppRunner.screenshot(main, "explore_msg");
    }
}
