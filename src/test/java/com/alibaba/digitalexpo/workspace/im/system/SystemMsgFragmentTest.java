/*
 * Tests the system-message screens reached from the message tab's system row. The test reuses
 * ConversationFragmentTest.openMessageTab to sign in, clicks the system row and launches the list
 * activity that click started. It then checks the first page of 10, that the server marks every
 * system message read, that loading more brings the total to 12, and that tapping the first row
 * opens a detail screen with that message's title. A local ExpoServer, shared by the class, serves
 * the data, and preferences are cleared before the test.
 */
package com.alibaba.digitalexpo.workspace.im.system;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.im.conversation.ConversationFragmentTest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.ExpoServer;

/** The system messages, opened from their row on the message tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SystemMsgFragmentTest {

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
    public void pagedSystemMessagesAndTheirDetail() throws Exception {
        Activity main = ConversationFragmentTest.openMessageTab(server);
        main.findViewById(R.id.item_system_msg).performClick();
        Activity list = AppRunner.launch(AppRunner.nextStartedActivity());
        RecyclerView messages = list.findViewById(R.id.rv_system_msg);
        // The first page holds 10 of the server's 12 system messages.
        AppRunner.waitFor(() -> messages.getAdapter().getItemCount() == 10);
        AppRunner.screenshot(list, "system-messages");
        // Read once the first page showed.
        AppRunner.waitFor(() -> server.where("systemMessages", "read", "false").isEmpty());

        ((SmartRefreshLayout) list.findViewById(R.id.srl_refresh)).autoLoadMore(0);
        // autoLoadMore only posts the load; running the looper fires it, and the second page
        // brings the list to 12.
        AppRunner.idle();
        AppRunner.waitFor(() -> messages.getAdapter().getItemCount() == 12);

        // The first attached child is the newest message, whose detail must show its title.
        messages.getChildAt(0).performClick();
        Activity detail = AppRunner.launch(AppRunner.nextStartedActivity());
        AppRunner.screenshot(detail, "system-message");
        assertEquals("Autumn Expo announced", ((TextView) detail.findViewById(R.id.tv_msg_title)).getText().toString());
    }
}
